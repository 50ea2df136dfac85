package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Second level of the area/position lists (Listview3Activity), one name per row.
 */
public class MyListViewPosition2Adapter extends MyListViewNameAdapter<AllPostionPOJO.DataBean.NextsBeanX> {

    /**
     * The second-level list passed in becomes the rows; reloadAll changes it in place.
     */
    public MyListViewPosition2Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean.NextsBeanX item) {
        return item.getName();
    }
}
