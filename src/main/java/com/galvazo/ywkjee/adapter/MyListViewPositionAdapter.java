package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * First level of the area/position lists (Listview2Activity), one name per row.
 */
public class MyListViewPositionAdapter extends MyListViewNameAdapter<AllPostionPOJO.DataBean> {

    /**
     * The first-level list passed in backs the rows and is changed in place by reloadAll.
     */
    public MyListViewPositionAdapter(Context context, List<AllPostionPOJO.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean item) {
        return item.getName();
    }
}
