/*
 * Shows the account's profile page: avatar, company and user names, resume, post and credit
 * counts, VIP status, and ten rows that each open another activity. onCreateView inflates the
 * layout, binds views through ButterKnife, sets the default avatar, then reads the "user"
 * SharedPreferences to fill the labels; onResume rereads most of those values and redraws the
 * counts, avatar and company name. Both paths compare vip_time with the current time: while VIP is
 * active paid and free counts are summed, otherwise only the free counts show. onViewClicked maps
 * each row id to its activity, and onDestroyView releases the bound views.
 */
package com.galvazo.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CalendarUtils;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.activity.BrowseActivity;
import com.galvazo.ywkjee.activity.BuyActivity;
import com.galvazo.ywkjee.activity.CollectActivity;
import com.galvazo.ywkjee.activity.EnterpriseDataActivity;
import com.galvazo.ywkjee.activity.Homepage2Activity;
import com.galvazo.ywkjee.activity.PtInvitedActivity;
import com.galvazo.ywkjee.activity.PtJobActivity;
import com.galvazo.ywkjee.activity.PtNewsActivity;
import com.galvazo.ywkjee.activity.SettingActivity;
import com.galvazo.ywkjee.activity.VisitorActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

public class ManageFragment extends Fragment {


    @InjectView(R.id.imageView_manage_avatar)
    ImageView imageViewManageAvatar;   //头像
    @InjectView(R.id.textView_manage_comName)
    TextView textViewManageComName;    //公司名
    @InjectView(R.id.textView_manage_account)
    TextView textViewManageAccount;    //用户名
    @InjectView(R.id.relativeLayout_manage_userSetting)
    RelativeLayout relativeLayoutManageUserSetting;   //企业资料
    @InjectView(R.id.textView_manage_resumeNum)
    TextView textViewManageResumeNum;      //简历
    @InjectView(R.id.textView_manage_postNum)
    TextView textViewManagePostNum;         //岗位
    @InjectView(R.id.textView_manage_creditsNum)
    TextView textViewManageCreditsNum;     //积分
    @InjectView(R.id.textView_manage_vipTime)
    TextView textViewManageVipTime;   //我的VIP
    @InjectView(R.id.relativeLayout_manage_homepage)
    RelativeLayout relativeLayoutManageHomepage;   //主页
    @InjectView(R.id.relativeLayout_manage_collect)
    RelativeLayout relativeLayoutManageCollect;    //我的收藏
    @InjectView(R.id.relativeLayout_manage_visitor)
    RelativeLayout relativeLayoutManageVisitor;   //我的访客
    @InjectView(R.id.relativeLayout_manage_browsing_history)
    RelativeLayout relativeLayoutManageBrowsingHistory;//浏览记录
    @InjectView(R.id.relativeLayout_manage_purchase_history)
    RelativeLayout relativeLayoutManagePurchaseHistory;//购买记录
    @InjectView(R.id.relativeLayout_manage_set)
    RelativeLayout relativeLayoutManageSet;   //设置
    @InjectView(R.id.relativeLayout_manage_ptJob)
    RelativeLayout relativeLayoutManagePtJob;  //兼职
    @InjectView(R.id.relativeLayout_manage_PtJobReceive)
    RelativeLayout relativeLayoutManagePtJobReceive;  //接单
    @InjectView(R.id.relativeLayout_manage_ptJobInvite)
    RelativeLayout relativeLayoutManagePtJobInvite;   //邀约
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    private String api_token = "";
    private String logo = "";
    private String com_id = "";
    /**
     * Sent to EnterpriseDataActivity on the settings-row click; initData replaces this "0" with
     * the stored value, or an empty string when the key is missing.
     */
    private String cert_status = "0";
    private String com_name = "";
    private String user_name = "";
    /**
     * The "-" placeholders are overwritten in initData, whose defaults are "0" so the
     * Integer.parseInt sums succeed when a count was never stored.
     */
    private String resumeNum = "-";
    /**
     * The _noVip counts are shown in every case; the plain counts are added to them only while VIP
     * has not expired.
     */
    private String resumeNum_noVip = "";
    private String positionNum = "-";
    private String creditsNum ="-";
    private String creditsNum_noVip = "";
    /**
     * Read only in initData; onResume parses this field instead of rereading the preference, so a
     * new expiry appears only after the view is recreated.
     */
    private String vip_time = "-";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        // Injection must come before initView and initData, which both write to bound views and
        // would hit null fields otherwise.
        ButterKnife.inject(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        textViewTitle.setText(getString(R.string.me));
        // The bundled default avatar shows until a stored logo is found and loaded into the same
        // ImageView, transformed by CircleTransform.
        int imgResId = R.mipmap.default_avatar;
        Picasso.with(getActivity()).load(imgResId).transform(new CircleTransform()).into(imageViewManageAvatar);
    }

