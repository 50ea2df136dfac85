/*
 * Shows job postings in a pull-to-refresh RecyclerView and decides on each tap whether to return
 * the chosen job or open it for editing. onBindViewHolder fills each row from the DataBean at its
 * position, formats salary and head count, and maps the job status code to an icon glyph, a color
 * and a badge. The "from" string given to the constructor fixes tap behavior for the adapter's
 * lifetime. With "1", a tap sends the job back to a calling PtJobActivity; any other value opens
 * PtjobCreateActivity. The list field is shared by setData, reloadAll, insert, remove and clear,
 * and every count and bind reads it.
 */
package com.galvazo.ywkjee.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.PtJobActivity;
import com.galvazo.ywkjee.activity.PtjobCreateActivity;
import com.galvazo.ywkjee.model.PtJobPOJO;

import java.util.List;

public class MyRecyclerViewPtJobAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtJobAdapter.SimpleAdapterViewHolder> {
    /**
     * Backing rows, held by reference and not copied. It must be non-null, because the count and
     * every bind read it directly.
     */
    private List<PtJobPOJO.DataBean> list;
    private Context context;
    /**
     * Compared with "1" on every tap. Null or any other value takes the edit path.
     */
    private String from;

    public MyRecyclerViewPtJobAdapter(List<PtJobPOJO.DataBean> list,Context context,String from){
        this.list=list;
        this.context=context;
        this.from=from;
    }


    /**
     * A single view type, so every row uses the position layout.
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
     * Used for views the base adapter supplies, such as a header or footer. Passing false skips
     * the row widget lookups.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,false);
    }

    /**
     * Replaces the reference without copying and redraws all rows. Later list operations act on
     * this new list.
     */
    public void setData(List<PtJobPOJO.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v,true);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        final PtJobPOJO.DataBean data=list.get(i);
        // Loads the icon font from assets on every bind. It is applied to the icon view after the
        // status branch, so it takes effect whatever the status code is.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionName.setText(data.getTitle());
        holder.textViewPositionDate.setText(data.getUpdatetime());

        String recruiting_num=null;
        // A need count of "0" shows a fixed wording instead of a number. Otherwise the count gets
        // a 人 suffix, so "5" becomes "5人". The data line then reads salary price, salary unit
        // name, " | " and this text.
        if ("0".equals(data.getNeed_num())){
            recruiting_num="若干人";
        }else{
            recruiting_num=data.getNeed_num()+"人";
        }
        holder.textViewPositionData.setText(data.getSalary_price()+data.getSalary_unit_name()+" | "+ recruiting_num);
        // The badge text comes from the record's status name, while the getJob_status code picks
        // the icon, color and background. Codes other than "0", "1" and "2" change only the text.
        holder.textViewPositionStatus.setText(data.getJob_status_name());
        if ("0".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(context.getString(R.string.icon_audit_in));
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        }else if("1".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(R.string.icon_audit_pass);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorWeChat));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if("2".equals(data.getJob_status())){
            holder.textViewPositionIcon.setText(R.string.icon_shield);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }
        holder.textViewPositionIcon.setTypeface(iconfont);

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pick mode returns the job's title and id as the result, but only when the
                // context is a PtJobActivity. For any other context the tap does nothing.
                if ("1".equals(from)){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("job_title",data.getTitle());
                    bundle.putString("job_id",data.getId());
                    intent.putExtras(bundle);
                    if(PtJobActivity.class.isInstance(context)){
                        Activity activity= (Activity) context;
                        // RESULT_OK is read through the instance but is Activity's static
                        // constant. finish then hands this intent back to the caller.
                        activity.setResult(activity.RESULT_OK,intent);
                        activity.finish();
                    }
                }else{
                    // Edit mode passes the job id and status code under the keys job_id and
                    // job_status.
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("job_id",data.getId());
                    bundle.putString("job_status",data.getJob_status());
                    intent.putExtras(bundle);
                    intent.setClass(context,PtjobCreateActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * When isClear is true, totaList replaces the current rows; otherwise it is appended. For
     * example, 8 rows plus 4 give 12, or 4 when cleared. Both branches change the held list in
     * place.
     */
    public void reloadAll(List<PtJobPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    /**
     * These three pass the backing list to the base adapter's helpers of the same name.
     */
    public void insert(PtJobPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null when the position is at or past the end. A negative position still reaches
     * list.get.
     */
    public PtJobPOJO.DataBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }


    public  class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionDate;
        private TextView textViewPositionData;
        private TextView textViewPositionStatus;
        private TextView textViewPositionIcon;
        public int position;

        /**
         * Row widgets are looked up only when isItem is true. Holders built by getViewHolder keep
         * every field null.
         */
        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                relativeLayoutPosition=(RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionDate = (TextView) itemView.findViewById(R.id.textView_position_date);
                textViewPositionData = (TextView) itemView.findViewById(R.id.textView_position_data);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
                textViewPositionIcon=(TextView)itemView.findViewById(R.id.textView_position_icon);

                }
        }

    }

}
