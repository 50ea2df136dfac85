/*
 * Binds received resumes to list rows. Each row shows an avatar, which is the server image when
 * the record has one and a default by sex otherwise. It also shows name, a summary of sex, age,
 * education and home area, the time, the intended jobs with the target job title, and a coloured
 * status label. Tapping a row stores the record's id in the shared send_id field, posts a status
 * update if the record is still at status 0, and then opens the resume screen with the ids in a
 * Bundle. doPost reads send_id, so it must run after the click handler has written it. All
 * list-editing methods act on the one list reference in list.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.model.ReceiveResumePOJO;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewReceiveResumeAdapter extends BaseRecyclerAdapter<MyRecyclerViewReceiveResumeAdapter.SimpleAdapterViewHolder> {
    /**
     * Id of the last tapped record. It is written by each row's click listener and read by doPost,
     * so only the most recent tap is kept.
     */
    private String send_id;
    /**
     * The same list object the caller passed in or set through setData; clearing or appending here
     * also changes it for the caller.
     */
    private List<ReceiveResumePOJO.DataBean> list;
    private Context context;
    /**
     * Used as the Bearer token in the Authorization header of the update request.
     */
    private String api_token;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewReceiveResumeAdapter(List<ReceiveResumePOJO.DataBean> list, Context context, String api_token) {
        this.list = list;
        this.context = context;
        this.api_token = api_token;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int i, boolean isItem) {
        final ReceiveResumePOJO.DataBean data = list.get(i);
        //性别
        String sex;
        // Only the string "1" means male. Anything else, null included, shows 女; for example, sex
        // "0" picks the female default avatar.
        if ("1".equals(list.get(i).getSex())){
            sex = "男";
        }else {
            sex = "女";
        }
        //头像
        if ("".equals(list.get(i).getAvatar())){
            int resourceId;
            if ("男".equals(sex)) {
                resourceId = R.mipmap.avatar_m;
            }else{
                resourceId = R.mipmap.avatar_f;
            }
            Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }else{
            // The stored avatar name is appended to the upload path and the image is cropped to a
            // circle by CircleTransform.
            Picasso.with(context).load("http://www.jobsite.example/upload/" + list.get(i).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        //姓名
        holder.textView_resume_name.setText(list.get(i).getName());
        //资料
        holder.textView_resume_data.setText(sex + " | " + list.get(i).getAge() + "岁 | " + list.get(i).getEducation_name() + " | " + list.get(i).getHomeaddress_name());
        //日期
        holder.textView_resume_time.setText(list.get(i).getTime());
        //意向
        holder.textView_resume_intention.setText("意向: " + list.get(i).getIntentionjobs() + "(" + list.get(i).getCompany_job().getJob_title() + ")");
        //状态
        if (list.get(i).getSend_status() == 0) {
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        }else if (list.get(i).getSend_status() == 1) {
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        }else if (list.get(i).getSend_status() == 2) {
            holder.textView_resume_status.setText("已邀约");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if (list.get(i).getSend_status() == 3) {
            holder.textView_resume_status.setText("已婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }else if (list.get(i).getSend_status() == 4) {
            holder.textView_resume_status.setText("已删除");
        }
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                // getId() already returns a String here and is stored in the shared field before
                // doPost can read it.
                send_id = data.getId();
                String resume_id = data.getResume_id();
                String job_id = data.getCompany_job().getId();
                String job_title = data.getCompany_job().getJob_title();
                //点击来改变item的状态
                int status = data.getSend_status();
                // A record at status 0 triggers the update to status 1. The bound data keeps 0
                // until the list is reloaded, so the label does not change on this tap.
                if (status == 0){
                    doPost();
                }
                // The screen opens without waiting for the request. "from" is "NEWS" for this
                // list, with the send, resume and job ids passed alongside.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("from", "NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends id=send_id and status=1 to the resume-send update endpoint. On error a short toast
     * appears; on success the body is only logged and not parsed.
     */
    private void doPost() {
        String urlUpdate = "https://www.jobsite.example/api/v1/resume_send/update";
        OkHttpUtils.post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                    }
                });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces the list reference and redraws everything; the previous list is no longer touched
     * by this adapter.
     */
    public void setData(List<ReceiveResumePOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated without attaching, since the RecyclerView attaches it. isItem true makes the
        // holder bind its child views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // With isItem false the lookups are skipped and the view fields remain null.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }
    }

    /**
     * isClear true empties the held list before appending, so 5 held plus 8 given leaves 8 rows.
     * isClear false keeps the old items, giving 13 rows.
     */
    public void reloadAll(List<ReceiveResumePOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear forward the held list to the base-class helpers of the same names.
     */
    public void insert(ReceiveResumePOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public ReceiveResumePOJO.DataBean getItem(int position) {
        // Returns null for a position at or beyond size, such as 4 in a 4-item list; a negative
        // position reaches List.get and throws.
        return position < list.size() ? list.get(position) : null;
    }
}
