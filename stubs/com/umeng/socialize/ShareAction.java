/*
 * Stand-in for Umeng's share SDK (not served by any registry here). No social platform can be
 * reached: share() records the share and answers the listener with success; open(), the share
 * board, shares to the first platform it lists.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private static ShareAction last;

    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public String targetUrl;
    public String subject;
    public UMImage media;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public void share() {
        last = this;
        if (listener != null) {
            // onResult runs at once on the caller's thread, whereas in Umeng it comes only after
            // the chosen platform reports the share.
            listener.onResult(platform);
        }
    }

    public void open() {
        if (displayList.length == 0) {
            if (listener != null) {
                listener.onCancel(null);
            }
            return;
        }
        setPlatform(displayList[0]).share();
    }

    /** The share last made, or null. */
    public static ShareAction getLast() {
        return last;
    }
}
