/*
 * Lists departments. Each row shows the name and the contact person with either the phone or the
 * mobile number. What a click does depends on the from string fixed at construction. With
 * "from_manage" it opens DepartmentCreateActivity with the department id for editing. Otherwise,
 * when the context is a DepartmentActivity, it returns the chosen name and id as an activity
 * result and finishes that activity. In any other context the click does nothing.
 */
package com.galvazo.ywkjee.adapter;

import android.app.Activity;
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
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.activity.DepartmentActivity;
import com.galvazo.ywkjee.activity.DepartmentCreateActivity;
import com.galvazo.ywkjee.model.DepartmentPOJO;

import java.util.List;

public class MyRecyclerViewDepartmentAdapter extends BaseRecyclerAdapter<MyRecyclerViewDepartmentAdapter.SimpleAdapterViewHolder> {
    private List<DepartmentPOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;
    /**
     * The "" default is always replaced in the constructor; a null from is matched by no branch
     * test and leads to the selection path.
     */
    private String from = "";

    public MyRecyclerViewDepartmentAdapter(List<DepartmentPOJO.DataBean> list, Context context,String from) {
        this.list = list;
        this.context = context;
        this.from = from;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        final DepartmentPOJO.DataBean data = list.get(i);
        //设置字体
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(iconfont);
        holder.textViewPositionName.setText(data.getName());
        // The phone is shown unless it is exactly ""; e.g. contacts A, phone "" and mobile M give
        // "A | M".
        if (!"".equals(data.getPhone())) {
            holder.textViewPositionStatus.setText(data.getContacts() + " | " + data.getPhone());
        } else {
            holder.textViewPositionStatus.setText(data.getContacts() + " | " + data.getMobile());
        }
        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant comes first, so a null from takes the else branch instead of
                // throwing.
                if("from_manage".equals(from)){
                    Log.i("======>",from+"+123");
                    Toast.makeText(context, "进入修改", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putString("from", from);
                    intent.putExtras(bundle);
                    intent.setClass(context, DepartmentCreateActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", data.getName());
                    bundle.putString("id", data.getId());
                    intent.putExtras(bundle);
                    // The isInstance check guarantees the cast to Activity succeeds; the caller
                    // receives RESULT_OK with extras content and id in its result callback.
                    if (DepartmentActivity.class.isInstance(context)) {
                        Activity activity = (Activity) context;
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The count comes straight from list, so it must be non-null.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here get isItem false and hold no view references.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<DepartmentPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    //重新加载所有数据
    public void reloadAll(List<DepartmentPOJO.DataBean> totaList, boolean isClear) {
        // With isClear true the contents are replaced; with false the new items are appended in
        // place to the current list.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        this.notifyDataSetChanged();
    }

    //插入一个item
    public void insert(DepartmentPOJO.DataBean data, int position) {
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

    public DepartmentPOJO.DataBean getItem(int position) {
        // Returns null past the end instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionRight;
        private TextView textViewPositionStatus;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only real item rows look up their child views; otherwise the fields stay null.
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) itemView.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
            }
        }
    }
}
