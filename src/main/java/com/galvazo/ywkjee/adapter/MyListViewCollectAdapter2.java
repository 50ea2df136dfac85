/*
 * Shows the same saved-résumé rows as MyListViewCollectAdapter, but each row sits inside a
 * SwipeLayout, using the swipe library's BaseSwipeAdapter. That base class calls generateView to
 * build a new row and fillValues to put data into a new or reused row. So generateView sets up
 * only the parts that do not depend on the item, and fillValues looks up its views by id on every
 * call instead of through a holder. reloadAll edits the held list and tells the view to redraw.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.model.CollectPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 收藏
 */
public class MyListViewCollectAdapter2 extends BaseSwipeAdapter {
    private LayoutInflater inflater = null;
    /**
     * This is the constructor's list object, not a copy, so reloadAll also changes the caller's
     * list.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private Context context;


    public MyListViewCollectAdapter2(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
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
        // The position serves as the id, so ids move when the list is reloaded.
        return position;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same id. The base adapter uses it to find the SwipeLayout in each
        // row, so item_recyclerview_receiveresume2 must contain R.id.swipe.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // The row is inflated with a null parent, so the layout params on the root of the row
        // layout are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_receiveresume2, null);
        final SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(getSwipeLayoutResourceId(position));
        // A tap on an opened row closes it again.
        swipeLayout.setClickToClose(true);
        itemView.findViewById(R.id.trash).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the trash view shows a short toast.
                        Toast.makeText(context, "click delete", Toast.LENGTH_SHORT).show();
                    }
                });

        return itemView;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // The views are found by id on each call. This works for new rows and for rows the base
        // adapter reuses.
        CollectPOJO.DataBean.ResumeFavoriteBean data = list.get(position);
        ImageView imageViewResumeAvatar = (ImageView) convertView.findViewById(R.id.imageView_resume_avatar);
        TextView textViewResumeName = (TextView) convertView.findViewById(R.id.textView_resume_name);
        TextView textViewResumeData = (TextView) convertView.findViewById(R.id.textView_resume_data);
        TextView textViewResumeTime = (TextView) convertView.findViewById(R.id.textView_resume_time);
        TextView textViewResumeIntention = (TextView) convertView.findViewById(R.id.textView_resume_intention);
        TextView textViewResumeStatus = (TextView) convertView.findViewById(R.id.textView_resume_status);

        String sex;
        // Only "1" gives 男. Any other value, including null, gives 女.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        // An empty avatar name loads the bundled default image. Any other value is appended to the
        // fixed upload address. Both are cut to a circle by CircleTransform.
        if (!"".equals(data.getAvatar())) {
            Picasso.with(context).load("http://www.jobsite.example/upload/" + data.getAvatar()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else {
            Picasso.with(context).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewResumeName.setText(data.getName());
        // For example, sex "1" and age 30 give "男 | 30岁 | " followed by the education and home
        // address names.
        textViewResumeData.setText(sex + " | " + data.getAge() + "岁 | " + data.getEducation_name() + " | " + data.getHomeaddress_name());
        textViewResumeTime.setText(data.getTime());
        textViewResumeIntention.setText("意向: " + data.getIntentionjobs());

    }

    /**
     * isClear true replaces the rows with totaList, and false appends them. notifyDataSetChanged
     * then asks the base adapter to bind the rows again.
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

}
