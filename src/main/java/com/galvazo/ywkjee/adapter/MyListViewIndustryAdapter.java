/*
 * Labels each industry row with its opt_name, using the shared name-row layout of
 * MyListViewNameAdapter.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.galvazo.ywkjee.model.IndustryPOJO;

import java.util.List;

/**
 * Industries (industry.json), one name per row.
 */
public class MyListViewIndustryAdapter extends MyListViewNameAdapter<IndustryPOJO.DataBean> {

    public MyListViewIndustryAdapter(Context context, List<IndustryPOJO.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(IndustryPOJO.DataBean item) {
        return item.getOpt_name();
    }
}
