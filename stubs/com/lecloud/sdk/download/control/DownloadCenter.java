/*
 * Stand-in for Lecloud's download SDK (not served by any registry here). No video cloud can be
 * reached: downloadVideo remembers each requested download.
 */
package com.lecloud.sdk.download.control;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DownloadCenter {
    private static DownloadCenter instance;
    private final List<String[]> downloads = new ArrayList<>();

    public static synchronized DownloadCenter getInstances(Context context) {
        if (instance == null) {
            instance = new DownloadCenter();
        }
        return instance;
    }

    /** Requests the video vu of user uu; each download is {id, uu, vu}. */
    public void downloadVideo(String id, String uu, String vu) {
        downloads.add(new String[]{id, uu, vu});
    }

    public List<String[]> getDownloads() {
        return downloads;
    }
}
