/*
 * Keys, event codes and resource ids shared across screens; SHARE_IMAGE is a drawable id that fits
 * AppUtils.share's image argument.
 */
package cn.miteren.utils;

import cn.miteren.zikaozhuntiku.R;

public class AppConstants {
    /** Preference key of the config's VideoPlayerType. */
    public static final String VIDEO_PLAYER_TYPE = "VideoPlayerType";
    /** Event a view gets when the chapter data is to be requested again, e.g. after a praise. */
    public static final int WEB_CHAPTER_DATA = 1001;
    /** The picture that goes with a share. */
    public static final int SHARE_IMAGE = R.drawable.share_image;
}
