/*
 * Shows the user's notices with unread ones marked by a dot. A tap opens a notice's detail, a long
 * press deletes one, and the button deletes all. refresh rebuilds the rows from notices, so list
 * positions match positions in that list. A single delete stores its notice in deleting before
 * calling the presenter. The reply callbacks change the local list only when the server reports
 * ResultCode 0.
 */
package cn.miteren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.miteren.bean.AppointmentInfo;
import cn.miteren.bean.NoticeMessageBean;
import cn.miteren.retrofit.mvp.contract.like.LikeView;
import cn.miteren.retrofit.presenter2.LikePresenter;
import cn.miteren.zikaozhuntiku.R;

import com.google.gson.Gson;

/**
 * 通知: the user's notices; a tap opens one, a long press deletes it, the button deletes all.
 */
public class LikeActivity extends BaseActivity implements LikeView {
    private final LikePresenter presenter = new LikePresenter();
    private final List<NoticeMessageBean.NoticeMessageData> notices = new ArrayList<>();
    /**
     * The notice of the latest long press. onDeleteOne removes this object from notices when its
     * reply succeeds.
     */
    private NoticeMessageBean.NoticeMessageData deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        ListView list = (ListView) findViewById(R.id.like_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(LikeActivity.this, NoticeDetailActivity.class).putExtra("id", notices.get(position).Id));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleting = notices.get(position);
                presenter.deleteLike(deleting.Id);
                // Returning true consumes the long press, so the item click does not also open the
                // notice.
                return true;
            }
        });
        findViewById(R.id.delete_all_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteAllLikes();
            }
        });
        presenter.attachView(this);
        // Page 1 of the notices is loaded once, when the screen is created.
        presenter.loadLikes(1);
    }

    @Override
    public void showLikes(NoticeMessageBean likes) {
        // Clearing first means a null Data leaves an empty list instead of the old notices.
        notices.clear();
        if (likes.Data != null) {
            notices.addAll(likes.Data);
        }
        refresh();
    }

    private void refresh() {
        List<String> titles = new ArrayList<>();
        for (NoticeMessageBean.NoticeMessageData notice : notices) {
            // An IsRead of 0 marks the notice as unread with a leading dot.
            titles.add((notice.IsRead == 0 ? "● " : "") + notice.Title + "  " + notice.CreateTime);
        }
        showList(R.id.like_list, titles);
    }

    /** True when the reply says the deletion was done; otherwise its message is shown. */
    private boolean deleted(String json) {
        // The delete replies arrive as raw JSON and are read as AppointmentInfo only for
        // ResultCode and Message. The message is shown whether or not the delete succeeded.
        AppointmentInfo reply = new Gson().fromJson(json, AppointmentInfo.class);
        showMessage("" + reply.Message);
        return reply.ResultCode == 0;
    }

    @Override
    public void onDeleteAll(String json) {
        if (deleted(json)) {
            notices.clear();
            refresh();
        }
    }

    @Override
    public void onDeleteOne(String json) {
        if (deleted(json)) {
            // remove(Object) takes out the stored instance; if that notice is no longer in the
            // list, nothing changes.
            notices.remove(deleting);
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
