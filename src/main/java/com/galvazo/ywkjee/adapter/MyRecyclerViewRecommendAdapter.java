/*
 * Binds recommended resumes to list rows. Each row shows an avatar, which is the server image when
 * the record has one and a default by sex otherwise. It also shows name, a summary of sex, age,
 * education and home area, the time and the intended jobs. Tapping a row opens the resume screen
 * with the record's id, empty job fields and a "have_nor" flag. No request is sent and no status
 * is shown. All list-editing methods act on the single list reference held in list.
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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.model.NearResumePOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewRecommendAdapter extends BaseRecyclerAdapter<MyRecyclerViewRecommendAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, so reloadAll and the base-class helpers modify the caller's list object
     * as well.
     */
    private List<NearResumePOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewRecommendAdapter(List<NearResumePOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder,final int i, boolean isItem) {
        final NearResumePOJO.DataBean data = list.get(i);
        //性别
        String sex;
        // Only "1" maps to male; any other value, including null, gives 女 and the female default
        // avatar.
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
            Picasso.with(context).load("http://www.jobsite.example/upload/" + list.get(i).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        //姓名
        holder.textView_resume_name.setText(list.get(i).getName());
        //资料
        holder.textView_resume_data.setText(sex + " | " + list.get(i).getAge() + "岁 | " + list.get(i).getEducation_name() + " | " + list.get(i).getHomeaddress_name());
        //日期
        holder.textView_resume_time.setText(list.get(i).getTime());
        //意向
        holder.textView_resume_intention.setText("意向: " + list.get(i).getIntentionjobs());
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                // The record's own id is passed as resume_id. There is no send id, and job_id and
                // job_title go as empty strings.
                String resume_id = data.getId();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", "");
                bundle.putString("job_title", "");
                // have_nor is "1" and from is "NEWS" for rows opened from this list.
                bundle.putString("have_nor", "1");
                bundle.putString("from", "NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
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
     * Replaces the list reference and redraws every row; later edits act on this new list.
     */
    public void setData(List<NearResumePOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Reuses the received-resume row layout. It is not attached to parent here, and isItem
        // true makes the holder look up its views.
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
     * isClear true drops the held items before appending; false appends, so 10 held plus 10 given
     * yields 20 rows.
     */
    public void reloadAll(List<NearResumePOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear pass the held list to the base-class helpers of the same name.
     */
    public void insert(NearResumePOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public NearResumePOJO.DataBean getItem(int position) {
        // A position at or past the end returns null, such as 2 in a 2-item list; a negative
        // position still throws from List.get.
        return position < list.size() ? list.get(position) : null;
    }
}
