/*
 * Shows four unread counts from the user's state. The counts are reloaded on every onResume, so
 * coming back from the notice list shows fresh numbers. The notice count's text view also works as
 * the button to LikeActivity.
 */
package cn.miteren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.miteren.bean.AppUserStateResultBean;
import cn.miteren.retrofit.mvp.contract.message.MessageView;
import cn.miteren.retrofit.presenter2.MessagePresenter;
import cn.miteren.zikaozhuntiku.R;

/**
 * 消息: the unread counts of the user's messages; the notices open the notice list.
 */
public class MessageActivity extends BaseActivity implements MessageView {
    private final MessagePresenter presenter = new MessagePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.inform_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, LikeActivity.class));
            }
        });
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMessages();
    }

    @Override
    public void showUserState(AppUserStateResultBean state) {
        if (state.ResultCode != 0 || state.Data == null) {
            showMessage("" + state.Message);
            return;
        }
        // On failure the method returns early, so the four labels keep whatever they showed
        // before.
        count(R.id.total_count, "全部未读", state.Data.TotalMessage);
        count(R.id.order_count, "订单", state.Data.Order);
        count(R.id.inform_count, "通知", state.Data.Inform);
        count(R.id.comment_count, "评论", state.Data.Comment);
    }

    /**
     * A missing info shows a count of 0 and no extra text. Otherwise the count is followed by two
     * spaces and Info, when Info is present, for example 通知：3 followed by the info text.
     */
    private void count(int textId, String label, AppUserStateResultBean.AppUserStateResultBeanData.AppUserStateResultInfor info) {
        ((TextView) findViewById(textId)).setText(label + "：" + (info == null ? 0 : info.Count)
                + (info == null || info.Info == null ? "" : "  " + info.Info));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
