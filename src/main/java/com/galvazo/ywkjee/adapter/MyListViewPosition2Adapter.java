package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Second level of the area/position lists (Listview3Activity), one name per row.
 */
public class MyListViewPosition2Adapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<AllPostionPOJO.DataBean.NextsBeanX> list = null;

    public MyListViewPosition2Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_listView_name)).setText(list.get(position).getName());
        return convertView;
    }

    /**
     * isClear true replaces the rows, false appends them; the caller's list changes either way.
     */
    public void reloadAll(List<AllPostionPOJO.DataBean.NextsBeanX> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
}
