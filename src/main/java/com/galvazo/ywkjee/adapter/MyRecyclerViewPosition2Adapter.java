/*
 * Shows a list of positions, each row with a job title, a status name and an icon glyph drawn with
 * a bundled icon font. Row clicks and long clicks are caught by each holder and passed to an
 * optional OnRecyclerViewListener. The holder turns the clicked view into a position by asking the
 * RecyclerView given to the constructor. The data list is held by reference: setData swaps it, and
 * reloadAll, insert, remove and clear change it in place.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.model.PositionPOJO;

import java.util.List;

/**
 * Position数据适配器
 * 
 */
public class MyRecyclerViewPosition2Adapter extends BaseRecyclerAdapter<MyRecyclerViewPosition2Adapter.SimpleAdapterViewHolder> {


    /**
     * Used only to turn a clicked item view back into its adapter position. It must be the
     * RecyclerView this adapter is attached to.
     */
    private RecyclerView recyclerView = null;//绑定的Recyclerview
    private List<PositionPOJO.DataBean> list;//需要绑定的数据集合
    private Context context;//上下文
    /**
     * Stays null until setOnRecyclerViewListener is called. While it is null, clicks do nothing
     * and long clicks are not consumed.
     */
    private OnRecyclerViewListener onRecyclerViewListener;//点击事件监听器

    /**
     * 构造方法
     * 
     * @param list
     * @param context
     * @param recyclerView
     */
    public MyRecyclerViewPosition2Adapter(List<PositionPOJO.DataBean> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Can be set at any time, even after holders exist, because the holders read this field when
     * the click happens.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * 表项数据绑定
     * 
     * @param holder
     * @param i
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        //创建数据对象
        final PositionPOJO.DataBean data = list.get(i);
        //设置字体
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        // The font file is loaded from assets again on every bind. Only the right-hand view uses
        // it, so its text must be a glyph from that font.
        holder.textViewPositionRight.setTypeface(iconfont);
        //显示数据
        holder.textViewPositionName.setText(data.getJob_title());
        // The title and status name come straight from the record, and the status is shown as text
        // only, with no styling.
        holder.textViewPositionStatus.setText(data.getJob_status_name());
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
        // Built with isItem false, so no views are looked up and no click listeners are attached.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * 设置新的数据集合
     * 
     * @param list
     */
    public void setData(List<PositionPOJO.DataBean> list) {
        // Replaces the reference. Later reloadAll, insert, remove and clear calls change the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview_position2, viewGroup, false);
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
        // With isClear true the list is emptied before appending. If totaList is the held list
        // itself, the result is empty.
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
     * 表项内容内部类
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        private RelativeLayout relativeLayoutPosition;//最外层布局
        private TextView textViewPositionName;//工作名称显示
        private TextView textViewPositionStatus;//工作状态显示
        private TextView textViewPositionRight;//右侧图标显示

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Listeners are attached once per inflated holder rather than on each bind, because
            // the position is looked up when the click happens.
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) itemView.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
                //设置点击监听器
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // getChildPosition gives the view's current adapter position. It can be
                // RecyclerView.NO_POSITION (-1) if the view is no longer attached, and the
                // listener gets that value unchanged.
                int position = recyclerView.getChildPosition(v);
                onRecyclerViewListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                int position = recyclerView.getChildPosition(v);
                return onRecyclerViewListener.onItemLongClick(v, position);
            }
            // Returning false leaves the long press unconsumed, so ordinary handling continues.
            return false;
        }
    }

    /**
     * 事件接口
     */
    public interface OnRecyclerViewListener {
        /**
         * Called with the clicked row view and its position as resolved through the RecyclerView.
         */
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
