/*
 * Base ArrayAdapter that inflates item_listview_name, reuses convertView, and sets the label to
 * getName of the item. reloadAll changes the same list object the adapter holds.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvazo.ywkjee.R;

import java.util.List;

/**
 * A list that shows one name per row; subclasses say which name.
 */
public abstract class MyListViewNameAdapter<T> extends ArrayAdapter<T> {
    private List<T> list;

    public MyListViewNameAdapter(Context context, List<T> list) {
        // Resource 0 is never used, because getView inflates its own layout.
        super(context, 0, list);
        this.list = list;
    }

    protected abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_listview_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_listView_name)).setText(getName(list.get(position)));
        return convertView;
    }

    /**
     * With isClear false, items are appended; the caller's original list is changed in place.
     */
    public void reloadAll(List<T> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
}
