// Stand-in for JPush (cn.jpush.android.api), not served by Maven Central: the answer to an alias/tag call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
