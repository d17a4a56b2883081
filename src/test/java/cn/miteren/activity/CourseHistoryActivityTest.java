/*
 * Loads the course history screen for a stored user and subject. The list flattens each day into a
 * date row followed by indented class-hour rows. Tapping a date row starts nothing, while tapping
 * a class-hour row starts an activity carrying that hour's ID.
 */
package cn.miteren.activity;

import static cn.miteren.Screens.rows;
import static cn.miteren.Screens.started;
import static cn.miteren.Screens.tapRow;
import static cn.miteren.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class CourseHistoryActivityTest {

    @Test
    public void daysWithTheirClassHoursAndAClassHourOpensItsVideo() {
        TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S101");
        CourseHistoryActivity history = Robolectric.buildActivity(CourseHistoryActivity.class).setup().get();
        idle();
        assertEquals(List.of("2026-12-10", "    第二章 认识世界和改造世界", "2026-12-08", "    第一章 物质世界和实践",
                "    第二章 认识世界和改造世界"), rows(history, R.id.course_list));

        // Row 0 is a date header, so the tap must start no activity.
        tapRow(history, R.id.course_list, 0);
        assertNull(started());
        // Row 3 is the first class hour under 2026-12-08, after rows 0 and 2 (date headers) and
        // row 1 (the class hour under 2026-12-10); its ID is CH11.
        tapRow(history, R.id.course_list, 3);
        assertEquals("CH11", started().getStringExtra("ClassHoursId"));
    }
}
