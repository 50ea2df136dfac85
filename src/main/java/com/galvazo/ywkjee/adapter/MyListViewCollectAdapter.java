/*
 * Feeds a ListView with saved résumé favorites, one row per ResumeFavoriteBean from a list the
 * adapter keeps by reference. getView inflates or reuses a row, keeps its views in a
 * ButterKnife-bound ViewHolder stored as the row's tag, and fills in the avatar, name, summary
 * line, time and intention. reloadAll edits that same list and tells the view to redraw.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.model.CollectPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 收藏
 */
public class MyListViewCollectAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * This is the constructor's list object itself, so reloadAll's clear and addAll also change
     * the caller's list.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private Context context;


    public MyListViewCollectAdapter(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
        this.list = list;
        this.context = context;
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
        // The position serves as the id, so ids shift whenever reloadAll changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectPOJO.DataBean.ResumeFavoriteBean data = list.get(position);
        ViewHolder mHolder;
        // A null convertView means there is no row to reuse, so one is inflated, a new holder is
        // bound and stored in the tag. A reused row returns its holder through getTag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_recyclerview_receiveresume, parent, false);
            ButterKnife.inject(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        String sex;
        // Only the string "1" gives 男. Any other value, null included, gives 女.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        // An empty avatar name loads the bundled default image. Any other value, null included, is
        // appended to the fixed upload address. Both are cropped through CircleTransform.
        if (!"".equals(data.getAvatar())) {
            Picasso.with(context).load("http://www.jobsite.example/upload/" + data.getAvatar()).transform(new CircleTransform()).into(mHolder.imageViewResumeAvatar);
        } else {
            Picasso.with(context).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(mHolder.imageViewResumeAvatar);
        }
        mHolder.textViewResumeName.setText(data.getName());
        // For example, sex "1" and age 25 give "男 | 25岁 | " followed by the education name, " | "
        // and the home address name.
        mHolder.textViewResumeData.setText(sex + " | " + data.getAge() + "岁 | " + data.getEducation_name() + " | " + data.getHomeaddress_name());
        mHolder.textViewResumeTime.setText(data.getTime());
        mHolder.textViewResumeIntention.setText("意向: " + data.getIntentionjobs());
        return convertView;
    }


    /**
     * With isClear true the list is emptied before totaList is appended, replacing the rows. With
     * false the items are added after the current ones. notifyDataSetChanged makes the ListView
     * ask again for the count and the rows.
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }


    class ViewHolder {
        @InjectView(R.id.imageView_resume_avatar)
        ImageView imageViewResumeAvatar;
        @InjectView(R.id.textView_resume_name)
        TextView textViewResumeName;
        @InjectView(R.id.textView_resume_data)
        TextView textViewResumeData;
        @InjectView(R.id.textView_resume_time)
        TextView textViewResumeTime;
        @InjectView(R.id.textView_resume_intention)
        TextView textViewResumeIntention;
        @InjectView(R.id.textView_resume_status)
        TextView textViewResumeStatus;
    }
}
