/*
 * Pages through the user's paper records for the subject from AppUtils.getSubjectId, PAGE_SIZE at
 * a time, and appends each page to what is shown. records and rows grow together, so a list
 * position indexes the record whose ID goes to ContinuePaperActivity under "ID". The more button
 * raises page before it asks, so the first press requests page 2.
 */
package cn.miteren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.miteren.bean.UserHistoryExamRecordBean;
import cn.miteren.retrofit.mvp.contract.history.HistoryRecordView;
import cn.miteren.retrofit.presenter2.HistoryRecordPresenter;
import cn.miteren.utils.AppUtils;
import cn.miteren.zikaozhuntiku.R;

/**
 * 历史记录: the stored subject's paper records, a page at a time; a record resumes its paper.
 */
public class HistoryRecordActivity extends BaseActivity implements HistoryRecordView {
    private static final int PAGE_SIZE = 10;
    private final HistoryRecordPresenter presenter = new HistoryRecordPresenter();
    /**
     * Parallel to rows: index i of both lists is the same record. Neither list is ever cleared, so
     * both only grow.
     */
    private final List<UserHistoryExamRecordBean.Data> records = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    /**
     * Pages count from 1, and the first load in onCreate uses page 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        ((ListView) findViewById(R.id.history_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(HistoryRecordActivity.this, ContinuePaperActivity.class)
                        .putExtra("ID", records.get(position).ID));
            }
        });
        findViewById(R.id.more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-increment raises the page before the call, so successive presses ask for
                // pages 2, 3, 4.
                presenter.loadHistoryRecords(AppUtils.getSubjectId(), ++page, PAGE_SIZE);
            }
        });
        presenter.attachView(this);
        presenter.loadHistoryRecords(AppUtils.getSubjectId(), page, PAGE_SIZE);
    }

    @Override
    public void showHistoryRecords(UserHistoryExamRecordBean bean) {
        if (bean.ResultCode != 0 || bean.Data == null) {
            showMessage("" + bean.Message);
            return;
        }
        // Appending keeps the earlier pages. The whole accumulated list is set on the ListView
        // again after each page.
        for (UserHistoryExamRecordBean.Data record : bean.Data) {
            records.add(record);
            // A row reads the title, the score followed by 分, and the creation time, each
            // separated by two spaces.
            rows.add(record.PaperTitle + "  " + record.UserScore + "分  " + record.CreateTime);
        }
        showList(R.id.history_list, rows);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
