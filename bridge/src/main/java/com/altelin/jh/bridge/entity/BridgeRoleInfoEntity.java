/*
 * Mutable carrier for the game role data sent with a role report: role, server, currency, combat,
 * guild, party, profession and friend fields, all held as strings, plus an enum naming the report
 * event the data belongs to. Callers fill it through setters and read it back through getters, and
 * nothing here validates or converts the values. Fields with an initializer start as "0" and the
 * rest start as null, so an unset field reads as "0" or null depending on which field it is.
 * toString renders every field and gives the event type a readable label.
 */
package com.altelin.jh.bridge.entity;

import com.altelin.jh.bridge.enums.BridgeRoleInfoDataTypeEnum;

/**
 * 角色上报需要上报的信息
 */
public class BridgeRoleInfoEntity {


    /**
     * 等级名称
     */
    private String levelName = "0";

    /**
     * 上报角色数据的类型
     */
    private BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum;

    /**
     * 游戏角色的id
     */
    private String roleId = "0";

    /**
     * 游戏角色的名字
     */
    private String roleName = "0";

    /**
     * 游戏角色的等级
     */
    private String roleLevel = "0";

    /**
     * 角色性别
     */
    private String roleGendar = "0";

    /**
     * 角色所在游戏服的id
     */
    private String serverId = "0";

    /**
     * 角色所在服的服务器名
     */
    private String serverName = "0";

    /**
     * 游戏币
     */
    private String balance = "0";

    /**
     * 角色战力
     */
    private String roleCombat = "0";

    /**
     * 角色创建时间
     */
    private String roleCreateTime;

    /**
     * 角色当前vip等级
     */
    private String vipLevel;

    /**
     * 角色公会名称
     */
    private String guildName;

    /**
     * Kept apart from roleGendar: each has its own getter and setter, so setting one leaves the
     * other unchanged, and toString prints both.
     */
    private String roleGender;

    /**
     * This party field and the ones below it have no initializer, so they stay null until set.
     */
    private String partyId;

    private String partyRoleName;

    private String partyRoleId;

    private String profession;

    private String professionId;

    /**
     * Free-form extra text with no format imposed here.
     */
    private String otherInfo;

    /**
     * 游戏好友列表
     */
    private String friendList;


    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getFriendList() {
        return friendList;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    /**
     * Stores the argument in roleCreateTime exactly as given, with no date parsing or checking.
     */
    public void setRoleCreateTime(String createRoleTime) {
        this.roleCreateTime = createRoleTime;
    }


    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Returns null when no event type was set, and toString treats null the same as the other
     * type.
     */
    public BridgeRoleInfoDataTypeEnum getBridgeRoleInfoDataTypeEnum() {
        return bridgeRoleInfoDataTypeEnum;
    }

    /**
     * Null is accepted and stored as is.
     */
    public void setBridgeRoleInfoDataTypeEnum(BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum) {
        this.bridgeRoleInfoDataTypeEnum = bridgeRoleInfoDataTypeEnum;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * Reads roleGendar, which starts as "0", whereas getRoleGender reads a field that starts as
     * null.
     */
    public String getRoleGendar() {
        return roleGendar;
    }

    public void setRoleGendar(String roleGendar) {
        this.roleGendar = roleGendar;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * The balance is a string, so nothing checks that the amount is numeric.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRoleCombat() {
        return roleCombat;
    }

    public void setRoleCombat(String roleCombat) {
        this.roleCombat = roleCombat;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Builds a one-line dump of all fields. Null fields print as the text null because string
     * concatenation converts them.
     */
    @Override
    public String toString() {


        // Chinese label for the event type, chosen below as create role, enter game, level up,
        // exit game or other.
        String dataTypeName = null;
        // Checked first because a switch on a null enum throws NullPointerException.
        if (bridgeRoleInfoDataTypeEnum == null) {
            dataTypeName = "其他类型";
        } else {
            switch(bridgeRoleInfoDataTypeEnum){
                case TYPE_CREATE_ROLE:
                    dataTypeName = "选创建角色";
                    break;
                case TYPE_ROLE_LOGIN:
                    dataTypeName = "进入游戏";
                    break;
                case TYPE_ROLE_LEVEL_UP:
                    dataTypeName = "等级提升";
                    break;
                case TYPE_ROLE_LOGOUT:
                    dataTypeName = "退出游戏";
                    break;
                // TYPE_OTHER lands here, so it prints the same label as an unset type.
                default:
                    dataTypeName = "其他类型";
                    break;
            }
        }

        // The output starts with YZYZRoleInfoEntity and labels the type YZYZRoleInfoDataTypeEnum,
        // so log searches must use those strings. For example, if only roleId "42" is set and no
        // type is given, the output begins YZYZRoleInfoEntity{levelName='0',
        // YZYZRoleInfoDataTypeEnum=其他类型, roleId='42' and later shows roleCreateTime='null'.
        return "YZYZRoleInfoEntity{" +
                "levelName='" + levelName + '\'' +
                ", YZYZRoleInfoDataTypeEnum=" + dataTypeName +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleGendar='" + roleGendar + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", balance='" + balance + '\'' +
                ", roleCombat='" + roleCombat + '\'' +
                ", guildName='" + guildName + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", roleGender='" + roleGender + '\'' +
                ", partyId='" + partyId + '\'' +
                ", partyRoleName='" + partyRoleName + '\'' +
                ", partyRoleId='" + partyRoleId + '\'' +
                ", profession='" + profession + '\'' +
                ", professionId='" + professionId + '\'' +
                ", otherInfo='" + otherInfo + '\'' +
                ", friendList='" + friendList + '\'' +
                '}';
    }
}
