/*
 * Plain data holder for real-name details: ID card, real name, birthday and an integer status.
 */
package com.altelin.jh.bridge.entity;

public class BridgeRealNameInfo {
    /**
     * idcard
     */
    public String idcard;

    /**
     * realname
     */
    public String realname;

    /**
     * birthday
     */
    public String birthday;

    public int stauts;

    public BridgeRealNameInfo(){}
}
