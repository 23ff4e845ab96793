package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK: answer to an alias/tags request (0 means accepted). */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
