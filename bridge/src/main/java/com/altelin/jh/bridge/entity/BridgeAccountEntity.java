/*
 * Carries the channel's user id and login token after a successful login; it is a plain mutable
 * bean with no checks, so null values pass through, and toString prints both fields inside quotes.
 */
package com.altelin.jh.bridge.entity;

/**
 * 登录成功后渠道返回的账号信息, 游戏用于验证登录
 */
public class BridgeAccountEntity {

    /**
     * 渠道用户id
     */
    private String uid;

    /**
     * 渠道登录令牌
     */
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "BridgeAccountEntity{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
