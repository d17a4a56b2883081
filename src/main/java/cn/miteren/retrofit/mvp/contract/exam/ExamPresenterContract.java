/*
 * A presenter that loads the app config and the exam list for its attached view.
 */
package cn.miteren.retrofit.mvp.contract.exam;

import cn.miteren.retrofit.base.BasePresenter;

public interface ExamPresenterContract extends BasePresenter {
    void loadAppConfig();

    void loadExams();
}
