/*
 * Binds resume summaries, each possibly tied to a company job, to rows of a pull-to-refresh
 * recycler list. A tap opens ResumeActivity, passing that job's id and title when one is attached.
 * Binding matches MyRecyclerViewSearchAdapter and reuses the same row layout, but the resume id
 * comes from getResume_id and the job extras come from the item. One list reference is shared by
 * binding, counting and the edit helpers; setData swaps it, and reloadAll edits it in place before
 * notifying.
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
import com.galvazo.ywkjee.model.VisitorPostPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewVisitorPostAdapter extends BaseRecyclerAdapter<MyRecyclerViewVisitorPostAdapter.SimpleAdapterViewHolder> {
    private Context context;
    private List<VisitorPostPOJO.DataBean> list;
    private int smallCardHeight, largeCardHeight;

    /**
     * The list is kept by reference, so reloadAll's in-place edits reach the caller's list as
     * well.
     */
    public MyRecyclerViewVisitorPostAdapter(List<VisitorPostPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.largeCardHeight = DensityUtil.dip2px(context, 150);
        this.smallCardHeight = DensityUtil.dip2px(context, 100);
    }


    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
         // data is final so the listener created below keeps the item bound in this call, even
         // after the holder is recycled and rebound.
         final VisitorPostPOJO.DataBean data = list.get(position);
        // Only sex code "1" gives the male label; anything else, including null, gives the female
        // label, which also chooses the fallback avatar.
        String sex = "1".equals(list.get(position).getSex()) ? "男" : "女";
        //头像
        if (!"".equals(list.get(position).getAvatar())) {
            // A non-empty avatar name is appended to the upload path and drawn as a circle by
            // Picasso.
            Picasso.with(context)
                    .load("http://www.jobsite.example/upload/" + list.get(position).getAvatar())
                    .transform(new CircleTransform())      //圆形的头像
                    .into(holder.imageView_resume_avatar);
        } else {
            //设置默认值
            int resourceId = "男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f;
            // With an empty avatar name, the bundled male or female image is shown, cropped to a
            // circle the same way.
            Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        holder.textView_resume_name.setText(list.get(position).getName());
        // E.g. sex "2" and age 31 give "女 | 31岁 | ", then the education name, " | " and the home
        // address name.
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁 | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults are empty strings so the job extras are always put, even when no job is
                // attached.
                String job_id = "";
                String job_title = "";

                // company_job may be null; then job_id and job_title stay empty, otherwise both
                // come from the attached job.
                if (data.getCompany_job() != null)
                {
                     job_id = data.getCompany_job().getId();
                     job_title = data.getCompany_job().getJob_title();
                }
                Log.i("====>", "item点击了");
                // The resume is identified by getResume_id, not by the item's own id as in the
                // search adapter.
                String resume_id = data.getResume_id();
                Intent intent =new Intent ();
                Bundle bundle =new Bundle();
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",job_id);
                bundle.putString("job_title",job_title);
                // have_nor and from are fixed strings; the receiver reads every extra back by
                // these exact keys.
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // One view type, so all rows share the row layout.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The count is read live, which is why list changes are followed by notifyDataSetChanged.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false and have only null fields, so they cannot be bound.
        return new SimpleAdapterViewHolder(view, false);
    }


    /**
     * Replaces the reference without copying; the new list is what later edits act on.
     */
    public void setData(List<VisitorPostPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false so RecyclerView attaches the row while the parent's
        // layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * isClear true makes the rows exactly totaList; false appends, e.g. 4 rows plus 3 gives 7. A
     * null totaList throws before notifying.
     */
    public void reloadAll(final List<VisitorPostPOJO.DataBean> totaList, boolean isClear) {
        if (isClear)
            list.clear();
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    public void insert(final VisitorPostPOJO.DataBean data, int position) {

        // Delegates to the base adapter's helper, with position counted against this adapter's
        // list.
        insert(list, data, position);
    }

    public void remove(int position) {

        remove(list, position);
    }


    public void clear() {
        clear(list);
    }

    public VisitorPostPOJO.DataBean getItem(int position) {
        // Null for a position at or past the end; a negative position is not guarded.
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public int position;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only holders from onCreateViewHolder pass true; each view must exist in the inflated
            // row, or its field stays null.
            if (isItem) {
                this.relativeLayout_receiver_resume=(RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                this.imageView_resume_avatar=(ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                this.textView_resume_name=(TextView) itemView.findViewById(R.id.textView_resume_name);
                this.textView_resume_data=(TextView) itemView.findViewById(R.id.textView_resume_data);
                this.textView_resume_time=(TextView) itemView.findViewById(R.id.textView_resume_time);
                this.textView_resume_intention=(TextView) itemView.findViewById(R.id.textView_resume_intention);
                this.textView_resume_status=(TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }
    }
}
