// Stand-in for utilcode's old PermissionConstants (com.blankj.utilcode.constant), not served by Maven Central: permission group names.
package com.blankj.utilcode.constant;

public final class PermissionConstants {

    public static final String LOCATION = "android.permission-group.LOCATION";

    private PermissionConstants() {
    }
}
