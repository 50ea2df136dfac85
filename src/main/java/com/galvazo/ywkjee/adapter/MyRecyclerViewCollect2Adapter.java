/*
 * Binds a list of collected resumes into a RecyclerView. onCreateViewHolder inflates the row
 * layout and builds a holder that looks up its child views. onBindViewHolder fills those views
 * from the DataBean at the given position and wires a click that opens ResumeActivity for that
 * resume. The list field is shared by binding, getAdapterItemCount and the mutators: setData swaps
 * the reference, while reloadAll, insert, remove and clear change the current list object in
 * place. As a result, a list handed to the constructor is altered by those calls.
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
import com.galvazo.ywkjee.model.Collect2POJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewCollect2Adapter extends BaseRecyclerAdapter<MyRecyclerViewCollect2Adapter.SimpleAdapterViewHolder> {
    /**
     * Backing data read on every bind and count, so it must be non-null and every bound index must
     * be below its size.
     */
    private List<Collect2POJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewCollect2Adapter(List<Collect2POJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Both heights are converted from dp to pixels for this context's screen density once, at
        // construction.
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        // Captured as final so the click listener can read it after binding returns; the listener
        // uses this reference, not list, so it keeps the item that was bound.
        final Collect2POJO.DataBean data = list.get(i);
        String sex;
        // Only the exact string "1" gives the male label; any other value, null included, gives
        // the female label, which also chooses the fallback avatar below.
        if ("1".equals(list.get(i).getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        // A non-empty avatar file name is fetched from the server's upload path and cropped round
        // by CircleTransform; only exactly "" falls back to a bundled image chosen by gender.
        if (!"".equals(list.get(i).getAvatar())) {
            Picasso.with(context)
                    .load("http://www.offer-portal.example/upload/" + list.get(i).getAvatar())
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        } else {
            int resourceId;
            if ("男".equals(sex)) {
                resourceId = R.mipmap.avatar_m;
            } else {
                resourceId = R.mipmap.avatar_f;
            }
            Picasso.with(context)
                    .load(resourceId)
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        }
        holder.textView_resume_name.setText(list.get(i).getName());
        // Builds one summary line, e.g. sex "男", age 25, education E and home H give "男 | 25岁 | E
        // | H".
        holder.textView_resume_data.setText(sex + " | " + list.get(i).getAge() + "岁 | " + list.get(i).getEducation_name() + " | " + list.get(i).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(i).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(i).getIntentionjobs());

        // Each bind sets a new listener over the old one, so a recycled holder always opens the
        // resume of the item it was last bound to.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                String resume_id = data.getResume_id();
                Intent intent = new Intent();
                // Sends empty job_id and job_title with have_nor "1", while the collect adapter
                // sends real job fields with have_nor "0"; ResumeActivity receives these as
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", "");
                bundle.putString("job_title", "");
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
        // All rows use a single view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here get isItem false, so their view fields stay null and must not reach
        // onBindViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces the reference rather than copying, so later reloadAll, insert, remove and clear act
     * on the caller's new list.
     */
    public void setData(List<Collect2POJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    //重新加载所有数据
    public void reloadAll(List<Collect2POJO.DataBean> totaList, boolean isClear) {
        // With isClear true the contents are replaced, as on a refresh; with false the new items
        // are appended after the existing ones.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        this.notifyDataSetChanged();
    }

    //插入一个item
    public void insert(Collect2POJO.DataBean data, int position) {
        // Delegates to the base class helper, passing this adapter's own list.
        insert(list, data, position);
    }

    //移除一个item
    public void remove(int position) {
        remove(list, position);
    }

    //清空
    public void clear() {
        clear(list);
    }

    public Collect2POJO.DataBean getItem(int position) {
        // Returns null for a position at or past the end instead of throwing; a negative position
        // still reaches list.get.
        return position < list.size() ? list.get(position) : null;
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

        /**
         * With isItem true every child view is looked up; with false all view fields remain null.
         */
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
}
