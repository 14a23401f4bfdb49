/*
 * Has no setter; parseCollection in BridgeJSONHelper writes the field by reflection.
 */
package com.altelin.jh.bridge.permission.bean;

/**
 * One entry of bridge-permissionlist.info, filled from the key "permission".
 */
public class PermissionBean {

    private String permission;

    public String getPermission() {
        return permission;
    }
}
