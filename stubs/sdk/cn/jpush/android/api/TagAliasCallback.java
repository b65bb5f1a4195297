package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK (not served): told the outcome of setting an alias and tags. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
