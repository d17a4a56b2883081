/*
 * Shows one notice. Its id comes from the "id" extra, the presenter loads it, and showNoticeDetail
 * fills in the title, time and content. On a nonzero ResultCode or missing Data, only the server
 * message is shown and the text views keep their layout text. The presenter is detached in
 * onDestroy.
 */
package cn.miteren.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.miteren.bean.TongZhiDetailsNewBean;
import cn.miteren.retrofit.mvp.contract.notice.NoticeDetailView;
import cn.miteren.retrofit.presenter2.NoticeDetailPresenter;
import cn.miteren.zikaozhuntiku.R;

/**
 * 通知详情
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView {
    private final NoticeDetailPresenter presenter = new NoticeDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        presenter.attachView(this);
        presenter.loadNoticeDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void showNoticeDetail(TongZhiDetailsNewBean detail) {
        if (detail.ResultCode != 0 || detail.Data == null) {
            showMessage("" + detail.Message);
            return;
        }
        ((TextView) findViewById(R.id.notice_title)).setText(detail.Data.Title);
        ((TextView) findViewById(R.id.notice_time)).setText(detail.Data.CreateTime);
        ((TextView) findViewById(R.id.notice_content)).setText(detail.Data.MessContent);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
