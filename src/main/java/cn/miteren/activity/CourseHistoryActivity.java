/*
 * Shows the watch history as one flat list: each day's row is followed by indented rows for its
 * class hours. classHourIds runs parallel to the shown rows, so a click position maps straight to
 * a class hour id. The history is reloaded on every onResume, and each successful answer rebuilds
 * both lists together.
 */
package cn.miteren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.miteren.bean.CourseHistoryLookBean;
import cn.miteren.bean.SubjectLuboBean;
import cn.miteren.retrofit.mvp.contract.coursehistory.CourseHistoryView;
import cn.miteren.retrofit.presenter2.CourseHistoryPresenter;
import cn.miteren.zikaozhuntiku.R;

/**
 * 观看记录: each day with the class hours watched; a class hour opens its video.
 */
public class CourseHistoryActivity extends BaseActivity implements CourseHistoryView {
    private final CourseHistoryPresenter presenter = new CourseHistoryPresenter();
    /** The class hour of each row, null on a day's row. */
    private final List<String> classHourIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_history);
        ((ListView) findViewById(R.id.course_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Day rows hold null, so tapping a date heading does nothing; only class hour rows
                // open the player with their Id.
                if (classHourIds.get(position) != null) {
                    startActivity(new Intent(CourseHistoryActivity.this, VideoPlayActivity.class)
                            .putExtra("ClassHoursId", classHourIds.get(position)));
                }
            }
        });
        // Loading happens in onResume, which follows onCreate, so the first request is always made
        // after the view is attached.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCourseHistory();
    }

    @Override
    public void showCourseHistory(CourseHistoryLookBean history) {
        if (history.ResultCode != 0 || history.Data == null) {
            showMessage("" + history.Message);
            return;
        }
        List<String> rows = new ArrayList<>();
        // The ids are cleared next to building rows so the two stay in step. A day with two class
        // hours adds [null, id1, id2] against [day, title1, title2].
        classHourIds.clear();
        for (CourseHistoryLookBean.Data day : history.Data) {
            rows.add(day.TimeInfo);
            classHourIds.add(null);
            for (SubjectLuboBean.SubjectLuboData classHour : day.list) {
                rows.add("    " + classHour.Title);
                classHourIds.add(classHour.Id);
            }
        }
        showList(R.id.course_list, rows);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
