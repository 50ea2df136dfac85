/*
 * Supplies the filter bar, one menu per title. Menu 0 is a two-column province-then-city picker
 * built from province.json; every other menu is a plain list of the labels from options(position),
 * which DropMenu2Adapter overrides. Every click ends in choose, which writes the shared FilterUrl
 * singleton first and then calls the listener, so the listener can read FilterUrl as well as its
 * arguments.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.galvazo.ywkjee.Util.DensityUtil;
import com.galvazo.ywkjee.Util.GetJsonDataUtil;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.entity.FilterUrl;
import com.galvazo.ywkjee.model.AllPostionPOJO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 简历搜索的筛选菜单 (SearchdetailsActivity): 工作地区 (province.json: province, then city), 经验, 学历, 更多.
 * A choice is written to FilterUrl (position, positionTitle and, for the area, positionTid), then onFilterDone
 * is called.
 */
public class DropMenuAdapter implements MenuAdapter {
    private final Context context;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.context = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /** The labels behind menus 1 to 3. */
    protected String[] options(int position) {
        // Called only for positions other than 0; any position besides 1 or 2 gets a one-entry
        // list.
        return position == 1 ? OptionUtils.EXP : position == 2 ? OptionUtils.EDU : new String[]{"搜索器"};
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every menu gets the same 80dp bottom margin, converted to pixels for the current screen
        // density.
        return DensityUtil.dip2px(context, 80);
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        if (position != 0) {
            // final so that the click handler can map a row index back to its label.
            final List<String> labels = Arrays.asList(options(position));
            return list(labels, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    choose(position, labels.get(i), null);
                }
            });
        }
        // A null or empty file yields no provinces, leaving the left column empty.
        String json = new GetJsonDataUtil().getJson(context, "province.json");
        final List<AllPostionPOJO.DataBean> provinces = json == null || "".equals(json)
                ? new ArrayList<AllPostionPOJO.DataBean>() : new Gson().fromJson(json, AllPostionPOJO.class).getData();
        List<String> names = new ArrayList<String>();
        for (AllPostionPOJO.DataBean p : provinces) names.add(p.getName());
        // cityNames and cities are filled together in the same order, so row i of the city column
        // is cities.get(i); cityAdapter wraps cityNames directly.
        final List<String> cityNames = new ArrayList<String>();
        final List<AllPostionPOJO.DataBean.NextsBeanX> cities = new ArrayList<AllPostionPOJO.DataBean.NextsBeanX>();
        final ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, cityNames);
        LinearLayout area = new LinearLayout(context);
        area.addView(list(names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                AllPostionPOJO.DataBean p = provinces.get(i);
                cities.clear();
                cityNames.clear();
                // A province without cities is chosen at once with its own cid; otherwise the
                // right column is filled and nothing is chosen until a city is clicked.
                if (p.getNexts() == null || p.getNexts().isEmpty()) {
                    choose(0, p.getName(), p.getCid());
                } else {
                    cities.addAll(p.getNexts());
                    for (AllPostionPOJO.DataBean.NextsBeanX c : cities) cityNames.add(c.getName());
                }
                // Runs even when the lists were only cleared, so the cities of an earlier province
                // disappear.
                cityAdapter.notifyDataSetChanged();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ListView cityList = list(cityNames, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                choose(0, cities.get(i).getName(), cities.get(i).getCid());
            }
        });
        cityList.setAdapter(cityAdapter);
        cityList.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        // Width 0 with weight 1 on both columns splits the row into equal halves.
        area.addView(cityList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return area;
    }

    private ListView list(List<String> labels, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(listener);
        return listView;
    }

    /**
     * tid is null for menus 1 to 3; positionTid then keeps the last area code, and the listener
     * gets "" in place of null.
     */
    private void choose(int position, String title, String tid) {
        FilterUrl.instance().position = position;
        FilterUrl.instance().positionTitle = title;
        if (tid != null) {
            FilterUrl.instance().positionTid = tid;
        }
        onFilterDoneListener.onFilterDone(position, title, tid == null ? "" : tid);
    }
}
