/*
 * Screen that shows a company's photo album as a three-column grid and lets the user view, upload
 * and delete photos. doPost fetches the list with the stored bearer token, parses it with Gson and
 * reloads the grid adapter. On each response it also rebuilds a full-screen ViewPager adapter and
 * the grid's tap and long-press listeners. Uploads come from the TakePhoto capture or gallery flow
 * through takeSuccess, showImg and doPostupload, and deletes come from a long press, the confirm
 * dialog and doPostDelete. A successful upload or delete sets status to REFRESH and calls doPost
 * again, so the grid always reflects the server's list.
 */
package com.galvazo.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyRecyclerViewAlbumAdapter;
import com.galvazo.ywkjee.model.AlbumPOJO;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * TakePhotoActivity delivers the capture and gallery results to takeSuccess, takeFail and
 * takeCancel. Both AlertViews report to this class, and onItemClick tells them apart by identity.
 */
public class AlbumActivity extends TakePhotoActivity implements OnItemClickListener, OnDismissListener {
    public static final int IMAGE_ITEM_ADD = -1;
    @InjectView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @InjectView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.photoview)
    PhotoView photoview;

    @InjectView(R.id.base_backIcon)
    ImageView baseBackIcon;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @InjectView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    /**
     * Last parsed response. Only its data list is used afterwards.
     */
    private AlbumPOJO result;
    private RelativeLayout.LayoutParams lp_pic;

    private TakePhoto takePhoto;
    /**
     * alertPhoto offers capture or gallery. alertDelete confirms deleting the photo whose id is in
     * photoid.
     */
    private AlertView alertPhoto, alertDelete;
    private View header;

    /**
     * Endpoint read by doPost. Every refresh path writes the list address here before calling
     * doPost.
     */
    private String url = "";
    /**
     * Set by a long press on a grid item and sent as the ids parameter by doPostDelete.
     */
    private String photoid = "";
    /**
     * Read once in initData from the private "user" preferences. It is sent as a bearer token on
     * every request.
     */
    private String api_token = "";
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Decides how doPost's success handler treats the response. Every path that calls doPost sets
     * it to REFRESH first.
     */
    private int status = REFRESH;
    private MyRecyclerViewAlbumAdapter recyclerViewAlbumAdapter;
    /**
     * This list is passed to the adapter at construction. Later updates go through reloadAll.
     */
    private List<AlbumPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Replaced with each response's data list. The pager adapter and the long-press handler read
     * this field when they run, so they always see the newest response.
     */
    private List<AlbumPOJO.DataBean> listAlbum = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Must run before initView and initData's callers, because those touch the injected views.
        ButterKnife.inject(this);
        // Obtained before any dialog can be clicked, since onItemClick configures and uses it.
        takePhoto = getTakePhoto();
        initData();
        initView();

    }

    private void initData() {
        url = "https://www.hiring-board.example/api/v1/company_basic/company_photo";
        SharedPreferences sp_share = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp_share.getString("api_token", "");
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Converts 15 dp to pixels for the gap between full-screen pages. For example, a density
        // of 2.0 gives a 30 px margin.
        int margin = (int) (15 * getResources().getDisplayMetrics().density);
        pager.setPageMargin(margin);
        textViewTitle.setText("企业相册");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        textViewTitleRight.setText(getString(R.string.icon_issue));
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(typeface);
        photoview.enable();
        // The two "other" entries take positions 0 and 1 in onItemClick, which map to capture and
        // gallery.
        alertPhoto = new AlertView("上传企业照片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);
        // The single destructive button reports position 0, which onItemClick treats as confirm.
        // Any other position only dismisses.
        alertDelete = new AlertView("提示", "请确认是否删除", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);


        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        // Three columns fixed. Each cell's size comes from lp_pic below.
        recyclerViewShow.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());


        Point point = new Point();
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        int widthScreen = point.x;
        // Square cell edge is a third of the screen width, so three cells roughly span a row. For
        // example, a 1080 px wide screen gives (int) 356.4 = 356 px.
        int dimension_height = (int) (widthScreen * 0.33);

        lp_pic = new RelativeLayout.LayoutParams(dimension_height, dimension_height);


        // Loading overlay. It is hidden by doPost's error handler or by a response that ParseJson
        // accepts.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewAlbumAdapter = new MyRecyclerViewAlbumAdapter(totalList, this, lp_pic, recyclerViewShow);
        recyclerViewShow.setAdapter(recyclerViewAlbumAdapter);


        xrefreshview.setAutoLoadMore(false);
        // 保持头部， 当刷新完成后，可以让头部滞留一会再消失
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // A pull-down resets the endpoint and mode and refetches the whole list.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.hiring-board.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A pull-up only ends the load-more state. No request is sent.
                xrefreshview.setLoadComplete(true);
            }
        });

        // First load, started once the adapter and listeners are in place.
        doPost();

    }


    /**
     * Posts to url with JSON accept and bearer headers. The handlers below run on the response,
     * and all grid, pager and listener updates happen there.
     */
    private void doPost() {
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the overlay is hidden and a short failure toast is
                        // shown. The list stays as it was.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the body is usable. When it returns
                        // false nothing below runs, so neither the grid nor the listeners change.
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, AlbumPOJO.class);
                            listAlbum = result.getData();

                            // Marks loading complete before the branches below stop the refresh
                            // header.
                            xrefreshview.setLoadComplete(true);

                            // A non-empty list hides the no-data placeholder. In REFRESH mode,
                            // reloadAll(list, true) then replaces the grid contents.
                            if (listAlbum.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, false);
                                }

                            } else if (listAlbum.size() <= 0) {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);

                                } else if (status == LOADMORE) {
                                    Toast.makeText(AlbumActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Built fresh for each response. getCount and instantiateItem read the
                            // listAlbum field when called, not a copy.
                            final PagerAdapter pagerAdapter = new PagerAdapter() {
                                @Override
                                public int getCount() {
                                    return listAlbum.size();
                                }

                                @Override
                                public boolean isViewFromObject(View view, Object object) {
                                    return view == object;
                                }

                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    PhotoView imageView = new PhotoView(AlbumActivity.this);
                                    imageView.enable();
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    // Each photo's address is this base plus the file name from
                                    // the response item. Picasso shows default_avatar if the load
                                    // fails.
                                    String url = "http://www.hiring-board.example/upload/";

                                    int default_avatar = R.mipmap.default_avatar;

                                    Picasso.with(AlbumActivity.this)
                                            .load(url + listAlbum.get(position).getFile())
                                            .error(default_avatar)
                                            .into(imageView);
                                    // The PhotoView is added to the container and also returned as
                                    // the page key. That is why isViewFromObject can compare by
                                    // identity and destroyItem can remove the key directly.
                                    container.addView(imageView);
                                    return imageView;
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    container.removeView((View) object);
                                }
                            };
                            // Re-registered on every successful response, so the tap handler
                            // always uses the pager adapter built from the latest list.
                            recyclerViewAlbumAdapter.setOnRecyclerViewListener(new MyRecyclerViewAlbumAdapter.OnRecyclerViewListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.e("==position==>", "position=" + position);
                                    // The adapter is set again on each tap before jumping to the
                                    // tapped position, then the pager is shown over the grid.
                                    pager.setAdapter(pagerAdapter);
                                    pager.setCurrentItem(position);
                                    pager.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public boolean onItemLongClick(View view, int position) {
                                    Log.e("==position长按==>", "position=" + position);
                                    // The id comes from the latest response list at the pressed
                                    // position and is kept for the delete confirmed in
                                    // onItemClick.
                                    photoid = listAlbum.get(position).getId();
                                    alertDelete.show();
                                    return true;
                                }
                            });

                            // Tapping the pager closes the full-screen view and leaves the grid
                            // visible.
                            pager.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pager.setVisibility(View.GONE);
                                }
                            });

                            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });

                            photoview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    photoview.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Back first closes the single photo view, then the pager, and only leaves the screen when
        // neither is visible.
        if (photoview.getVisibility() == View.VISIBLE) {
            photoview.setVisibility(View.GONE);
        } else if (pager.getVisibility() == View.VISIBLE) {
            pager.setVisibility(View.GONE);
        } else super.onBackPressed();
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == alertPhoto) {
            // Target file under external storage /temp, named by the current time in milliseconds
            // so picks do not overwrite each other. The parent folder is created if missing.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are applied before every pick, so each capture or gallery
            // result uses the same settings.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            if (position == 0) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                alertPhoto.dismiss();
            }
        } else if (o == alertDelete) {
            // Position 0 is the confirm button of alertDelete. It deletes photoid on the server.
            if (position == 0) {
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }

        }
    }

    /**
     * Sends the chosen photo id to the delete endpoint. On an accepted response it shows the
     * overlay and calls doPost in REFRESH mode, so the grid drops the photo.
     */
    private void doPostDelete() {

        String url = "https://www.hiring-board.example/api/v1/company_basic/company_photo/delete";
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("ids", photoid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        if (getJson) {
                            status = REFRESH;
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        }
                    }
                });


    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // The max pixel value passed on is the larger of width and height. With 800 and 800 this
        // gives 800.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;

        CompressConfig config;

        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(enableRawFile).create();

        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * Only the own-crop flag is applied. The returned options are passed to both the capture and
     * gallery picks.
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The picked images go to showImg, which decides whether to upload.
        showImg(result.getImages());
    }

    private File filepath;

    private void showImg(ArrayList<TImage> images) {
        // When the image count is odd, the compressed file of the last image is uploaded. For
        // example, one picked image gives 1 % 2 == 1, so that image is sent.
        if (images.size() % 2 == 1) {
            filepath = new File(images.get(images.size() - 1).getCompressPath());
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostupload();
        }
    }

    /**
     * Multipart upload of filepath under the "file" field, with the part named avatar.png. On an
     * accepted response the list is refetched the same way as after a delete.
     */
    private void doPostupload() {
        String url = "https://www.hiring-board.example/api/v1/company_basic/company_photo/create";
        OkHttpUtils.post()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addFile("file", "avatar.png", filepath)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        if (getJson) {
                            status = REFRESH;
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        }
                    }
                });
    }


    /**
     * One handler for the four views bound with click listeners, dispatched by view id.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.base_backLayout, R.id.textView_titleRight, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                url = "https://www.hiring-board.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            case R.id.textView_titleRight:
                // The full-screen pager is closed before the upload sheet opens, so the sheet
                // appears over the grid.
                if (pager.getVisibility() == View.VISIBLE) {
                    pager.setVisibility(View.GONE);
                }
                alertPhoto.show();
                break;
            case R.id.base_backLayout:
                // Same closing order as onBackPressed, except that the last step calls finish
                // directly.
                if (photoview.getVisibility() == View.VISIBLE) {
                    photoview.setVisibility(View.GONE);
                } else if (pager.getVisibility() == View.VISIBLE) {
                    pager.setVisibility(View.GONE);
                } else finish();
                break;
            // Clicks on the placeholder's frame are consumed with no action. Only its image
            // triggers a reload.
            case R.id.frameLayout_position_nodata:
                break;
        }
    }

    @Override
    public void onDismiss(Object o) {

    }
}
