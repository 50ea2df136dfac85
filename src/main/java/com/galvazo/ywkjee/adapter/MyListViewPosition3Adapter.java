/*
 * Labels each NextsBean, the innermost level of AllPostionPOJO, with its name, using
 * MyListViewNameAdapter's row layout.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.galvazo.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Third level of the area/position lists (Listview4Activity), one name per row.
 */
public class MyListViewPosition3Adapter extends MyListViewNameAdapter<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> {

    public MyListViewPosition3Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean.NextsBeanX.NextsBean item) {
        return item.getName();
    }
}
