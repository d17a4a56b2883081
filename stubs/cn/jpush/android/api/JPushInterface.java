/*
 * Stand-in for JPush's Android client (not served by any registry here). filterValidTags keeps
 * JPush's rule for a valid tag; setTags and setAlias reach no push service: they remember what
 * they were given and answer their callback with success (0).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class JPushInterface {
    /** Letters, digits, '_', Chinese characters and @!#$&*+=.| only. */
    private static final Pattern VALID_TAG = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");
    /** A tag is at most 40 bytes long. */
    private static final int MAX_TAG_BYTES = 40;
    /** At most 1000 tags are kept. */
    private static final int MAX_TAGS = 1000;

    private static Set<String> tags;
    private static String alias;

    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (valid.size() == MAX_TAGS) {
                break;
            }
            if (tag != null && VALID_TAG.matcher(tag).matches()
                    && tag.getBytes(StandardCharsets.UTF_8).length <= MAX_TAG_BYTES) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = tags;
        // The callback runs at once on the caller's thread with code 0, whereas JPush reports the
        // result later, after its server replies; the given set is stored as is.
        callback.gotResult(0, alias, tags);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        callback.gotResult(0, alias, tags);
    }

    /** The tags last set, or null. */
    public static Set<String> getTags() {
        return tags;
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }
}
