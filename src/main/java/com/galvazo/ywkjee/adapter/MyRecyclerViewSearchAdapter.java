/*
 * Binds a list of search-result resume summaries to rows of a pull-to-refresh recycler list, and
 * opens ResumeActivity when a row is tapped. One list reference is shared by binding, counting and
 * the edit helpers. onCreateViewHolder inflates each row and looks up its views, then
 * onBindViewHolder fills them from the item at that position. Callers either swap the whole list
 * with setData or edit it in place with reloadAll, insert, remove and clear; setData and reloadAll
 * call notifyDataSetChanged after the change.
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
import com.galvazo.ywkjee.model.SearchPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewSearchAdapter extends BaseRecyclerAdapter<MyRecyclerViewSearchAdapter.SimpleAdapterViewHolder> {
    private Context context;
    private List<SearchPOJO.DataBean> list;
    private int smallCardHeight, largeCardHeight;

    /**
     * Stores the caller's list by reference rather than copying it, so later in-place edits
     * through reloadAll also change the caller's list.
     */
    public MyRecyclerViewSearchAdapter(List<SearchPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.largeCardHeight = DensityUtil.dip2px(context, 150);
        this.smallCardHeight = DensityUtil.dip2px(context, 100);
    }


    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
         // data is final so the click listener built below reads the item bound in this call;
         // holders are recycled, and each bind replaces the listener so a tap opens the row
         // currently shown.
         final SearchPOJO.DataBean data = list.get(position);
        // Sex code "1" gives the male label; every other value, null included, gives the female
        // label, and that label also picks the default avatar.
        String sex = "1".equals(list.get(position).getSex()) ? "男" : "女";
        //头像
        if (!"".equals(list.get(position).getAvatar())) {
            // A non-empty avatar name is appended to the upload path and loaded by Picasso,
            // cropped to a circle.
            Picasso.with(context)
                    .load("http://www.jobsite.example/upload/" + list.get(position).getAvatar())
                    .transform(new CircleTransform())      //圆形的头像
                    .into(holder.imageView_resume_avatar);
        } else {
            //设置默认值
            int resourceId = "男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f;
            // An empty avatar name falls back to the bundled male or female image, cropped to a
            // circle the same way.
            Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }

        holder.textView_resume_name.setText(list.get(position).getName());
        // Summary line, e.g. sex "1" and age 28 give "男 | 28岁 | " followed by the education name,
        // " | " and the home address name.
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁 | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());
        // The tap sends resume_id from getId with job_id and job_title empty, plus fixed have_nor
        // and from values. The receiver reads these back by these exact keys.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                String resume_id = data.getId();
                Intent intent =new Intent ();
                Bundle bundle =new Bundle();
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id","");
                bundle.putString("job_title","");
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
        // Every row has the same type, so one layout serves all positions.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The count is read live from list, which is why setData and reloadAll notify after
        // changing it.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here pass isItem false, so no views are looked up and every field stays
        // null; onBindViewHolder must not be given such a holder.
        return new SimpleAdapterViewHolder(view, false);
    }


    /**
     * Replaces the reference, so the caller's list becomes the one that reloadAll, insert, remove
     * and clear later edit.
     */
    public void setData(List<SearchPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * Edits list in place. With isClear true the rows become exactly totaList; otherwise totaList
     * is appended, e.g. 3 rows plus 5 new gives 8. A null totaList throws before the notify.
     */
    public void reloadAll(final List<SearchPOJO.DataBean> totaList, boolean isClear) {
        if (isClear)
            list.clear();
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    public void insert(final SearchPOJO.DataBean data, int position) {

        // Delegates to the base adapter's helper, passing this adapter's list so position is
        // counted against it.
        insert(list, data, position);
    }

    public void remove(int position) {

        remove(list, position);
    }


    public void clear() {
        clear(list);
    }

    public SearchPOJO.DataBean getItem(int position) {
        // Returns null for a position at or past the end instead of throwing; a negative position
        // is not guarded and reaches list.get.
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
            // With isItem true all seven views are found in the inflated row; an id absent from
            // the layout leaves its field null and binding then fails.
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