    private void initData() {
        // Mode 0 is Context.MODE_PRIVATE, the same file and mode onResume reads.
        SharedPreferences shp = getActivity().getSharedPreferences("user", 0);
        api_token = shp.getString("api_token", "");
        logo = shp.getString("logo", "");
        Log.i("======>",logo);
        com_id = shp.getString("com_id", "");
        cert_status = shp.getString("cert_status", "");
        com_name = shp.getString("com_name", "");
        user_name = shp.getString("user_name", "");
        // A stored count that is not an integer makes the parseInt calls in the active-VIP branch
        // throw NumberFormatException, which nothing here catches.
        resumeNum = shp.getString("resumeNum", "0");
        resumeNum_noVip = shp.getString("resumeNum_noVip", "0");
        positionNum = shp.getString("positionNum", "0");
        creditsNum = shp.getString("creditsNum", "0");
        creditsNum_noVip = shp.getString("creditsNum_noVip", "0");
        vip_time = shp.getString("vip_time", "");
        // The remote image is requested only for a non-empty name, which is appended to the fixed
        // upload path.
        if(!"".equals(logo)){
            Picasso.with(getActivity()).load("http://www.offer-site.example/upload/"+ logo).transform(new CircleTransform()).into(imageViewManageAvatar);
        }

        textViewManageComName.setText(com_name);
        textViewManageAccount.setText("账号: " + user_name);

        Log.e("vip_time===>",vip_time);
        Date date = new Date();

        // An empty value and the literal text "null" both mean no expiry was stored, and lead to
        // the last branch.
        if(!"null".equals(vip_time) && !"".equals(vip_time)){
            try {
                // A string string2date2 cannot parse raises ParseException; the catch then leaves
                // the four count labels with their layout text.
                Date datevip = CalendarUtils.string2date2(vip_time);

                // Expiry strictly later than now means VIP is active; with resumeNum "3" and
                // resumeNum_noVip "2" the label reads "5份".
                if(date.getTime() < datevip.getTime()){
                    textViewManageResumeNum.setText(Integer.parseInt(resumeNum)+Integer.parseInt(resumeNum_noVip) + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(Integer.parseInt(creditsNum)+Integer.parseInt(creditsNum_noVip) + "分");
                    textViewManageVipTime.setText("到期时间: " + vip_time);

                }else{
                    // Once expired, only the _noVip counts show, so the same example gives "2份";
                    // the post count is shown unchanged in every branch.
                    textViewManageResumeNum.setText(resumeNum_noVip + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(creditsNum_noVip + "分");
                    textViewManageVipTime.setText("您的VIP会员已过期");
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }else {
            textViewManageResumeNum.setText(resumeNum_noVip + "份");
            textViewManagePostNum.setText(positionNum + "个");
            textViewManageCreditsNum.setText(creditsNum_noVip + "分");
            textViewManageVipTime.setText("您暂时还不是VIP会员");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // onResume also runs right after the first onCreateView, so the labels are written twice
        // on first display; later it refreshes them on returning from a launched activity.
        super.onResume();
        //获取用户信息
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String urllogo = sharedPreferences.getString("logo", "");
        // These locals shadow the fields of the same names, so only the labels change; the count
        // fields keep the values read in initData.
        String  resumeNum = sharedPreferences.getString("resumeNum", "0");
        String   resumeNum_noVip = sharedPreferences.getString("resumeNum_noVip", "0");
        String  positionNum = sharedPreferences.getString("positionNum", "0");
        String  creditsNum = sharedPreferences.getString("creditsNum", "0");
        String   creditsNum_noVip = sharedPreferences.getString("creditsNum_noVip", "0");
        String comName = sharedPreferences.getString("com_name","");
        //加载图片
        if(!"".equals(urllogo)){
            Picasso.with(getActivity()).load("http://www.offer-site.example/upload/"+ urllogo).transform(new CircleTransform()).into(imageViewManageAvatar);
        }
        // Keeping the field current means the settings-row click passes the latest logo name to
        // EnterpriseDataActivity.
        logo= urllogo;
        Date date = new Date();

        // This is the vip_time field from initData, not a fresh preference read, so the branch
        // choice can lag behind the counts read above.
        if(!"null".equals(vip_time) && !"".equals(vip_time)){
            try {
                Date datevip = CalendarUtils.string2date2(vip_time);
                if(date.getTime() < datevip.getTime()){
                    textViewManageResumeNum.setText(Integer.parseInt(resumeNum)+Integer.parseInt(resumeNum_noVip) + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(Integer.parseInt(creditsNum)+Integer.parseInt(creditsNum_noVip) + "分");
                    textViewManageVipTime.setText("到期时间: " + vip_time);

                }else{
                    textViewManageResumeNum.setText(resumeNum_noVip + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(creditsNum_noVip + "分");
                    textViewManageVipTime.setText("您的VIP会员已过期");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            textViewManageResumeNum.setText(resumeNum_noVip + "份");
            textViewManagePostNum.setText(positionNum + "个");
            textViewManageCreditsNum.setText(creditsNum_noVip + "分");
            textViewManageVipTime.setText("您暂时还不是VIP会员");
        }
        //展示公司
        if(!"".equals(comName)){
            textViewManageComName.setText(comName);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so bound fields are cleared here to drop references
        // to the destroyed layout.
        ButterKnife.reset(this);
    }


    /**
     * All ten rows share this handler; each click reaches it through the debouncing listener set
     * by the injector.
     */
    @OnClick({R.id.relativeLayout_manage_userSetting, R.id.relativeLayout_manage_homepage, R.id.relativeLayout_manage_collect, R.id.relativeLayout_manage_visitor, R.id.relativeLayout_manage_browsing_history, R.id.relativeLayout_manage_purchase_history, R.id.relativeLayout_manage_set, R.id.relativeLayout_manage_ptJob, R.id.relativeLayout_manage_PtJobReceive, R.id.relativeLayout_manage_ptJobInvite})
    public void onViewClicked(View view) {
        Intent intent_userSetting;
        Intent intent_homepage;
        // Ids outside these cases do nothing; each case starts one activity with an explicit
        // Intent.
        switch (view.getId()) {
            case R.id.relativeLayout_manage_userSetting:  //企业资料
                intent_userSetting = new Intent();
                Bundle bundle_userSetting = new Bundle();
                // url_logo is the stored file name without the upload prefix; cert_status is the
                // value initData read, and these are the only extras any row sends.
                bundle_userSetting.putString("url_logo", logo);
                bundle_userSetting.putString("cert_status", cert_status);
                intent_userSetting.putExtras(bundle_userSetting);
                intent_userSetting.setClass(getActivity(), EnterpriseDataActivity.class);
                startActivity(intent_userSetting);
                break;
            case R.id.relativeLayout_manage_homepage:     //主页
                intent_homepage = new Intent();
                intent_homepage.setClass(getActivity(), Homepage2Activity.class);
                startActivity(intent_homepage);
                break;
            case R.id.relativeLayout_manage_collect:   //收藏
                Intent intent_collect = new Intent();
                intent_collect.setClass(getActivity(), CollectActivity.class);
                startActivity(intent_collect);
                break;
            case R.id.relativeLayout_manage_visitor:   //访客
                Intent intent_visitor = new Intent();
                intent_visitor.setClass(getActivity(), VisitorActivity.class);
                startActivity(intent_visitor);
                break;
            case R.id.relativeLayout_manage_browsing_history:  //浏览记录
                Intent intent_browse = new Intent();
                intent_browse.setClass(getActivity(), BrowseActivity.class);
                startActivity(intent_browse);
                break;
            case R.id.relativeLayout_manage_purchase_history:    //购买记录
                Intent intent_buy = new Intent();
                intent_buy.setClass(getActivity(), BuyActivity.class);
                startActivity(intent_buy);
                break;
            case R.id.relativeLayout_manage_set:        //设置
                Intent intent_set = new Intent();
                intent_set.setClass(getActivity(), SettingActivity.class);
                startActivity(intent_set);
                break;
            case R.id.relativeLayout_manage_ptJob:      //兼职
                Intent intent_putJob = new Intent();
                intent_putJob.setClass(getActivity(), PtJobActivity.class);
                startActivity(intent_putJob);
                break;
            case R.id.relativeLayout_manage_PtJobReceive:  //接单
                Intent intent_receive = new Intent();
                intent_receive.setClass(getActivity(), PtNewsActivity.class);
                startActivity(intent_receive);
                break;
            case R.id.relativeLayout_manage_ptJobInvite:  //兼职邀约
                Intent intent_ptJobInvite = new Intent();
                intent_ptJobInvite.setClass(getActivity(), PtInvitedActivity.class);
                startActivity(intent_ptJobInvite);
                break;
        }
    }
}
