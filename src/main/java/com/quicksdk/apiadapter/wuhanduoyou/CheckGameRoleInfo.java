package com.quicksdk.apiadapter.wuhanduoyou;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Holds the role of the current payment and gives its values, "" where no role is held or a
 * value is missing.
 */
class CheckGameRoleInfo
{
    private static GameRoleInfo roleInfo;

    private CheckGameRoleInfo() {}

    static void setGameRoleInfo(GameRoleInfo gameRoleInfo)
    {
        roleInfo = gameRoleInfo;
    }

    static String getGameRoleID()
    {
        return roleInfo != null ? orEmpty(roleInfo.getGameRoleID()) : "";
    }

    static String getGameRoleName()
    {
        return roleInfo != null ? orEmpty(roleInfo.getGameRoleName()) : "";
    }

    static String getServerID()
    {
        return roleInfo != null ? orEmpty(roleInfo.getServerID()) : "";
    }

    static String getServerName()
    {
        return roleInfo != null ? orEmpty(roleInfo.getServerName()) : "";
    }

    private static String orEmpty(String value)
    {
        return value != null ? value : "";
    }
}
