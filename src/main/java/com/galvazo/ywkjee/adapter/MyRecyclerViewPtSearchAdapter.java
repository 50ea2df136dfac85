/*
 * Lists part-time resumes from a search in a pull-to-refresh RecyclerView, reusing the
 * received-resume card layout. onBindViewHolder fills each row from the DataBean at its position:
 * the sex code becomes a label and a round avatar, a data line shows age, education and address,
 * and the intention name is added. Tapping a row opens PtResumeActivity with the resume id and two
 * marker extras. The list field is shared by setData, reloadAll, insert, remove and clear, and
 * every count and bind reads it.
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
import com.galvazo.ywkjee.activity.PtResumeActivity;
import com.galvazo.ywkjee.model.PtSearchPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewPtSearchAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtSearchAdapter.SimpleAdapterViewHolder> {
    /**
     * Backing rows, held by reference and not copied. It must be non-null for counting and
     * binding.
     */
    private List<PtSearchPOJO.DataBean> list;
    private Context context;
    private int largeCardHeight; // 大卡片的高度
    private int smallCardHeight; // 小卡片的高度


    public MyRecyclerViewPtSearchAdapter(List<PtSearchPOJO.DataBean> list, Context context){
        this.list=list;
        this.context=context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }


    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Builds holders for views the base adapter supplies, such as a header or footer. Passing
     * false skips the widget lookups.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,false);
    }

    /**
     * Swaps in the new list reference without copying and redraws every row.
     */
    public void setData(List<PtSearchPOJO.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v,true);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        final PtSearchPOJO.DataBean data=list.get(position);
        String sex=null;
        // Only the code "1" gives the male label; any other value, null included, gives the female
        // one.
        if ("1".equals(list.get(position).getSex())){
            sex="男";
        }else{
            sex="女";
        }
        // The avatar follows that label: avatar_m for "1", avatar_f otherwise. Picasso crops it
        // round with CircleTransform.
        int avatar_id=R.mipmap.avatar_m;
        if ("男".equals(sex)){
            avatar_id=R.mipmap.avatar_m;
        }else{
            avatar_id=R.mipmap.avatar_f;
        }
        Picasso.with(context).load(avatar_id).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        holder.textView_resume_name.setText(list.get(position).getName());
        // For example, sex "2", age 30, education E and address A give "女 | 30岁 | E | A".
        holder.textView_resume_data.setText(sex+" | "+
                list.get(position).getAge()+"岁"+" | "+
                list.get(position).getEducation_name()+" | "+
                data.getAddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: "+
                list.get(position).getIntention_name());

        // The listener uses the data captured at this bind rather than looking the position up
        // again on tap.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // resume_id here is the record's own id, and both "from" and "find" are the
                // literal "1".
                bundle.putString("resume_id",data.getId());
                bundle.putString("from","1");
                bundle.putString("find","1");
                intent.putExtras(bundle);
                intent.setClass(context,PtResumeActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * When isClear is true, totaList replaces the rows; otherwise it is appended. For example, 6
     * plus 3 gives 9, or 3 after a clear. Both branches change the held list in place.
     */
    public void reloadAll(List<PtSearchPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * These three pass the backing list to the base adapter's helpers of the same name.
     */
    public void insert(PtSearchPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null at or past the end of the list. A negative position still reaches list.get.
     */
    public PtSearchPOJO.DataBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }



    public  class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;
        private RelativeLayout relativeLayout_receiver_resume;
        public int position;

        /**
         * Lookups happen only when isItem is true. Holders created with false keep every widget
         * field null.
         */
        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                relativeLayout_receiver_resume=(RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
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
