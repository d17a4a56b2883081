/*
 * A screen that receives the course history reply whole, beside BaseView's loading and message
 * callbacks.
 */
package cn.miteren.retrofit.mvp.contract.coursehistory;

import cn.miteren.bean.CourseHistoryLookBean;
import cn.miteren.retrofit.base.BaseView;

public interface CourseHistoryView extends BaseView {
    void showCourseHistory(CourseHistoryLookBean history);
}
