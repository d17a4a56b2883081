/*
 * Home screen. While it exists it is registered with SysApplication under "mainActivity". It wires
 * four buttons to other screens and asks the presenter for the app config; showExams receives the
 * exam list. Tapping an exam passes its ID and an intent for the history records screen to
 * AppHelper.openSubjectAndStart.
 */
package cn.miteren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.miteren.application.SysApplication;
import cn.miteren.bean.STExamsBean;
import cn.miteren.retrofit.AppHelper;
import cn.miteren.retrofit.mvp.contract.exam.ExamView;
import cn.miteren.retrofit.presenter2.ExamPresenter;
import cn.miteren.utils.AppUtils;
import cn.miteren.zikaozhuntiku.R;

/**
 * 首页: the app config, then the exams to enter; buttons to the other screens.
 */
public class MainActivity extends BaseActivity implements ExamView {
    private final ExamPresenter presenter = new ExamPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is removed in onDestroy, so SysApplication.hasActivity("mainActivity") reports
        // this screen from here until its destruction.
        SysApplication.getInstance().addActivity("mainActivity");
        setContentView(R.layout.activity_main);
        opens(R.id.verify_button, VerifyActivity.class);
        opens(R.id.message_button, MessageActivity.class);
        opens(R.id.course_history_button, CourseHistoryActivity.class);
        opens(R.id.crowdfund_button, CrowdfundActivity.class);
        presenter.attachView(this);
        presenter.loadAppConfig();
        // TextUtils.isEmpty covers both null and "", so either one skips push tag registration.
        if (!TextUtils.isEmpty(AppUtils.getUsername())) {
            AppHelper.registerJPushTags();
        }
    }

    /**
     * screen is final so the listener can capture it; each button starts its screen with a plain
     * intent.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    public void showExams(final STExamsBean exams) {
        if (exams.ResultCode != 0 || exams.Data == null) {
            showMessage("" + exams.Message);
            return;
        }
        List<String> names = new ArrayList<>();
        for (STExamsBean.Data exam : exams.Data) {
            names.add(exam.Name);
        }
        showList(R.id.exam_list, names);
        ((ListView) findViewById(R.id.exam_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppHelper.openSubjectAndStart(exams.Data.get(position).ID, MainActivity.this,
                        new Intent(MainActivity.this, HistoryRecordActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        SysApplication.getInstance().removeActivity("mainActivity");
        super.onDestroy();
    }
}
