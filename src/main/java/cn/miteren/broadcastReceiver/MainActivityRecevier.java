/*
 * Handles JPush broadcasts by branching on the intent action. Registration, custom-message and
 * rich-push actions only log, and the connection action only reads a flag. Notification arrival
 * and notification opening both parse the EXTRA string into a LivingGetQuestionBean with Gson. On
 * arrival the code may show a ZhiBoDialog and play one of two raw sounds; on opening it passes the
 * bean to PushRouter. One static MediaPlayer, cleared by RELEASE_WHEN_DONE, means at most one
 * sound started here plays at a time. The outer catch ends any failing broadcast after printing
 * the trace.
 */
package cn.miteren.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import cn.miteren.application.SysApplication;
import cn.miteren.bean.LivingGetQuestionBean;
import cn.miteren.utils.ZhiBoDialog;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PushRouter;
import cn.miteren.utils.LogUtils;
import cn.miteren.zikaozhuntiku.R;

import com.google.gson.Gson;

public class MainActivityRecevier extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * The player is static so that it outlives the receiver object, which the system may create
     * anew for each broadcast.
     */
    private static MediaPlayer mediaPlayer;
    /** Releases a sound that has finished and clears the field, so the next notification plays again. */
    private static final MediaPlayer.OnCompletionListener RELEASE_WHEN_DONE = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.release();
            mediaPlayer = null;
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
    //自定义广播接收者  处理跳转
        Bundle bundle = intent.getExtras();
        LogUtils.log("[MyReceiver] onReceive - " + intent.getAction() + ", extras: ");

        try {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.log("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.log("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA") + ";message:" + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String result = bundle.getString("cn.jpush.android.ALERT");
                LogUtils.log("MyReceiver result:" + result);
                // If EXTRA is missing or empty, Gson's fromJson returns null. The log line below
                // then throws, so no dialog is shown and no sound is played.
                String extra = (String) bundle.get("cn.jpush.android.EXTRA");
                LogUtils.log("extra:" + extra);
                Gson gson = new Gson();
                LivingGetQuestionBean livingBean = gson.fromJson(extra, LivingGetQuestionBean.class);
                LogUtils.log("ACTION_NOTIFICATION_OPENED type:" + livingBean.Type + ";typeAction:" + livingBean.TypeAction);

                // The dialog is shown only when the main activity is registered, the living
                // activity is not, and the app is in the foreground. For example, when the app is
                // in the background the dialog is skipped, but the sound check below still runs.
                if (SysApplication.getInstance().hasActivity("mainActivity")&&!SysApplication.getInstance().hasActivity("livingActivity") && !SysApplication.isInBackground()) {
                    //在main前台 而且和直播页未启动的情况下
                    Intent i = new Intent(AppUtils.getContext(), ZhiBoDialog.class);
                    i.putExtra("bean", livingBean);
                    i.putExtra("dialogContent", result);
                    // This flag is needed because the activity is started from a receiver context
                    // rather than from an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                // This check is independent of the dialog check, so a sound can play with no
                // dialog shown.
                if (!SysApplication.getInstance().hasActivity("livingActivity")) { //未运行直播页 才考虑提示音
                    // A ring value of 1 plays living_voice and 2 plays everyday_voice; any other
                    // value plays nothing.
                    if (livingBean.ring == 1) {
                        try {
                            // Only ring 1 sets the LIVE_UNREAD preference to true.
                            PreferenceUtils.put(AppUtils.getContext(), "LIVE_UNREAD", true);
                            // A new player is created and started only while the shared field is
                            // null, that is while no sound is still playing.
                            if (mediaPlayer == null) {
                                mediaPlayer = MediaPlayer.create(AppUtils.getContext(), R.raw.living_voice);
                                mediaPlayer.setOnCompletionListener(RELEASE_WHEN_DONE);
                                mediaPlayer.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (livingBean.ring == 2) {
                        try {
                            if (mediaPlayer == null) {
                                mediaPlayer = MediaPlayer.create(AppUtils.getContext(), R.raw.everyday_voice);
                                mediaPlayer.setOnCompletionListener(RELEASE_WHEN_DONE);
                                mediaPlayer.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.log("[MyReceiver] 用户点击打开了通知");

                String extra = (String) bundle.get("cn.jpush.android.EXTRA");
                LogUtils.log("ACTION_NOTIFICATION_OPENED extra:" + extra);
                Gson gson = new Gson();
                LivingGetQuestionBean livingBean = gson.fromJson(extra, LivingGetQuestionBean.class);
                LogUtils.log("ACTION_NOTIFICATION_OPENED type:" + livingBean.Type + ";typeAction:" + livingBean.TypeAction);
                // The opened notification's routing is left entirely to PushRouter, using the
                // parsed Type and TypeAction.
                PushRouter.handle(livingBean);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.log("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
