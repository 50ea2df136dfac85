/*
 * Lists purchased résumé summaries in a RecyclerView built on BaseRecyclerAdapter, using the same
 * row layout and click behaviour as the browse list. onCreateViewHolder inflates the row, and the
 * holder caches its views. onBindViewHolder derives a gender label, loads a round avatar, and
 * fills the name, detail line, time and intention text. It also sets a click handler that opens
 * ResumeActivity for the entry's resume_id. Data changes through setData, which replaces the list,
 * through reloadAll, which edits it in place, or through the base adapter's insert, remove and
 * clear helpers.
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
import com.galvazo.ywkjee.model.BuyPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewBuyAdapter extends BaseRecyclerAdapter<MyRecyclerViewBuyAdapter.SimpleAdapterViewHolder> {
    private List<BuyPOJO.DataBean> list;
    private Context context;
    /**
     * Set in the constructor from 150 and 100 passed to DensityUtil.dip2px.
     */
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewBuyAdapter(List<BuyPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // Kept final so the click handler reads the resume_id of the entry bound here.
        final BuyPOJO.DataBean data = list.get(position);
        String sex;
        // Sex "1" gives the male label; anything else, null included, gives the female label and
        // the female fallback avatar.
        if ("1".equals(list.get(position).getSex())){
            sex="男";
        }else sex="女";
        // A non-empty avatar name is loaded from the upload path, and the empty string uses a
        // bundled picture chosen by gender. Both are cropped round by CircleTransform.
        if (!"".equals(list.get(position).getAvatar())){
            Picasso.with(context).load("http://www.recruit-app.example/upload/"+list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }else {
            int avatar;
            if ("男".equals(sex)){
                avatar=R.mipmap.avatar_m;
            }else avatar=R.mipmap.avatar_f;
            Picasso.with(context).load(avatar).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        holder.textView_resume_name.setText(list.get(position).getName());
        // With sex "1" and age 30 the line starts "男 | 30岁 | " and ends with the education and
        // home address names.
        holder.textView_resume_data.setText(sex+" | "+list.get(position).getAge()+"岁 | "+list.get(position).getEducation_name()+" | "+list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: "+list.get(position).getIntentionjobs());
        // Rebinding a recycled row replaces this listener, so a tap always opens the entry the row
        // currently shows.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                String resume_id = data.getResume_id();
                Intent intent;
                Bundle bundle;
                intent = new Intent();
                bundle = new Bundle();
                bundle.putString("resume_id", resume_id);
                // The job fields are sent empty, and have_nor and from are fixed, so rows differ
                // only in resume_id.
                bundle.putString("job_id", "");
                bundle.putString("job_title", "");
                bundle.putString("have_nor", "1");
                bundle.putString("from","NEWS");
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
        // isClear false skips all view lookups, so these holders have null fields and are not
        // meant for onBindViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<BuyPOJO.DataBean> list) {
        // Points the adapter at a new list object, whereas reloadAll mutates the one it already
        // holds.
        this.list = list;
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder viewHolder = new SimpleAdapterViewHolder(view, true);
        return viewHolder;

    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        private ImageView imageView_resume_avatar;
        private RelativeLayout relativeLayout_receiver_resume;

        //构造函数--绑定
        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                // Views are found only for item holders, so the row layout must contain each of
                // these ids.
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar= (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name= (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data= (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time= (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention= (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status= (TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }


    }
    /**
     * Clearing and appending act on the held list, which is the same object the caller supplied.
     */
    public void reloadAll(List<BuyPOJO.DataBean> totaList,boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    //插入一条数据
    public void insert(BuyPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    //移除一条数据
    public void remove(int position) {
        remove(list, position);
    }

    //清空数据
    public void clear() {
        clear(list);
    }
    //拿到一条数据
    public BuyPOJO.DataBean getItem(int position) {
        // A position at or past the end yields null rather than an exception.
        return position < list.size() ? list.get(position) : null;
    }



}
