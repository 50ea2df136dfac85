/*
 * Shows a promotional share page and lets the user send a web link card to a WeChat chat or to
 * Moments. onCreate sets the layout and binds views through ButterKnife. initData then reads the
 * stored token, loads the icon font and creates the WeChat API handle, and initView sizes the top
 * image from the screen width. Tapping the share text opens a bottom dialog whose two WeChat
 * entries call shareToWechat, which builds the message and hands it to the WeChat client, while
 * the two QQ entries only show a toast. initData must run before the dialog opens, because the
 * dialog uses its font and shareToWechat uses its API handle.
 */
package com.galvazo.ywkjee.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.PhotoUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareActivity extends AppCompatActivity {

    @InjectView(R.id.textView_share)
    TextView textViewShare;
    @InjectView(R.id.imageView_top)
    ImageView imageViewTop;
    @InjectView(R.id.imageView_text)
    ImageView imageViewText;
    @InjectView(R.id.textView_share1)
    TextView textViewShare1;
    @InjectView(R.id.textView_share2)
    TextView textViewShare2;
    @InjectView(R.id.imageView_bottom)
    ImageView imageViewBottom;
    @InjectView(R.id.relativeLayout_backLayout)
    RelativeLayout relativeLayoutBackLayout;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;

    private String api_token="";

    private Typeface iconfont;
    private IWXAPI api;
    /**
     * Description and title placed on the shared card by shareToWechat.
     */
    private String share_string="台州企业HR助理，帮你找到理想的员工，你值得拥有";
    private String share_title="HR助理欢乐送,分享即可获取礼包";

    private AlertDialog detailBuilder;
    private AlertDialog shareBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates, and must come before initView, which uses them.
        ButterKnife.inject(ShareActivity.this);

        initData();
        initView();
    }

    private void initData() {
        SharedPreferences mSharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token=mSharedPreferences.getString("api_token", "");

        // This font is later set on the four icon texts in the share dialog; createFromAsset
        // throws if the asset cannot be loaded.
        iconfont= Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        // The final true asks the SDK to check the installed WeChat app's signature; shareToWechat
        // calls this handle on every share.
        api= WXAPIFactory.createWXAPI(ShareActivity.this, "YOUR_WECHAT_APP_ID", true);
    }

    private void initView() {
        Point point=new Point();
        WindowManager wm=getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        int originalWidth=point.x;
        // The top image keeps a fixed ratio, with a height of 77% of the screen width, truncated:
        // a 1080-pixel-wide screen gives 831 pixels.
        int picHeight_top=(int) (originalWidth*0.77);
        int picHeight_bottom=(int) (originalWidth*0.53);

        RelativeLayout.LayoutParams lp_pic_top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, picHeight_top);
        RelativeLayout.LayoutParams lp_pic_bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, picHeight_bottom);
        imageViewTop.setLayoutParams(lp_pic_top);
        relativeLayoutBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @OnClick(R.id.textView_share)
    public void onViewClicked() {
        showshareWindow();
    }

    private void showshareWindow() {

        // A new dialog is created on each tap, and the field keeps only the latest one.
        shareBuilder = new AlertDialog.Builder(ShareActivity.this).create();
        Window window = shareBuilder.getWindow();
        // The custom layout is set only after show, because AlertDialog installs its own content
        // when it is first shown and would replace a layout set earlier.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Full display width plus bottom gravity makes the dialog a sheet along the bottom edge of
        // the screen.
        lParams.width = display.getWidth();
        window.setAttributes(lParams);
        window.setGravity(Gravity.BOTTOM);

        TextView icon_wechat= (TextView) window.findViewById(R.id.icon_wechat);
        icon_wechat.setTypeface(iconfont);
        TextView icon_moment= (TextView) window.findViewById(R.id.icon_moment);
        icon_moment.setTypeface(iconfont);
        TextView icon_qq= (TextView) window.findViewById(R.id.icon_qq);
        icon_qq.setTypeface(iconfont);
        TextView icon_qonze= (TextView) window.findViewById(R.id.icon_qonze);
        icon_qonze.setTypeface(iconfont);

        LinearLayout layout_wechat= (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout layout_moment= (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout layout_qq= (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout layout_qonze= (LinearLayout) window.findViewById(R.id.layout_qonze);

        // The first entry shares to a single chat (flag 1) and the second to Moments (flag 0).
        layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(1);
            }
        });
        layout_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(0);
            }
        });
        // The QQ and QQ space entries are not wired to any SDK and only tell the user they are not
        // open yet.
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShareActivity.this, "暂未开放QQ分享!", Toast.LENGTH_SHORT).show();
            }
        });
        layout_qonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShareActivity.this, "暂未开放QQ空间分享!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the promotional link as a web page card; flag 0 selects Moments and any other value a
     * chat. When WeChat is absent, or its supported API level is below the Moments threshold,
     * nothing is sent and only a toast is shown, and that check applies to chat shares too.
     */
    private void shareToWechat(int flag) {
        if(!api.isWXAppInstalled()){
            Toast.makeText(ShareActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
        }else if(api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT){
            Toast.makeText(ShareActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
        }else {
            api.registerApp("YOUR_WECHAT_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.jobs.example/mobile/";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = share_title;
                msg.description = share_string;
                // The thumbnail is decoded from a bundled image resource and converted to bytes
                // for the card.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.redpacket);
                msg.thumbData = PhotoUtil.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "1";
            req.message = msg;
            if(flag==0){
                req.scene =SendMessageToWX.Req.WXSceneTimeline;
            }else {
                req.scene =SendMessageToWX.Req.WXSceneSession;
            }
                api.sendReq(req);
        }
    }

}
