/*
 * Binds part-time job application records to list rows. Each row shows a default avatar chosen by
 * sex, the name, a summary of sex, age and education, the time, the applied-for job title and a
 * coloured status label. Tapping a row stores the record's id in the shared send_id field, posts a
 * status update if the record is still at status 0, and then opens the resume screen with the ids
 * in a Bundle. send_id is written by the click handler and read by doPost, so doPost runs only
 * after the handler has set it. All list-editing methods work on the single list reference held in
 * list.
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
import com.galvazo.ywkjee.activity.PtResumeActivity;
import com.galvazo.ywkjee.model.PtnewsPOJO;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewPtnewsAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtnewsAdapter.SimpleAdapterViewHolder> {
    /**
     * Id of the most recently tapped record, shared by the click listener and doPost. Every row's
     * listener overwrites it, so it holds only the last tap.
     */
    private String send_id;
    /**
     * Held by reference, not copied, so reloadAll and the base-class helpers also change the
     * caller's list object.
     */
    private List<PtnewsPOJO.DataBean> list;
    private Context context;
    /**
     * Sent as a Bearer token in the Authorization header of the update request.
     */
    private String api_token;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewPtnewsAdapter(List<PtnewsPOJO.DataBean> list, Context context, String api_token) {
        this.list = list;
        this.context = context;
        this.api_token = api_token;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder,final int i, boolean isItem) {
        final PtnewsPOJO.DataBean data = list.get(i);
        //性别
        String sex;
        // Only the string "1" maps to male. Any other value, null included, falls through to
        // female; for example, sex "2" gives 女 and the female avatar.
        if ("1".equals(list.get(i).getSex())){
            sex = "男";
        }else {
            sex = "女";
        }
        //头像
        int resourceId;
        if ("男".equals(sex)) {
            resourceId = R.mipmap.avatar_m;
        }else{
            resourceId = R.mipmap.avatar_f;
        }
        // The avatar is always the built-in drawable chosen by sex, loaded through Picasso and
        // cropped by CircleTransform. No server image is used for these rows.
        Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        //姓名
        holder.textView_resume_name.setText(list.get(i).getName());
        //资料
        holder.textView_resume_data.setText(sex + " | " + list.get(i).getAge() + "岁 | " + list.get(i).getEducation_name());
        //日期
        holder.textView_resume_time.setText(list.get(i).getTime());
        //意向
        holder.textView_resume_intention.setText("应聘岗位: " + list.get(i).getPart_time_job().getTitle());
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
                // Appending "" turns the id into a String for the form parameter and the Bundle.
                // It must be set before doPost is called, because doPost reads this field.
                send_id = data.getId() + "";
                String resume_id = data.getPt_resume_id();
                String job_id = data.getPart_time_job().getId();
                String job_title = data.getPart_time_job().getTitle();
                //点击来改变item的状态
                int status = data.getSend_status();
                // Only an unviewed record (status 0) sends the update to status 1. The local data
                // object keeps status 0, so the label changes only after the list is rebound with
                // fresh data.
                if (status == 0){
                    doPost();
                }
                // The activity starts straight after the request is sent, without waiting for its
                // result. "from" is "0" for this list.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("from", "0");
                intent.putExtras(bundle);
                intent.setClass(context, PtResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Posts id=send_id and status=1 as form parameters with a JSON Accept header. A failed call
     * shows a short toast; a response of any content is only logged.
     */
    private void doPost() {
        String urlUpdate = "https://www.jobsite.example/api/v1/part_sign_up/update";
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
     * Swaps in a new list reference instead of copying into the old one, then redraws every row.
     * Later edits act on this new list.
     */
    public void setData(List<PtnewsPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView adds the row itself. isItem true makes
        // the holder look up its child views.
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
            // Views are looked up only for real rows; with isItem false every field below stays
            // null.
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
     * With isClear true the held list is emptied first, so the new items replace the old ones.
     * With false they are appended, so 10 held plus 10 given gives 20 rows. Either way the whole
     * list is redrawn.
     */
    public void reloadAll(List<PtnewsPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear pass the held list to the base-class helpers of the same name.
     */
    public void insert(PtnewsPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PtnewsPOJO.DataBean getItem(int position) {
        // A position at or past the end returns null; for example, position 3 of a 3-item list. A
        // negative position still reaches List.get and throws.
        return position < list.size() ? list.get(position) : null;
    }
}
