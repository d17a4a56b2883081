/*
 * A screen that receives the past exam records reply whole.
 */
package cn.miteren.retrofit.mvp.contract.history;

import cn.miteren.bean.UserHistoryExamRecordBean;
import cn.miteren.retrofit.base.BaseView;

public interface HistoryRecordView extends BaseView {
    void showHistoryRecords(UserHistoryExamRecordBean records);
}
