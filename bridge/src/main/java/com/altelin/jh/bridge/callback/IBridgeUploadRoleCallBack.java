package com.altelin.jh.bridge.callback;

/**
 * 上报游戏内角色相关信息的回调
 */
public interface IBridgeUploadRoleCallBack {

    /**
     * 上报Role信息成功
     */
    void onUploadRoleSucess();

    /**
     * 上报Role信息失败
     * @param errorCode
     * @param errorMessage
     */
    void onUploadRoleFail(int errorCode,String errorMessage);
}
