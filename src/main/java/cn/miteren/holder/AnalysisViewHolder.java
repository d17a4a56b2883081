/*
 * Holds the child views of one analysis item. They are looked up once, when the holder is built
 * from the item's root view, and the fields are read afterward instead of searching again. The
 * fields cover the text views, a ListViewOnMeasure, two root layouts, an EditText and two more
 * text views.
 */
package cn.miteren.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.view.ListViewOnMeasure;
import cn.miteren.zikaozhuntiku.R;

/**
 * Description:解析ViewHolder
 */
public class AnalysisViewHolder {


    public TextView createTimeText;

    public TextView sourceText;

    public TextView contentText;

    public TextView approveText;
    public TextView noApproveText;
    public TextView updateText;
    public TextView deleteText;

    public ListViewOnMeasure analysisListView;

    public LinearLayout rootLayout;

    public LinearLayout rootLayout2;

    public EditText editText;

    public TextView confirmUpdateText;
    public TextView cancelUpdateText;

    /**
     * Each lookup is cast to a fixed widget type. A layout that puts a different widget under one
     * of these ids throws ClassCastException here, and an id missing from the layout leaves its
     * field null.
     */
    public AnalysisViewHolder(View view) {

        sourceText = (TextView) view.findViewById(R.id.text_anay_source);
        createTimeText = (TextView) view.findViewById(R.id.text_anay_createtime);
        contentText = (TextView) view.findViewById(R.id.text_anay_content);
        updateText = (TextView) view.findViewById(R.id.text_analysis_update);
        deleteText = (TextView) view.findViewById(R.id.text_analysis_delete);
        approveText = (TextView) view.findViewById(R.id.approve_test_analy);
        noApproveText = (TextView) view.findViewById(R.id.noapprove_test_analy);
        // The cast requires the all_analy_lvm view to be a ListViewOnMeasure, not just any list
        // view.
        analysisListView = (ListViewOnMeasure) view.findViewById(R.id.all_analy_lvm);
        rootLayout = (LinearLayout) view.findViewById(R.id.text_analy_root_ll);
        rootLayout2 = (LinearLayout) view.findViewById(R.id.text_analy_root_ll2);
        editText = (EditText) view.findViewById(R.id.analy_root_edit);
        confirmUpdateText = (TextView) view.findViewById(R.id.confirm_update_analy);
        cancelUpdateText = (TextView) view.findViewById(R.id.cancel_update_analy);
    }


}
