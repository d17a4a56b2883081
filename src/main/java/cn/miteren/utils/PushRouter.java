/*
 * The bean must be non-null, since its fields are read at once. TypeAction goes under "id" for a
 * notice and under "ClassHoursId" for a class hour: Type 2 with TypeAction "c7" opens
 * VideoPlayActivity with ClassHoursId=c7, while Type 0 or 3 opens MainActivity with no extra.
 */
package cn.miteren.utils;

import android.content.Context;
import android.content.Intent;

import cn.miteren.activity.MainActivity;
import cn.miteren.activity.NoticeDetailActivity;
import cn.miteren.activity.VideoPlayActivity;
import cn.miteren.bean.LivingGetQuestionBean;

/**
 * Opens the app's screen for a push: Type 1 a notice and 2 a class hour, each named by
 * TypeAction; any other the home screen. It is started from a receiver or a dialog, so the screen
 * gets a task of its own.
 */
public class PushRouter {
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_CLASS_HOUR = 2;

    public static void handle(LivingGetQuestionBean bean) {
        // The start comes from the application context, not an Activity, which is why the new-task
        // flag below is needed; Android refuses such a start without it.
        Context context = AppUtils.getContext();
        Intent intent;
        if (bean.Type == TYPE_NOTICE) {
            intent = new Intent(context, NoticeDetailActivity.class).putExtra("id", bean.TypeAction);
        } else if (bean.Type == TYPE_CLASS_HOUR) {
            intent = new Intent(context, VideoPlayActivity.class).putExtra("ClassHoursId", bean.TypeAction);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
