/*
 * Follows a test record from the history list into the resumed paper. Each list row shows title,
 * score and time. Tapping a record starts the continue screen with the record ID, and that intent
 * is fed to ContinuePaperActivity, which loads the saved position, title and section rules from
 * the backend.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.rows;
import static cn.miteren.Screens.started;
import static cn.miteren.Screens.tapRow;
import static cn.miteren.Screens.text;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryToPaperTest {

    @Test
    public void aRecordResumesItsPaper() {
        TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "examId", "E100");
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S101");
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        idle();
        List<String> rows = rows(history, R.id.history_list);
        assertEquals(3, rows.size());
        assertEquals("2023年4月马原真题  72分  2026-11-02 20:15", rows.get(0));

        tapRow(history, R.id.history_list, 0);
        // started() returns the intent the tap launched; it is reused unchanged to build the next
        // screen.
        Intent resume = started();
        assertEquals("H1", resume.getStringExtra("ID"));
        ContinuePaperActivity paper = Robolectric.buildActivity(ContinuePaperActivity.class, resume).setup().get();
        idle();
        assertEquals("上次做到第3题", text(paper, R.id.last_index));
        assertEquals("2023年4月马原真题", text(paper, R.id.paper_title));
        // There is one line per section: name, scoring text, then the question count in
        // parentheses.
        assertEquals("单项选择题：每小题1分，共30分（2题）\n论述题：共20分（1题）", text(paper, R.id.paper_rules));
    }
}
