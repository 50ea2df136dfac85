/*
 * Shows album pictures in a RecyclerView built on the refresh library's BaseRecyclerAdapter.
 * onCreateViewHolder inflates an item layout and builds a holder that finds its ImageView and
 * registers itself for clicks and long clicks. onBindViewHolder sizes the image with the shared
 * layout params and loads the entry's file through Picasso. Clicks go to an optional
 * OnRecyclerViewListener, together with the position the RecyclerView reports for the clicked
 * view. The list can be replaced, reloaded in place, or edited one item at a time through the base
 * adapter's helpers.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.model.AlbumPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewAlbumAdapter extends BaseRecyclerAdapter<MyRecyclerViewAlbumAdapter.SimpleAdapterViewHolder> {
    private List<AlbumPOJO.DataBean> list;
    private Context context;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Used only to turn a clicked item view back into its position, so it must be the RecyclerView
     * this adapter is attached to.
     */
    private RecyclerView recyclerView = null;
    /**
     * One LayoutParams object is set on every image, so all album images get the same size.
     */
    private RelativeLayout.LayoutParams lp_pic;

    public MyRecyclerViewAlbumAdapter(List<AlbumPOJO.DataBean> list, Context context, RelativeLayout.LayoutParams lp_pic,RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.lp_pic = lp_pic;
        this.recyclerView = recyclerView;
    }
    //设置监听器
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        AlbumPOJO.DataBean data = list.get(position);
        holder.imageViewShow.setLayoutParams(lp_pic);
        int pic=R.mipmap.default_avatar;
        // The entry's file name is appended to a fixed upload path; if the load fails, Picasso
        // shows the default avatar instead.
        Picasso.with(context).load("http://www.recruit-app.example/upload/" + data.getFile()).error(pic).into(holder.imageViewShow);

    }


    @Override
    public int getAdapterItemViewType(int position) {
        // Every item uses view type 0.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here pass isItem false, so they look up no image and register no click
        // listeners.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Swaps in the given list object, unlike reloadAll, which edits the current list in place.
     */
    public void setData(List<AlbumPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_album, parent, false);
        SimpleAdapterViewHolder viewHolder = new SimpleAdapterViewHolder(view, true);
        return viewHolder;

    }
    /**
     * The list is changed in place, so the list first handed to the constructor or to setData
     * changes too.
     */
    public void reloadAll(List<AlbumPOJO.DataBean> totaList,boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
    //插入一条数据
    public void insert(AlbumPOJO.DataBean data, int position) {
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
    public AlbumPOJO.DataBean getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }

    //声明一个接口
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ImageView imageViewShow;

        //构造函数--绑定
        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                imageViewShow = (ImageView) itemView.findViewById(R.id.imageView_show);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        //实现点击监听
        @Override
        public void onClick(View v) {
            //判断监听器是否为空
            if (onRecyclerViewListener != null) {
                // The position is looked up at click time rather than stored, so it still matches
                // after items are inserted or removed.
                int position = recyclerView.getChildPosition(v);
                onRecyclerViewListener.onItemClick(v, position);
            }

        }

        //实现长按点击监听
        @Override
        public boolean onLongClick(View v) {
            // Stays false when no listener is set, so the long click is reported as not consumed.
            boolean cosume = false;
            if (onRecyclerViewListener != null) {
                int position = recyclerView.getChildPosition(v);
                cosume = onRecyclerViewListener.onItemLongClick(v, position);
            }
            return cosume;
        }
    }
}
