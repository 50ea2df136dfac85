/*
 * Builds the 32-cell, 4-column timetable as two parallel lists: list holds the cell texts and
 * status holds the checked flags (0 or 1). status is filled from the incoming codes through
 * OptionUtils.getChoose2, and taps flip the slot cells. On confirm the screen walks codes 1..21
 * back through the same mapping, so the returned string is in ascending code order whatever order
 * the taps came in.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.OptionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间表: the week's free-time grid that PtResumeActivity shows (header row "", 上午, 中午, 下午,
 * then 周一..周日), pre-checked from the `content` extra; a tap toggles a slot and 确定 returns the
 * checked free_time codes (1..21, see OptionUtils.getChoose2) comma-joined as `content`.
 */
public class ChoosePtTimeActivity extends BaseActivity {

    /**
     * Seven days times three slots; the last code, 21, maps to cell 31, the grid's last index.
     */
    private static final int CODES = 21;
    private List<String> list = new ArrayList<>();
    private List<Integer> status = new ArrayList<>();
    private BaseAdapter adapter;
    private Typeface iconfont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pt_time);
        setBackBtn();
        setTitle("选择时间表");
        setTitleR("确定");
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        String[] head = new String[]{"", "上午", "中午", "下午"};
        String[] week = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // 32 cells are 8 rows of 4. Cells 0 to 3 form the header, cells divisible by 4 hold the
        // day name (cell 8 gives week[8/4-1], 周二), and the rest are blank slots.
        for (int i = 0; i < 32; i++) {
            list.add(i < 4 ? head[i] : i % 4 == 0 ? week[i / 4 - 1] : " ");
            status.add(0);
        }
        String content = getIntent().getStringExtra("content");
        if (content != null && !"".equals(content)) {
            // Example: content "1,5" checks cells 5 and 10, that is 周一上午 and 周二中午; for code 5 the
            // mapping gives 4 + 4·1 + 1 + 1 = 10.
            for (String code : content.split(",")) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(code)), 1);
            }
        }
        GridView gridView = (GridView) findViewById(R.id.gridView_choosePtTime);
        adapter = new TableAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the slots toggle, not the header row or the day names.
                if (position > 4 && position % 4 != 0) {
                    status.set(position, 1 - status.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        StringBuilder content = new StringBuilder();
        // With cells 5 and 10 checked this builds "1,5"; with nothing checked the content extra is
        // an empty string.
        for (int code = 1; code <= CODES; code++) {
            if (status.get(OptionUtils.getChoose2(code)) == 1) {
                content.append(content.length() > 0 ? "," : "").append(code);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", content.toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter over list whose getView draws every cell; the checked mark is read from status at
     * the same position.
     */
    class TableAdapter extends ArrayAdapter<String> {
        TableAdapter() {
            super(ChoosePtTimeActivity.this, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The icon font is set only when a cell view is first inflated, since recycled
                // views already carry it.
                convertView = View.inflate(ChoosePtTimeActivity.this, R.layout.item_gridview_choosetime, null);
                ((TextView) convertView.findViewById(R.id.tv_choose)).setTypeface(iconfont);
            }
            TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
            tvItem.setText(list.get(position));
            // Same colours as PtResumeActivity: header blue, then alternating day rows.
            if (position < 4) {
                tvItem.setBackgroundColor(Color.parseColor("#95c5ef"));
            } else {
                // position / 4 is the row number: odd rows (周一, 周三, ...) are grey and even rows
                // are white.
                tvItem.setBackgroundColor(Color.parseColor(position / 4 % 2 == 1 ? "#EAEBEB" : "#FFFFFF"));
            }
            // Set on every bind, because a recycled view may still show another cell's mark.
            convertView.findViewById(R.id.tv_choose).setVisibility(status.get(position) == 1 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
