/*
 * A screen that receives the exam list reply through showExams.
 */
package cn.miteren.retrofit.mvp.contract.exam;

import cn.miteren.bean.STExamsBean;
import cn.miteren.retrofit.base.BaseView;

public interface ExamView extends BaseView {
    void showExams(STExamsBean exams);
}
