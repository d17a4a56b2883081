/*
 * Stand-in for JPush's Android client (not served by any registry here): the callback that
 * setTags and setAlias answer.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
