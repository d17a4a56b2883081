/*
 * Resuming a paper: showLastDetail gets the reply and the question index as separate arguments,
 * and showPaperRules gets the paper's rules.
 */
package cn.miteren.retrofit.mvp.contract.history;

import cn.miteren.bean.GetLastDetail;
import cn.miteren.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.retrofit.base.BaseView;

public interface ContinuePaperView extends BaseView {
    void showLastDetail(GetLastDetail detail, int lastQuestionIndex);

    void showPaperRules(GetPaperRuleQuestionsInfo rules);
}
