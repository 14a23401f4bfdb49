/*
 * Lists the kinds of role report event, each paired with a fixed integer code: 1 to 4 for create,
 * login, level up and logout, and 0 for other.
 */
package com.altelin.jh.bridge.enums;

/**
 * 游戏角色数据上报类型
 */

public enum BridgeRoleInfoDataTypeEnum {
    /**
     * 创建角色
     */
    TYPE_CREATE_ROLE(1),

    /**
     * 角色登入（登入游戏）
     */
    TYPE_ROLE_LOGIN(2),

    /**
     * 升级
     */
    TYPE_ROLE_LEVEL_UP(3),

    /**
     * 退出游戏
     */
    TYPE_ROLE_LOGOUT(4),

    TYPE_OTHER(0);

    private int gameRoleDataType;

    private BridgeRoleInfoDataTypeEnum(int gameRoleDataType){
        this.gameRoleDataType = gameRoleDataType;
    }

    /**
     * Returns that integer code, for example 3 for TYPE_ROLE_LEVEL_UP.
     */
    public int getGameRoleDataTypeEnumType() {
        return gameRoleDataType;
    }
}
