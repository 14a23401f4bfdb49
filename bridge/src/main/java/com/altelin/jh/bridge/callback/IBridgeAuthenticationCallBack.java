package com.altelin.jh.bridge.callback;

import com.altelin.jh.bridge.entity.BridgeRealNameInfo;

/**
 * 游戏实名认证二次认证回调
 */
public interface IBridgeAuthenticationCallBack {

    /**
     * 实名二次认证成功
     * @param bridgeRealNameInfo
     */
    void onAuthenticationSucess(BridgeRealNameInfo bridgeRealNameInfo);

}
