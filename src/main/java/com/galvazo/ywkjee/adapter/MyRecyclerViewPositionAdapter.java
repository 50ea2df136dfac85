/*
 * Shows a list of job postings, each as a card with title, update time, salary and headcount, a
 * status label and a colored icon glyph. The status text and the urgent flag decide the icon,
 * color and label background. Data is held by reference: setData swaps the list, and reloadAll,
 * insert, remove and clear change it in place. Tapping a card opens JobCreateActivity with that
 * posting's id and status as extras.
 */
package com.galvazo.ywkjee.adapter;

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
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.activity.JobCreateActivity;
import com.galvazo.ywkjee.model.PositionPOJO;

import java.util.List;

/**
 * 职位的数据加载显示适配器
 * 
 */
public class MyRecyclerViewPositionAdapter extends BaseRecyclerAdapter<MyRecyclerViewPositionAdapter.SimpleAdapterViewHolder> {

    private int largeCardHeight;//大卡片高度
    private int smallCardHeight;//小卡片高度
    
    /**
     * Shared by reference with the caller. Changes made through this adapter show up in the
     * caller's list and the other way round.
     */
    private List<PositionPOJO.DataBean> list;//数据集合
    private Context context;//上下文

    /**
     * 构造器
     * 
     * @param list
     * @param context
     */
    public MyRecyclerViewPositionAdapter(List<PositionPOJO.DataBean> list, Context context) {
        // Converts 150 dp and 100 dp to pixels for this context's screen density.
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
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        //获取列表项相应的数据
        final PositionPOJO.DataBean data = list.get(i);
        //加载字体文件
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        //显示数据
        holder.textViewPositionName.setText(data.getJob_title());
        holder.textViewPositionDate.setText(data.getUpdatetime());
        // A headcount of 0 shows as the "若干人" wording; any other count n shows as "n人". For
        // example, salary "3000" with 5 gives "3000 | 5人", and with 0 gives "3000 | 若干人".
        String recruitingNum = data.getRecruiting_num() == 0 ? "若干人" : data.getRecruiting_num() + "人";
        holder.textViewPositionData.setText(data.getSalary() + " | " + recruitingNum);
        holder.textViewPositionStatus.setText(data.getJob_status_name());
        //获取状态绑定样式
        if ("0".equals(data.getJob_status())) {//未审核
            // The status is compared as a string code. "0" gets the audit-in glyph in orange.
            holder.textViewPositionIcon.setText(context.getString(R.string.icon_audit_in));
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if ("1".equals(data.getJob_status())) {//已发布
            // Inside status "1", the urgent flag 0 gives the pass glyph in green and 1 gives the
            // urgent glyph in red. Any other flag value leaves the icon and background as the
            // recycled view last had them.
            if (data.getIs_urgent() == 0) {//正常状态
                holder.textViewPositionIcon.setText(R.string.icon_audit_pass);
                holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorWeChat));
                holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
            } else if (data.getIs_urgent() == 1) {//紧急状态
                holder.textViewPositionIcon.setText(R.string.icon_urgent);
                holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
            }
        } else if ("2".equals(data.getJob_status())) {//已屏蔽
            // Status "2" gets the shield glyph in gray.
            holder.textViewPositionIcon.setText(R.string.icon_shield);
            holder.textViewPositionIcon.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        } else {//默认显示灰色
            // Any other status code, null included, sets only the gray background. The icon text
            // and color stay as they were from the view's last bind.
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }
        // Applied after every branch so that whichever glyph was set renders from the icon font.
        // The font is reloaded from assets on each bind.
        holder.textViewPositionIcon.setTypeface(iconfont);
        //列表项映射点击事件
        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开编辑页面
                Intent intent = new Intent();
                // The editor receives only the id and the status code, so anything else it shows
                // must be fetched by it.
                Bundle bundle = new Bundle();
                bundle.putString("job_id", data.getId());
                bundle.putString("job_status", data.getJob_status());
                intent.putExtras(bundle);
                // A new listener is attached on every bind and captures this row's final data,
                // replacing the holder's previous listener.
                intent.setClass(context, JobCreateActivity.class);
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
        // Reads the current list's size, so it reflects setData and any in-place changes.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Built with isItem false, so none of the view lookups run and the holder's fields stay
        // null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * 设置新的数据集合
     * 
     * @param list
     */
    public void setData(List<PositionPOJO.DataBean> list) {
        // Replaces the reference. Later in-place changes then affect the caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        //实例化视图
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview_position, viewGroup, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * 刷新列表
     * 
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<PositionPOJO.DataBean> totaList, boolean isClear) {
        // With isClear true the list is emptied before appending. Passing the held list itself as
        // totaList therefore leaves the list empty.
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
    public void insert(PositionPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    /**
     * 移除特定位置的元素
     * 
     * @param position
     */
    public void remove(int position) {
        remove(list, position);
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        clear(list);
    }

    /**
     * 获取特定位置元素
     * 
     * @param position
     * @return
     */
    public PositionPOJO.DataBean getItem(int position) {
        // Returns null at or past the end. A negative position still throws from list.get.
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * 列表项元素内部类
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionDate;
        private TextView textViewPositionData;
        private TextView textViewPositionStatus;
        private TextView textViewPositionIcon;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only holders created by onCreateViewHolder (isItem true) look up their views, and
            // onBindViewHolder uses all six of them.
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionDate = (TextView) itemView.findViewById(R.id.textView_position_date);
                textViewPositionData = (TextView) itemView.findViewById(R.id.textView_position_data);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
                textViewPositionIcon = (TextView) itemView.findViewById(R.id.textView_position_icon);
            }
        }
    }
}
