package com.altelin.jh.bridge.callback;

import com.altelin.jh.bridge.entity.BridgeAccountEntity;

/**
 * 游戏登录后的回调
 */
public interface IBridgeLoginCallBack {

    /**
     *登录成功
     * @param bridgeAccountInfo 用于验证登录的参数
     */
     void onLoginSucess(BridgeAccountEntity bridgeAccountInfo);

    /**
     * 登录失败
     * @param errorCode
     * @param errorMessage
     */
     void onLoginFail(int errorCode, String errorMessage);

    /**
     * 取消登录
     */
     void onLoginCancel();

}
