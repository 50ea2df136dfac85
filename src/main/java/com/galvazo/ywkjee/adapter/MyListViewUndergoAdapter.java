/*
 * Shows a list of work-experience entries as ListView rows, one row per element of the list it was
 * given. getView inflates a row only when no recycled view is offered, binds the three TextViews
 * into a ViewHolder through ButterKnife, and keeps that holder in the view's tag. It then fills
 * the time, detail and content text from the entry. reloadAll changes the same list object in
 * place and asks the ListView to redraw.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.model.ResumePOJO;

import java.util.List;

public class MyListViewUndergoAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Holds the caller's list reference itself, so reloadAll also changes the list the caller
     * passed in.
     */
    private List<ResumePOJO.DataBean.ResumeWorkexpBean> list=null;
    //适配器的构造函数，传入上下文与数据  
    public MyListViewUndergoAdapter(Context context, List<ResumePOJO.DataBean.ResumeWorkexpBean> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        final ResumePOJO.DataBean.ResumeWorkexpBean data = list.get(position);

        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_undergo, parent, false);
            // The holder must be injected before it is stored in the tag, since recycled rows read
            // their holder back from there and never look up views again.
            ButterKnife.inject(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Start and end names are joined by a slash, so a start of "2015" and an end of "2018"
        // show as "2015/2018".
        mHolder.itemListViewTime.setText(data.getStarttime_name()+"/"+data.getEndtime_name());
        // Five fields are joined with " | "; a getter that returns null shows as the text "null"
        // in its slot.
        mHolder.itemListViewData.setText(data.getPost()+" | "+data.getCompany()+" | "+data.getIndustry_name()+" | "+data.getComkind_name()+" | "+data.getScale_name());
        mHolder.itemListViewContent.setText(data.getContent());
        return convertView;
    }

    public void reloadAll(List<ResumePOJO.DataBean.ResumeWorkexpBean> totaList,boolean isClear) {
        // With isClear false the new entries are appended after the current ones.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @InjectView(R.id.item_listView_time)
        TextView itemListViewTime;
        @InjectView(R.id.item_listView_data)
        TextView itemListViewData;
        @InjectView(R.id.item_listView_content)
        TextView itemListViewContent;
    }

}
