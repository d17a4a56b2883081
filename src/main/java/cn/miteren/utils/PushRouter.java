package cn.miteren.utils;

import android.content.Context;
import android.content.Intent;

import cn.miteren.bean.LivingGetQuestionBean;

/**
 * Opens the app's screen for a push. It is started from a receiver or a dialog, so the screen
 * gets a task of its own.
 */
public class PushRouter {

    public static void handle(LivingGetQuestionBean bean) {
        Context context = AppUtils.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("bean", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
