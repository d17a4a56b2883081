/*
 * Resumes a paper record. The record ID arrives in the "ID" extra and goes to the presenter, whose
 * answers come back through showLastDetail and showPaperRules. The presenter is attached before
 * the first load and detached in onDestroy before the activity goes away.
 */
package cn.miteren.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.miteren.bean.GetLastDetail;
import cn.miteren.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.retrofit.mvp.contract.history.ContinuePaperView;
import cn.miteren.retrofit.presenter2.ContinuePaperPresenter;
import cn.miteren.zikaozhuntiku.R;

/**
 * 继续答题: where the record stopped, then the paper's title and rules.
 */
public class ContinuePaperActivity extends BaseActivity implements ContinuePaperView {
    private final ContinuePaperPresenter presenter = new ContinuePaperPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_paper);
        presenter.attachView(this);
        presenter.loadLastDetail(getIntent().getStringExtra("ID"));
    }

    /**
     * lastQuestionIndex counts from 0, so an index of 4 is shown as question 5.
     */
    @Override
    public void showLastDetail(GetLastDetail detail, int lastQuestionIndex) {
        ((TextView) findViewById(R.id.last_index)).setText("上次做到第" + (lastQuestionIndex + 1) + "题");
    }

    @Override
    public void showPaperRules(GetPaperRuleQuestionsInfo rules) {
        // A nonzero ResultCode or missing Data shows the server message and leaves the title and
        // rules untouched. The "" prefix turns a null Message into the text "null" instead of
        // failing.
        if (rules.ResultCode != 0 || rules.Data == null) {
            showMessage("" + rules.Message);
            return;
        }
        ((TextView) findViewById(R.id.paper_title)).setText(rules.Data.TestPaper.Title);
        StringBuilder text = new StringBuilder();
        // Each rule group gives one line of title, content and question count; a group with 20
        // questions ends its line with （20题）. trim drops the newline after the last line.
        for (GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions group : rules.Data.PaperRuleQuestions) {
            text.append(group.PaperRule.Title).append("：").append(group.PaperRule.Content)
                    .append("（").append(group.Questions.size()).append("题）\n");
        }
        ((TextView) findViewById(R.id.paper_rules)).setText(text.toString().trim());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
