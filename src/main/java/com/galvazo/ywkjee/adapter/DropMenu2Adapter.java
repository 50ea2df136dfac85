package com.galvazo.ywkjee.adapter;

import android.content.Context;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.galvazo.ywkjee.Util.OptionUtils;

/**
 * 兼职简历搜索的筛选菜单 (PtSearchdetailsActivity): 工作地区, 兼职类型 (the labels of PtjobCreateActivity's
 * picker, and 类型不限 for all; read back through OptionUtils.optionSortNo), 学历, 更多 (空闲时间).
 */
public class DropMenu2Adapter extends DropMenuAdapter {
    /**
     * Keep these labels identical to PtjobCreateActivity's picker: the choice is read back by
     * label. Index 0 stands for no type filter.
     */
    private static final String[] SORT = {"类型不限", "传单/举牌", "促销/导购", "销售/业务", "服务员/店员",
            "礼仪/模特", "文员/客服", "快递/配送", "老师/家教",
            "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保",
            "其它"};

    public DropMenu2Adapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    protected String[] options(int position) {
        // Menu 3 offers a single entry.
        return position == 1 ? SORT : position == 2 ? OptionUtils.EDU : new String[]{"空闲时间"};
    }
}
