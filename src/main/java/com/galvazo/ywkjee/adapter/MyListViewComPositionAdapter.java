package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.galvazo.ywkjee.model.HomepagePOJO;

import java.util.List;

/**
 * The company's open jobs on its homepage, one title per row.
 */
public class MyListViewComPositionAdapter extends MyListViewNameAdapter<HomepagePOJO.DataBean.CompanyJobBean> {

    /**
     * The given list is used as the rows themselves; reloadAll clears or extends the caller's
     * list.
     */
    public MyListViewComPositionAdapter(Context context, List<HomepagePOJO.DataBean.CompanyJobBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(HomepagePOJO.DataBean.CompanyJobBean item) {
        return item.getJob_title();
    }
}
