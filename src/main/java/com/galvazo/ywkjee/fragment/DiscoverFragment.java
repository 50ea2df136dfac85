/*
 * Builds the discover screen: a banner sized to the screen width, a grid of job-category shortcuts
 * that open search or recommendation screens, and a share badge offering to post an image to
 * WeChat Moments. onCreateView inflates and binds the layout, then initData reads the saved token
 * and creates the WeChat API, before initView sizes the banner and starts doPostShareCheck. That
 * POST decides whether the badge is hidden and fills description, shareId and listurl, which the
 * centered dialog and shareToWechat read later. Tapping the badge opens the dialog, whose share
 * button calls shareToWechat to load one listed image with Picasso, or fall back to a bundled
 * image, and send it through the WeChat API.
 */
package com.galvazo.ywkjee.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.Util.PhotoUtil;
import com.galvazo.ywkjee.activity.PtSearchdetailsActivity;
import com.galvazo.ywkjee.activity.RecommendActivity;
import com.galvazo.ywkjee.activity.SearchActivity;
import com.galvazo.ywkjee.activity.SearchdetailsActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//发现主页面
public class DiscoverFragment extends Fragment {

    @InjectView(R.id.imageView_discover_bg)
    ImageView imageViewDiscoverBg;
    @InjectView(R.id.textView_discover_search)
    TextView textViewDiscoverSearch;
    @InjectView(R.id.relativeLayout_discover_sellers)
    RelativeLayout relativeLayoutDiscoverSellers;
    @InjectView(R.id.relativeLayout_discover_trade)
    RelativeLayout relativeLayoutDiscoverTrade;
    @InjectView(R.id.relativeLayout_discover_design)
    RelativeLayout relativeLayoutDiscoverDesign;
    @InjectView(R.id.relativeLayout_discover_clerk)
    RelativeLayout relativeLayoutDiscoverClerk;
    @InjectView(R.id.relativeLayout_discover_service)
    RelativeLayout relativeLayoutDiscoverService;
    @InjectView(R.id.relativeLayout_discover_accountant)
    RelativeLayout relativeLayoutDiscoverAccountant;
    @InjectView(R.id.relativeLayout_discover_warehousekeeper)
    RelativeLayout relativeLayoutDiscoverWarehousekeeper;
    @InjectView(R.id.relativeLayout_discover_more)
    RelativeLayout relativeLayoutDiscoverMore;
    @InjectView(R.id.relativeLayout_discover_recommend)
    RelativeLayout relativeLayoutDiscoverRecommend;
    @InjectView(R.id.relativeLayout_discover_location)
    RelativeLayout relativeLayoutDiscoverLocation;
    @InjectView(R.id.relativeLayout_discover_ptJob)
    RelativeLayout relativeLayoutDiscoverPtJob;

