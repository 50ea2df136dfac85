/*
 * Lists a résumé's language entries, one row per ResumeLangBean, in the item_listview_language2
 * layout. getView reuses rows through a ButterKnife-bound ViewHolder kept in the tag. It writes
 * the language name into the first text and a " | "-joined degree and level into the second.
 * reloadAll refreshes the list, which is the constructor's own object.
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

public class MyListViewLanguageAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<ResumePOJO.DataBean.ResumeLangBean> list = null;

    public MyListViewLanguageAdapter(Context context, List<ResumePOJO.DataBean.ResumeLangBean> list) {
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
        // The position serves as the id, so ids change after a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumePOJO.DataBean.ResumeLangBean data = list.get(position);
        ViewHolder mHolder;
        // A new row is inflated and bound once. After that, the holder comes back from the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.inject(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Degrees 1, 2 and 3 map to 入门, 熟练 and 精通. Any other number leaves degree empty, which
        // removes its part below.
        String degree = "";
        if (data.getDegree() == 1) {
            degree = "入门";
        } else if (data.getDegree() == 2) {
            degree = "熟练";
        } else if (data.getDegree() == 3) {
            degree = "精通";
        }
        mHolder.itemListViewData.setText(data.getLanguage_name());
        // There are four cases. Degree 2 with level "X" gives "  |  熟练  |  X". A degree alone
        // gives "  |  熟练". A level alone gives "  |  X". Neither sets empty text, so a reused row
        // keeps no older value.
        if (!"".equals(degree)) {
            if (!"".equals(data.getLevel_name())) {
                mHolder.itemListViewData2.setText("  |  " + degree + "  |  " + data.getLevel_name());
            } else {
                mHolder.itemListViewData2.setText("  |  " + degree);
            }
        } else {
            if (!"".equals(data.getLevel_name())) {
                mHolder.itemListViewData2.setText("  |  " + data.getLevel_name());
            } else {
                mHolder.itemListViewData2.setText("");
            }
        }
        return convertView;
    }


    /**
     * isClear true empties the list before appending totaList, and false appends to it.
     * notifyDataSetChanged then redraws the rows.
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeLangBean> totaList, boolean isClear) {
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
