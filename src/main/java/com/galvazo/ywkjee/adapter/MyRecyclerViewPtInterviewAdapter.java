/*
 * Binds received interview records into a pull-to-refresh RecyclerView, using a base adapter from
 * the refreshview library. Each row is inflated from one resume-card layout. onBindViewHolder
 * fills that row from the DataBean at its position, turning the sex code into a label and avatar
 * and the interview status code into a colored badge. Tapping a row opens PtResumeActivity with
 * the record's ids in a Bundle. The list field is the shared state: setData swaps it, while
 * reloadAll, insert, remove and clear change it in place, and every count and bind reads whichever
 * list is current.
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
import com.galvazo.ywkjee.model.PtInterviewPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewPtInterviewAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtInterviewAdapter.SimpleAdapterViewHolder> {
    /**
     * Backing rows, held by reference and not copied, so the caller and this adapter see the same
     * changes. It must be non-null, because the count and every bind read it directly.
     */
    private List<PtInterviewPOJO.DataBean> list;
    private Context context;
    private int largeCardHeight; // 大卡片的高度
    private int smallCardHeight; // 小卡片的高度


    public MyRecyclerViewPtInterviewAdapter(List<PtInterviewPOJO.DataBean> list,Context context){
        this.list=list;
        this.context=context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }


    /**
     * Every row has the same view type, so one layout serves all positions.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * The base adapter calls this for views it supplies itself, such as a header or footer.
     * Passing false keeps the holder from looking up row widgets those views lack.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,false);
    }

    /**
     * Replaces the reference rather than copying it, then redraws all rows. Later calls to
     * reloadAll, insert, remove and clear act on this new list.
     */
    public void setData(List<PtInterviewPOJO.DataBean> list){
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
        final PtInterviewPOJO.DataBean data=list.get(position);
        String sex=null;
        // Only the code "1" gives the male label; any other value, null included, gives the female
        // one. For example, sex "1", age 25 and education name E render as "男 | 25岁 | E".
        if ("1".equals(list.get(position).getSex())){
            sex="男";
        }else{
            sex="女";
        }
        // The avatar follows the label chosen above: sex "1" loads avatar_m and anything else
        // loads avatar_f. Picasso crops it to a circle through CircleTransform.
        int avatar_id=R.mipmap.avatar_m;
        if ("男".equals(sex)){
            avatar_id=R.mipmap.avatar_m;
        }else{
            avatar_id=R.mipmap.avatar_f;
        }
        Picasso.with(context).load(avatar_id).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        holder.textView_resume_name.setText(list.get(position).getName());
        holder.textView_resume_data.setText(sex+" | "+
                list.get(position).getAge()+"岁"+" | "+
                list.get(position).getEducation_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("应聘岗位: "+
                list.get(position).getPart_time_job().getTitle());

        // Status codes 0 to 3 set both the text and the badge background. Code 4 sets the text
        // only, and any other code leaves the badge unchanged.
        if (list.get(position).getInterview_status()==0) {
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if (list.get(position).getInterview_status()==1) {
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        } else if(list.get(position).getInterview_status()==2){
            holder.textView_resume_status.setText("已同意");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if(list.get(position).getInterview_status()==3){
            holder.textView_resume_status.setText("被婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }else if(list.get(position).getInterview_status()==4){
            holder.textView_resume_status.setText("已删除");
        }

        // The listener captures the data of this bind, so a tap opens the record bound here until
        // the row is bound again.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                // Appending an empty string turns the id into text whatever its type. resume_id
                // comes from the pt resume id field rather than the record id, and "from" is the
                // literal "1".
                String send_id = data.getId()+"";
                String resume_id = data.getPt_resume_id();
                String job_id=data.getPart_time_job().getId();
                String job_title=data.getPart_time_job().getTitle();
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("send_id",send_id);
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",job_id);
                bundle.putString("job_title",job_title);
                bundle.putString("from","1");
                intent.putExtras(bundle);
                intent.setClass(context, PtResumeActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * When isClear is true, totaList replaces the current rows; otherwise it is appended. For
     * example, 10 rows plus 5 new give 15, or 5 when cleared. Both branches change the held list
     * object in place.
     */
    public void reloadAll(List<PtInterviewPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * These three pass the backing list to the base adapter's helpers of the same name, so each
     * change lands in the list this adapter counts and binds from.
     */
    public void insert(PtInterviewPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end instead of throwing. A negative position
     * still reaches list.get.
     */
    public PtInterviewPOJO.DataBean getItem(int position) {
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
         * Widget lookups run only for item rows. With isItem false, every widget field stays null.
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
