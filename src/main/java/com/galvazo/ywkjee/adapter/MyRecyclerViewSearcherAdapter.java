/*
 * Shows saved search entries in a pull-to-refresh recycler list, each row with a name, an update
 * time and an icon-font glyph. A tap opens SearcherCreateActivity for that entry only when the
 * adapter was built with from equal to "from_manage". The from value given at construction is
 * shared by every row's click handler and passed on to the opened screen. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. setData swaps the list, while reloadAll,
 * insert, remove and clear edit it in place.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.activity.SearcherCreateActivity;
import com.galvazo.ywkjee.model.SearcherPOJO;

import java.util.List;

public class MyRecyclerViewSearcherAdapter extends BaseRecyclerAdapter<MyRecyclerViewSearcherAdapter.SimpleAdapterViewHolder> {
    private String from = "";
    private Context context;
    private List<SearcherPOJO.DataBean> list;
    private int smallCardHeight, largeCardHeight;

    /**
     * from decides what a tap does: any value other than "from_manage", null included, leaves rows
     * with a listener that does nothing.
     */
    public MyRecyclerViewSearcherAdapter(List<SearcherPOJO.DataBean> list, Context context, String from) {
        this.list = list;
        this.context = context;
        this.from = from;
        this.largeCardHeight = DensityUtil.dip2px(context, 150);
        this.smallCardHeight = DensityUtil.dip2px(context, 100);
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final SearcherPOJO.DataBean data = list.get(position);
        // The icon font is read from the app's assets on each bind and applied to the right-hand
        // view, so that view's text renders as glyphs from that font; a missing asset file makes
        // createFromAsset throw here.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(iconfont);

        holder.textViewPositionName.setText(data.getSearch_name());
        // The status view shows the update timestamp string as received, with no formatting.
        holder.textViewPositionStatus.setText(data.getUpdated_at());

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing on the literal keeps a null from from throwing. The opened screen gets
                // the entry id and the same from value.
                if ("from_manage".equals(from)) {
                    Log.i("======>", from + "+123");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putString("from", from);
                    intent.putExtras(bundle);
                    intent.setClass(context, SearcherCreateActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // A single view type, so every row uses the same layout.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The count is read live from list, so edits only show after a notify call.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // isItem false skips all view lookups, leaving the fields null; such a holder cannot go
        // through onBindViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }


    /**
     * Keeps the caller's list by reference, so later in-place edits change that list too.
     */
    public void setData(List<SearcherPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * With isClear true the rows become exactly totaList; otherwise it is appended, e.g. 2 rows
     * plus 4 gives 6.
     */
    public void reloadAll(final List<SearcherPOJO.DataBean> totaList, boolean isClear) {
        if (isClear)
            list.clear();
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    public void insert(final SearcherPOJO.DataBean data, int position) {

        // Delegates to the base adapter's helper with this adapter's list.
        insert(list, data, position);
    }

    public void remove(int position) {

        remove(list, position);
    }


    public void clear() {
        clear(list);
    }

    public SearcherPOJO.DataBean getItem(int position) {
        // Null for a position at or past the end; a negative position still reaches list.get.
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionRight;
        private TextView textViewPositionStatus;
        public int position;


        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only holders made by onCreateViewHolder pass true and get their four views looked
            // up.
            if (isItem) {
                this.relativeLayoutPosition=(RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                this.textViewPositionName=(TextView) itemView.findViewById(R.id.textView_position_name);
                this.textViewPositionRight=(TextView) itemView.findViewById(R.id.textView_position_right);
                this.textViewPositionStatus=(TextView) itemView.findViewById(R.id.textView_position_status);
            }
        }
    }
}
