/*
 * Lists a résumé's skills, one row per ResumeSkillBean. It reuses the two-text language row layout
 * and the ButterKnife holder kept in each row's tag. The first text shows the skill name and the
 * second the degree label. reloadAll refreshes the list, which is the constructor's own object.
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

public class MyListViewSkillAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<ResumePOJO.DataBean.ResumeSkillBean> list = null;

    public MyListViewSkillAdapter(Context context, List<ResumePOJO.DataBean.ResumeSkillBean> list) {
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position serves as the id, so ids shift after a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumePOJO.DataBean.ResumeSkillBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            // This is the same layout the language list uses, so the holder's two ids come from
            // item_listview_language2.
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.inject(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        String degree = "";
        // Degree 1 gives 入门, 2 gives 熟练 and 3 gives 精通. For example, degree 3 shows "  |  精通". Any
        // other value leaves degree empty, and the second text is then cleared so a reused row
        // keeps no older label.
        if (data.getDegree() == 1) {
            degree = "入门";
        } else if (data.getDegree() == 2) {
            degree = "熟练";
        } else if (data.getDegree() == 3) {
            degree = "精通";
        }
        mHolder.itemListViewData.setText(data.getSkillname());
        if (!"".equals(degree)) {
            mHolder.itemListViewData2.setText("  |  " + degree);
        } else {
            mHolder.itemListViewData2.setText("");
        }
        return convertView;
    }


    /**
     * isClear true replaces the contents with totaList, and false appends to them.
     * notifyDataSetChanged then redraws the list.
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeSkillBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }


    class ViewHolder {
        @InjectView(R.id.item_listView_data)
        TextView itemListViewData;
        @InjectView(R.id.item_listView_data2)
        TextView itemListViewData2;
    }
}
