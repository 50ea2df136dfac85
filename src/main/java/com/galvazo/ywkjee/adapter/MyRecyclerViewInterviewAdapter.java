/*
 * Shows a list of interview records, one card each with a round avatar, a summary line, the time,
 * the intended job and a colored status label. The rows are read from a list the adapter holds by
 * reference. setData swaps that reference, and reloadAll, insert, remove and clear change it in
 * place. onCreateViewHolder inflates the card and looks up its views. onBindViewHolder then fills
 * them from the record at that position and attaches a click handler that opens ResumeActivity
 * with that record's ids as extras.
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
import com.galvazo.ywkjee.model.InterviewPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Interview获取信息显示适配器
 * 
 */
public class MyRecyclerViewInterviewAdapter extends BaseRecyclerAdapter<MyRecyclerViewInterviewAdapter.SimpleAdapterViewHolder> {

    private int largeCardHeight;//大卡片高度
    private int smallCardHeight;//小卡片高度
    
    /**
     * Held by reference, not copied. reloadAll and clear empty or extend whatever list was last
     * passed to the constructor or to setData, so the caller's list changes too.
     */
    private List<InterviewPOJO.DataBean> list;//数据集合
    private Context context;

    /**
     * 构造器
     * 
     * @param list
     * @param context
     */
    public MyRecyclerViewInterviewAdapter(List<InterviewPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    /**
     * 绑定列表项
     * 
     * @param holder
     * @param i
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int i, boolean isItem) {
        // Declared final so the click listener below can capture it; a click always uses the
        // record bound at this moment, not whatever the position holds later.
        final InterviewPOJO.DataBean data = list.get(i);
        // Only the code "1" maps to male. Any other value, null included, maps to female, because
        // equals is called on the literal. The label chosen here also picks the default avatar
        // below.
        String sex = "";
        //获取性别
        if ("1".equals(list.get(i).getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        //使用Picasso圆形显示头像
        if (!"".equals(list.get(i).getAvatar())) {
            // Only an exact empty string falls through to the bundled drawable. Any other value,
            // null included, is appended to the upload base URL and fetched by Picasso, then
            // cropped round by CircleTransform.
            Picasso.with(context).load("http://www.recruit.example/upload/" + list.get(i).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        } else {
            // Default avatar by the sex label computed above, so an unknown sex code gets the
            // female image.
            int image;
            if ("男".equals(sex)) {
                image = R.mipmap.avatar_m;
            } else {
                image = R.mipmap.avatar_f;
            }
            Picasso.with(context).load(image).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        //显示数据
        holder.textView_resume_name.setText(list.get(i).getName());
        // Joins four fields with " | ". For example sex "女", age 28 and two names give "女 | 28 |
        // <education> | <home>". A null field shows as the text "null".
        holder.textView_resume_data.setText(
                sex + " | "
                        + list.get(i).getAge() + " | "
                        + list.get(i).getEducation_name() + " | "
                        + list.get(i).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(i).getTime());
        // Needs getCompany_job() to be non-null, since its job title is read directly.
        holder.textView_resume_intention.setText("意向: " + list.get(i).getIntentionjobs() + "(" + list.get(i).getCompany_job().getJob_title() + ")");
        //显示状态
        if (list.get(i).getInterview_status() == 0) {
            // Statuses 0 to 3 each set both a label and a colored shape. Status 4 sets only the
            // label, so the background stays as the recycled view last had it. Any other value
            // changes neither.
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if (list.get(i).getInterview_status() == 1) {
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        } else if (list.get(i).getInterview_status() == 2) {
            holder.textView_resume_status.setText("已同意");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        } else if (list.get(i).getInterview_status() == 3) {
            holder.textView_resume_status.setText("被婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        } else if (list.get(i).getInterview_status() == 4) {
            holder.textView_resume_status.setText("已删除");
        }
        //列表项点击事件
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind, replacing the one from the holder's previous
            // row.
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                String send_id = data.getId();
                String resume_id = data.getResume_id();
                String job_id = data.getCompany_job().getId();
                String job_title = data.getCompany_job().getJob_title();
                String interview_time = data.getInterview_time();
                String remark = data.getRemark();
                //跳转到详情
                Intent intent = new Intent();
                // The extras keys must match the names ResumeActivity reads. All values come from
                // the record captured at bind time.
                Bundle bundle = new Bundle();
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("interview_time", interview_time);
                bundle.putString("remark", remark);
                // A fixed tag that marks this launch as coming from the interview list.
                bundle.putString("from", "INTERVIEW");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Every row uses the same layout, so a single view type 0 is enough.
     */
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
        // Built with isItem false, so none of the view lookups run and every view field of this
        // holder stays null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * 设置新的数据集合
     * 
     * @param list
     */
    public void setData(List<InterviewPOJO.DataBean> list) {
        // Replaces the reference rather than copying. From now on reloadAll, insert, remove and
        // clear act on the caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        //实例化视图
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview_receiveresume, viewGroup, false);
        // Passing true makes the holder look up its child views, which onBindViewHolder relies on.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * 刷新列表
     * 
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<InterviewPOJO.DataBean> totaList, boolean isClear) {
        // Clears before appending when isClear is true. If totaList is the very same list object
        // as list, clearing first leaves both empty, so nothing is added.
        if (isClear) list.clear();
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * 插入新元素
     * 
     * @param data
     * @param position
     */
    public void insert(InterviewPOJO.DataBean data, int position) {
        // Delegates to the base adapter's helper and passes the current list.
        insert(list, data, position);
    }

    /**
     * 移除特定位置的元素
     * 
     * @param position
     */
    public void remove(int position) {
        // Delegates to the base adapter's helper with the current list.
        remove(list, position);
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // Delegates to the base adapter's helper with the current list.
        clear(list);
    }

    /**
     * 获取特定位置元素
     * 
     * @param position
     * @return
     */
    public InterviewPOJO.DataBean getItem(int position) {
        // Returns null for any position at or past the end, for example position 5 with 5 items. A
        // negative position still reaches list.get and throws.
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * 列表项元素内部类
     */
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
            // Only inflated item rows look up their views. Holders created with false keep all
            // fields null.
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

}
