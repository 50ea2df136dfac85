/*
 * Shows collected job postings, each row holding a job title and a nested MyListView of resumes
 * favorited under that job. Tapping a nested resume opens ResumeActivity with the send id, resume
 * id, job id and title. Long-pressing one stores its id in collect_id and shows a confirm dialog
 * for which this adapter is itself the click and dismiss listener. On confirm, doPostDelete posts
 * the stored id with the saved api token, and when the response parses as success it removes the
 * matching favorite from list and refreshes. collect_id is shared state, so the flow depends on
 * the order long-press, confirm, response.
 */
package com.galvazo.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.activity.ResumeActivity;
import com.galvazo.ywkjee.model.CollectPOJO;
import com.galvazo.ywkjee.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewCollectAdapter extends BaseRecyclerAdapter<MyRecyclerViewCollectAdapter.SimpleAdapterViewHolder>
        implements OnItemClickListener,OnDismissListener {
    private List<CollectPOJO.DataBean> list;
    /**
     * Overwritten on every bind, so after binding it holds only the last bound row's favorites;
     * the same holds for myListViewCollectAdapter.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> listFavorite=new ArrayList<>();
    private Context context;
    private MyListViewCollectAdapter myListViewCollectAdapter;
    private AlertView alertDelete;
    private String api_token;
    private String collect_id;

    public MyRecyclerViewCollectAdapter(List<CollectPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        // The token is read once from the "user" preferences and is an empty string if absent; a
        // token stored later is not seen by this instance.
        api_token = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
        // One dialog is built here and reused for every long-press; the adapter is passed as both
        // its item-click listener and its dismiss listener.
        alertDelete = new AlertView("提示", "请确认是否删除", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, this).setCancelable(true)
                .setOnDismissListener(this);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        final CollectPOJO.DataBean data = list.get(i);
        holder.textViewCollectTitle.setText(data.getJob_title());
        // Each bind builds a fresh nested adapter over this job's favorites, so the nested rows
        // line up with data.getResume_favorite().
        listFavorite = data.getResume_favorite();
        myListViewCollectAdapter = new MyListViewCollectAdapter(context, listFavorite);
        holder.myListViewCollect.setAdapter(myListViewCollectAdapter);
        holder.myListViewCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same favorites list the nested adapter was built from, so
                // the tapped row and the favorite read here match.
                String send_id = data.getResume_favorite().get(position).getId();
                String resume_id = data.getResume_favorite().get(position).getResume_id();
                String job_id = data.getId();
                String job_title = data.getJob_title();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("have_nor", "0");
                bundle.putString("from", "NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
            }
        });

        holder.myListViewCollect.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Overwritten at each long-press, so the favorite pressed last is the one deleted
                // on confirm; returning true consumes the event so the plain click does not also
                // fire.
                collect_id = data.getResume_favorite().get(position).getId();
                alertDelete.show();
                return true;
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<CollectPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_collect, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    //重新加载所有数据
    public void reloadAll(List<CollectPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        this.notifyDataSetChanged();
    }

    //插入一个item
    public void insert(CollectPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    //移除一个item
    public void remove(int position) {
        remove(list, position);
    }

    //清空
    public void clear() {
        clear(list);
    }

    public CollectPOJO.DataBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;
        private TextView textViewCollectTitle;
        private MyListView myListViewCollect;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                textViewCollectTitle = (TextView) itemView.findViewById(R.id.textView_collectTitle);
                myListViewCollect = (MyListView) itemView.findViewById(R.id.myListView_collect);
            }
        }
    }


    @Override
    public void onItemClick(Object o, int position) {
        // Matches by identity with the single dialog; position 0 starts the delete, any other
        // position only dismisses.
        if (o == alertDelete) {
            if (position == 0) {
                //执行删除操作，刷新
                doPostDelete();

            } else {
                alertDelete.dismiss();

            }
        }
    }

    private void doPostDelete() {

        String urlDelete = "https://www.offer-portal.example/api/v1/resume_favorite/delete";
        Log.i("----->",collect_id);
        // Sends the id as a form parameter with a bearer Authorization header built from the
        // stored token.
        OkHttpUtils
                .post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", collect_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only a toast is shown; list and the nested lists are
                        // left unchanged.
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides success; only a true result removes the favorite
                        // locally.
                        Boolean getJson = ParseJson.parse(context, response);
                        if (getJson) {
                            // Searches every job's favorites for the deleted id; the break right
                            // after remove stops the for-each on the list just modified, which
                            // would otherwise throw ConcurrentModificationException. Only the
                            // first match per job is removed, but the outer loop still visits all
                            // jobs.
                            for (CollectPOJO.DataBean data : list) {
                                for (CollectPOJO.DataBean.ResumeFavoriteBean favorite : data.getResume_favorite()) {
                                    if (collect_id.equals(favorite.getId())) {
                                        data.getResume_favorite().remove(favorite);
                                        break;
                                    }
                                }
                            }
                            // One full refresh rebinds every row, which rebuilds each nested
                            // adapter from the trimmed lists.
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Dismissing the dialog needs no extra work; collect_id keeps its last value until the next
     * long-press.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
