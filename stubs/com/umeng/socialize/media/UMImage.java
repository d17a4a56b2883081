/*
 * Stand-in for Umeng's share SDK (not served by any registry here): a share's picture.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
