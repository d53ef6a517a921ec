// Stand-in for the channel SDK's pay request; toString gives the fields for the log.
package com.duoyou.gamesdk.openapi;

public class DyPayInfo
{
    private String gameOrderId;
    private long amount;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String zoneId;
    private String zoneName;
    private String productId;
    private String productIntro;
    private String extra;

    public void setGameOrderId(String gameOrderId) { this.gameOrderId = gameOrderId; }
    public void setAmount(long amount) { this.amount = amount; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductIntro(String productIntro) { this.productIntro = productIntro; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public String toString()
    {
        return "gameOrderId=" + gameOrderId + " amount=" + amount + " roleId=" + roleId + " roleName=" + roleName
                + " roleLevel=" + roleLevel + " zoneId=" + zoneId + " zoneName=" + zoneName + " productId=" + productId
                + " productIntro=" + productIntro + " extra=" + extra;
    }
}
