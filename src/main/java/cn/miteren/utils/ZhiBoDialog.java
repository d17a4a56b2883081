/*
 * An Activity that reads its starting Intent twice: the "dialogContent" text when created, and the
 * "bean" extra only when the button is tapped.
 */
package cn.miteren.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.miteren.bean.LivingGetQuestionBean;
import cn.miteren.zikaozhuntiku.R;

/**
 * 直播提醒: shows a push's text; its button opens the push's screen.
 */
public class ZhiBoDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhibo);
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("dialogContent"));
        findViewById(R.id.dialog_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starter must put a LivingGetQuestionBean under "bean", or PushRouter.handle
                // gets null and fails; finish comes after, so the dialog closes once routed.
                PushRouter.handle((LivingGetQuestionBean) getIntent().getSerializableExtra("bean"));
                finish();
            }
        });
    }
}