    /**
     * Share badge views: imageViewHb opens the centered dialog, imageViewHbClose hides the badge,
     * and relativeLayoutShareSmall is the container whose visibility is toggled.
     */
    @InjectView(R.id.imageView_hb)
    ImageView imageViewHb;
    @InjectView(R.id.imageView_hb_close)
    ImageView imageViewHbClose;
    @InjectView(R.id.relativeLayout_share_small)
    RelativeLayout relativeLayoutShareSmall;
    @InjectView(R.id.imageView_hb_gone)
    ImageView imageViewHbGone;
    @InjectView(R.id.textView_share)
    TextView textViewShare;
    @InjectView(R.id.imageView_share)
    ImageView imageViewShare;
    @InjectView(R.id.frameLayout_share)
    FrameLayout frameLayoutShare;
    /**
     * Loading overlay. It stays visible until either callback of doPostShareCheck hides it.
     */
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Bottom share dialog, created by showshareWindow.
     */
    private AlertDialog shareBuilder;
    public static Activity mContext;
    /**
     * Centered share dialog. It is kept in a field so that its own button listeners can dismiss
     * it.
     */
    private AlertDialog shareBuilder2;
    /**
     * Loaded in initData from the "user" preferences and sent as a bearer token by
     * doPostShareCheck.
     */
    private String api_token="";
    private String urlShareCheck="";
    /**
     * Status from the check response. A value of 0 hides the badge; any other value stores
     * description, shareId and the image paths.
     */
    private int status;
    /**
     * Text shown in the centered dialog. It keeps its initial value until a non-zero status
     * response arrives.
     */
    private String description="";
    /**
     * Id of the current share offer. It is also written to the "user" preferences under the key
     * shareId.
     */
    private String shareId="";
    /**
     * Relative image paths taken from the response's pic_url array. shareToWechat prefixes each
     * with the upload base URL.
     */
    private ArrayList<String> listurl=new ArrayList<>();
    private ArrayList<Bitmap> listbmp=new ArrayList<>();
    private ArrayList<Integer> listidx=new ArrayList<>();
    /**
     * Index into listurl of the image last chosen for sharing. It advances before each use, so
     * with two or more paths the first share picks entry 1.
     */
    private int idx=0;
    //图标字体
    private Typeface iconfont;
    //IWXAPI是第三方app和微信通信的openapi接口
    private IWXAPI api;
    //Picasso只弱引用Target，图片加载期间由此字段持有
    private Target shareTarget;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding must happen before initView, which uses imageViewDiscoverBg and frameLayoutAnim.
        // initData must also run first so that api_token and urlShareCheck are set when initView
        // starts the request.
        ButterKnife.inject(this,view);
        mContext=getActivity();
        initData();
        initView();
        return view;
    }

    /**
     * Prepares state read by the request and the share methods: the saved token, the icon font
     * used by showshareWindow, the WeChat API object and the check URL.
     */
    private void initData() {
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token","");
        //初始化字体
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        //初始化api
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",true);
        urlShareCheck="https://www.recruit-site.example/api/v1/com/check_com_red_packet";
    }

    private void initView() {
        Point point=new Point();
        WindowManager wm = getActivity().getWindowManager();
        wm.getDefaultDisplay().getSize(point) ;  //得到尺寸显示
        int originalWidth=point.x;
        //按照原图比例得到适合手机屏幕的图片的高度
        int picHeight=(int)(originalWidth*0.54);
        // New params replace any layout rules the XML gave this view, keeping only a full-width
        // size with the computed height.
        RelativeLayout.LayoutParams lp_pic=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,picHeight);
        imageViewDiscoverBg.setLayoutParams(lp_pic);
        //拦截加载层的点击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The overlay stays up until one of the request's callbacks hides it.
        doPostShareCheck();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Network callbacks arriving after this see frameLayoutAnim as
        // null and return early.
        ButterKnife.reset(this);
    }

    /**
     * Lists the same eighteen ids that the view binder wires to this method. At run time, taps are
     * delivered through the binder's listeners.
     */
    @OnClick({R.id.textView_discover_search, R.id.relativeLayout_discover_sellers, R.id.relativeLayout_discover_trade,
            R.id.relativeLayout_discover_design,
            R.id.relativeLayout_discover_clerk,R.id.relativeLayout_discover_service,
            R.id.relativeLayout_discover_accountant,R.id.relativeLayout_discover_warehousekeeper,
            R.id.relativeLayout_discover_more,R.id.relativeLayout_discover_recommend,
            R.id.relativeLayout_discover_location,R.id.relativeLayout_discover_ptJob,
            R.id.imageView_hb,R.id.imageView_hb_close,
            R.id.imageView_hb_gone,R.id.textView_share,
            R.id.imageView_share,R.id.frameLayout_share})
    public void onViewClicked(View view) {
        // A fresh Intent and Bundle are built per tap. The bundle is attached only in branches
        // that put extras, so the other branches start their activity with no extras.
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.textView_discover_search:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_sellers:
                // Each category shortcut passes a fixed search keyword under "keyword" to the same
                // search results screen.
                bundle.putString("keyword", "销售");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_trade:
                bundle.putString("keyword", "外贸");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_design:
                bundle.putString("keyword", "设计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_clerk:
                bundle.putString("keyword", "文员");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_service:
                bundle.putString("keyword", "客服");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_accountant:
                bundle.putString("keyword", "会计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_warehousekeeper:
                bundle.putString("keyword", "仓管");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            // No keyword is set here, so SearchdetailsActivity starts without extras.
            case R.id.relativeLayout_discover_more:
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_recommend:
                // RecommendActivity receives a first-page URL and a title. The recommended and
                // nearby entries open the same activity and differ only in these two values.
                bundle.putString("url_start","https://www.recruit-site.example/api/v1/com/commend"+"?page=1");
                bundle.putString("title", "推荐简历");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_location:
                bundle.putString("url_start","https://www.recruit-site.example/api/v1/com/near_resume"+"?page=1");
                bundle.putString("title", "附近人才");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_ptJob:
                intent.setClass(getActivity(), PtSearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.imageView_hb:
                // The dialog's dismiss listener makes the badge visible again once the dialog
                // closes.
                showshareWindowCenter();
                relativeLayoutShareSmall.setVisibility(View.GONE);
                break;
            case R.id.imageView_hb_close:
                // Hides the badge without opening a dialog. Within this class, only a later
                // dismissal of the centered dialog makes it visible again.
                relativeLayoutShareSmall.setVisibility(View.GONE);
                break;
        }
    }

    //检查分享红包状态
    private void doPostShareCheck() {
        OkHttpUtils.post()//
                .url(urlShareCheck)//
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .build()//
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // The fragment may be detached, or its view destroyed and the fields
                        // reset, before the reply arrives. Returning early avoids touching a null
                        // activity or null views.
                        if (getActivity() == null || frameLayoutAnim == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(getActivity(),"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        if (getActivity() == null || frameLayoutAnim == null) return;
                        Log.i("----->",""+response);
                        // The overlay is hidden before parsing, so it goes away even when
                        // ParseJson.parse rejects the response or parsing throws.
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse gets the activity and the raw text. Only a true result
                        // leads to reading the data object.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                JSONObject jsonObject_data=jsonObject.optJSONObject("data");
                                status = jsonObject_data.optInt("status");
                                if(status==0){
                                    //不显示分享红包
                                    relativeLayoutShareSmall.setVisibility(View.GONE);
                                }else{
                                    // A non-zero status stores the dialog text, offer id and image
                                    // paths. The badge's visibility is left unchanged here.
                                    description=jsonObject_data.optString("description");
                                    shareId=jsonObject_data.optString("id");
                                    JSONArray jsonArray_pic_url=jsonObject_data.optJSONArray("pic_url");
                                    for(int i=0;i<jsonArray_pic_url.length();i++){
                                        listurl.add(jsonArray_pic_url.optString(i));
                                    }
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("shareId",shareId);
                                    // commit writes synchronously, so shareId is stored on disk by
                                    // the time onResponse returns.
                                    editor.commit();
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only logged. The overlay is already hidden,
                                // and the fields keep whatever values they held before.
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }
    //底部弹出分享窗口
    private void showshareWindow() {
        shareBuilder = new AlertDialog.Builder(getActivity()).create();
        Window window = shareBuilder.getWindow();
        // The dialog is shown before setContentView because AlertDialog installs its own layout
        // when first shown, which would replace any content set earlier.
        shareBuilder.show();
        //使用window.setContentView,替换整个对话框窗口的布局
        window.setContentView(R.layout.alertdialog_share);
        WindowManager windowManager=getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Widens the window to the full display width. Combined with BOTTOM gravity, the dialog
        // spans the lower edge of the screen.
        lParams.width = display.getWidth();
        window.setAttributes(lParams);
        window.setGravity(Gravity.BOTTOM);

        //微信，朋友圈，QQ，QQ空间按钮图标
        TextView icon_wechat=(TextView)window.findViewById(R.id.icon_wechat);
        // Each label draws its glyph with the iconfont typeface loaded in initData.
        icon_wechat.setTypeface(iconfont);
        TextView icon_moment=(TextView)window.findViewById(R.id.icon_moment);
        icon_moment.setTypeface(iconfont);
        TextView icon_qq=(TextView)window.findViewById(R.id.icon_qq);
        icon_qq.setTypeface(iconfont);
        TextView icon_qonze=(TextView)window.findViewById(R.id.icon_qonze);
        icon_qonze.setTypeface(iconfont);
        //初始化分享按钮
        LinearLayout layout_wechat=(LinearLayout)window.findViewById(R.id.layout_wechat);
        LinearLayout layout_moment=(LinearLayout)window.findViewById(R.id.layout_moment);
        LinearLayout layout_qq=(LinearLayout)window.findViewById(R.id.layout_qq);
        LinearLayout layout_qonze=(LinearLayout)window.findViewById(R.id.layout_qonze);
        //朋友圈分享
        layout_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(0);
            }
        });
        //微信分享，只提示
        layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"需求只能分享到朋友圈!",Toast.LENGTH_SHORT).show();
            }
        });
        //QQ分享，只提示
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"我们在这里!",Toast.LENGTH_SHORT).show();
            }
        });
        //QQ空间，只提示
        layout_qonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"纯粹是为了好看!",Toast.LENGTH_SHORT).show();
            }
        });
    }

    //中间弹起来一个分享窗口
    private void showshareWindowCenter() {
        shareBuilder2 = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogBackground).create();
        Window centerWindow = shareBuilder2.getWindow();
        // Same show-then-setContentView order as in showshareWindow, for the same reason.
        shareBuilder2.show();
        //使用window.setContentView,替换整个对话框窗口的布局
        centerWindow.setContentView(R.layout.alertdialog_share2);
        WindowManager windowManager=getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = centerWindow.getAttributes();
        lParams.width = display.getWidth();
        centerWindow.setAttributes(lParams);
        centerWindow.setGravity(Gravity.CENTER);

        // These lookups search the dialog's window, so they return the dialog's own views rather
        // than the same-id fields bound on the fragment. Taps on them go to the listeners below,
        // not to onViewClicked.
        ImageView imageView_hb_gone=(ImageView)centerWindow.findViewById(R.id.imageView_hb_gone);
        TextView textView_share=(TextView)centerWindow.findViewById(R.id.textView_share);
        ImageView imageView_share=(ImageView)centerWindow.findViewById(R.id.imageView_share);

        imageView_hb_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the dismiss listener set below, which shows the badge again.
                shareBuilder2.dismiss();
            }
        });

        imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first shows the badge again before the share starts.
                shareBuilder2.dismiss();
                shareToWechat(0);
            }
        });
        // description comes from the last non-zero status response.
        textView_share.setText(description);

        // Registered after show, but it still runs on any later dismissal, whether from the back
        // key or from either button.
        shareBuilder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                relativeLayoutShareSmall.setVisibility(View.VISIBLE);
            }
        });
    }

    // 分享到微信，type为0时发到朋友圈，否则发到会话
    private void shareToWechat(final int type) {
        // Example: with three paths and idx 0, this share uses entry (0+1)%3 = 1, the next uses 2,
        // then 0, so successive shares rotate through the list. The size check avoids a modulo by
        // zero, and idx advances even when the checks below stop the share.
        if(listurl.size()>0){
            idx=(idx+1)%listurl.size();
        }
        //通过IWXAPI的isWXAppInstalled()方法判断用户手机是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getActivity(),"请先安装微信应用",Toast.LENGTH_SHORT).show();
        }
        //判断用户手机微信的版本是否支持openapi
        else if(api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
            Toast.makeText(getActivity(),"请先更新微信应用",Toast.LENGTH_SHORT).show();
        }
        // 发送消息至微信
        else {
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            if(listurl.size()>0){
                // Picasso calls back later, so the request goes to WeChat asynchronously after
                // this method returns. Each stored path is appended to the upload base URL.
                Picasso.with(getActivity()).load("http://www.recruit-site.example/upload/"+listurl.get(idx)).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        WXImageObject imageObj = new WXImageObject(bitmap);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;

                        // A 120x120 scaled copy becomes the thumbnail bytes, while the full bitmap
                        // is sent as the image object.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Transaction ids are "img" followed by the current millisecond count, so
                        // each send gets a time-stamped id.
                        req.transaction = buildTransaction("img");
                        req.message = msg;

                        // A type of 0 posts to Moments; any other value posts to a chat session.
                        if(type==0){
                            req.scene =SendMessageToWX.Req.WXSceneTimeline;
                        }else{
                            req.scene =SendMessageToWX.Req.WXSceneSession;
                        }

                        api.sendReq(req);

                    }
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed download falls back to the bundled share_ee image, so a share
                        // is still sent.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
                        WXImageObject imageObj = new WXImageObject(bmp);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                        bmp.recycle();
                        msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;

                        if(type==0){
                            req.scene =SendMessageToWX.Req.WXSceneTimeline;
                        }else{
                            req.scene =SendMessageToWX.Req.WXSceneSession;
                        }

                        api.sendReq(req);
                    }
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            }else{
                // With no image paths, the bundled image is sent right away without Picasso.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
                WXImageObject imageObj = new WXImageObject(bmp);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                bmp.recycle();
                msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;

                if(type==0){
                    req.scene =SendMessageToWX.Req.WXSceneTimeline;
                }else{
                    req.scene =SendMessageToWX.Req.WXSceneSession;
                }

                api.sendReq(req);
            }



        }
    }
    private String buildTransaction(final String type) {
        // Example: with type "img" the result is "img" followed by the millisecond count. A null
        // type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
