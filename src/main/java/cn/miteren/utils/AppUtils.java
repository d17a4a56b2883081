/*
 * Static helpers that read the user's stored values through PreferenceUtils, resolve strings and
 * version info, open the share flow, and tidy up a view or Rx subscription after a request. The
 * stored getters read the "config" preferences on every call, so they see the latest value put
 * there, and each falls back to its default when the key is absent.
 */
package cn.miteren.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.miteren.application.SysApplication;
import cn.miteren.retrofit.base.BaseView;
import cn.miteren.zikaozhuntiku.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.Subscription;

public class AppUtils {
    /** The app's own class, used until another is stored. */
    private static final String APP_CLASS_ID = "dde726ef-3f9f-40e9-b7a0-85e6b576ec20";

    /**
     * Returns the application instance, which outlives any screen and so may be held from static
     * code.
     */
    public static Context getContext() {
        return SysApplication.getInstance();
    }

    /**
     * The default is a String, so PreferenceUtils.get calls getString; a key stored under another
     * type makes that call throw ClassCastException, so these keys must be stored as strings.
     */
    private static String stored(String key, String defaultValue) {
        return (String) PreferenceUtils.get(getContext(), key, defaultValue);
    }

    public static String getUsername() {
        return stored("username", "");
    }

    public static String getKey() {
        return stored("key", "");
    }

    public static String getExamId() {
        return stored("examId", "");
    }

    public static String getSubjectId() {
        return stored("subjectId", "");
    }

    /**
     * Falls back to APP_CLASS_ID rather than to the empty default of the other getters, so
     * requests carry a class id before one is stored.
     */
    public static String getSysClassId() {
        return stored("SysClassId", APP_CLASS_ID);
    }

    /** The config's sign, which AppHelper.saveAppConfig stores as "totalSign". */
    public static String getSign() {
        return stored("totalSign", "");
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Reads the version of the given context's own package; the NameNotFoundException branch
     * returns an empty string instead of throwing.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shares a link with its title, text and picture. With no platform the user picks one from the
     * share board.
     */
    public static void share(Activity activity, String title, String text, String url, UMShareListener listener,
                             int image, SHARE_MEDIA platform, String subject) {
        ShareAction action = new ShareAction(activity)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url)
                .withSubject(subject)
                .withMedia(new UMImage(activity, image))
                .setCallback(listener);
        // A given platform shares at once; null opens the board limited to the three listed
        // platforms, and the listener hears the outcome either way.
        if (platform != null) {
            action.setPlatform(platform).share();
        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).open();
        }
    }

    /** A request failed: the view leaves its loading state and asks to check the network. */
    public static void handleError(BaseView view) {
        // A null view means no screen is attached, so the failure is dropped without a message.
        if (view != null) {
            view.hideLoading();
            view.showMessage(getString(R.string.check_net));
        }
    }

    /**
     * Unsubscribes only a live subscription; null or already ended ones are left alone, so calling
     * it twice does nothing more.
     */
    public static void release(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /** After a failed request the view leaves its loading state. */
    public static void release(BaseView view) {
        // Unlike handleError, shows no message.
        if (view != null) {
            view.hideLoading();
        }
    }
}
