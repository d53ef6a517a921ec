/*
 * Turns a game order into a channel payment request and relays the channel's answer to QuickSDK's
 * pay notifier. pay checks the order and the login, stores the order in the singleton's fields,
 * fills a DyPayInfo from the order and the role info, and hands it to the channel with a callback.
 * That callback and the failure paths all go through the notifier methods, which read the stored
 * order when they run. They therefore report against the order stored last, and report nothing
 * while no order is stored or no notifier is registered.
 */
package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyPayResult;
import com.duoyou.gamesdk.openapi.OnPayCallback;
import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

public class PayAdapter
        implements IPayAdapter
{
    /**
     * Copied from ActivityAdapter.tag when the singleton is created, so it holds "" if that
     * happens before onApplicationInit.
     */
    private String tag = ActivityAdapter.tag;
    /**
     * Last order passed to pay; the notifier methods take the cp order id and extras from it.
     */
    private OrderInfo qkOrderInfo;
    /**
     * Sent to the channel as both the game order id and the extra, and returned in onSuccess.
     */
    private String orderID;

    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {}

    public void pay(final Activity activity, String orderID, String s, OrderInfo orderInfo, final GameRoleInfo roleInfo)
    {
        Log.d(this.tag, "pay");
        if (orderInfo != null) {
            // Stored before the login check, so that its failure is reported against this order.
            this.orderID = orderID;
            this.qkOrderInfo = orderInfo;
            UserInfo userInfo = UserAdapter.getInstance().getUserInfo(activity);
            if ((userInfo == null) || (TextUtils.isEmpty(userInfo.getUID())))
            {
                payFailed("请先登录");
                return;
            }
        }
        else {
            // No order to report against: the notifier methods below report nothing while
            // qkOrderInfo is null, and a previous order must not take this failure.
            this.qkOrderInfo = null;
            payFailed("没有订单信息");
            return;
        }
        try
        {
            // The role and zone fields below are read back from CheckGameRoleInfo after roleInfo
            // is stored there.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);

            DyPayInfo payInfo = new DyPayInfo();
            payInfo.setGameOrderId(orderID);
            // amount in cents
            long amount = Math.max(0L, Math.round(orderInfo.getAmount() * 100.0D));
            // For example, 6.99 becomes 699, and a negative amount is clamped to 0.
            payInfo.setAmount(amount);
            payInfo.setRoleId(CheckGameRoleInfo.getGameRoleID());
            payInfo.setRoleName(CheckGameRoleInfo.getGameRoleName());
            payInfo.setZoneId(CheckGameRoleInfo.getServerID());
            payInfo.setZoneName(CheckGameRoleInfo.getServerName());
            // A null goods id or name is sent as "" rather than null.
            payInfo.setProductId(orderInfo.getGoodsID() != null ? orderInfo.getGoodsID() : "");
            payInfo.setProductIntro(orderInfo.getGoodsName() != null ? orderInfo.getGoodsName() : "");
            payInfo.setExtra(orderID);
            // Without roleInfo the role level is never set here.
            if (roleInfo != null) {
                try {
                    String level = roleInfo.getGameRoleLevel();
                    if (level == null) {
                        level = "0";
                    } else {
                        // Keeps only digits and minus signs, so "Lv.12" becomes "12". An empty
                        // result, or one like "1-2", makes parseInt throw and the level becomes 0.
                        level = level.replaceAll("[^0-9-]", "");
                    }
                    payInfo.setRoleLevel(Integer.parseInt(level));
                } catch (NumberFormatException e) {
                    payInfo.setRoleLevel(0);
                }
            }
            DyGameSdkApi.share().pay(activity, payInfo, new OnPayCallback()
            {
                public void onPaySuccess(DyPayResult result)
                {
                    Log.i(PayAdapter.this.tag, "pay notifier onSuccess");
                    PayAdapter.this.paySuccessed();
                }
                public void onPayFailure(String code, String msg) {
                    // Combines message and code: "x" with "5" gives "x code=5", an empty message
                    // with "5" gives "code=5", and both empty give "".
                    String reason = TextUtils.isEmpty(msg) ? "" : msg;
                    if (!TextUtils.isEmpty(code)) {
                        reason = reason.isEmpty() ? "code=" + code : reason + " code=" + code;
                    }
                    Log.w(PayAdapter.this.tag, "pay notifier onFailed: " + reason);
                    PayAdapter.this.payFailed(reason);
                }
            });
        }
        catch (Exception e)
        {
            // Any exception while building or sending the request is reported under PAY and
            // relayed as a failure carrying its message.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    public String getPayParams()
    {
        return null;
    }

    public void paySuccessed() {
        if ((QuickSDK.getInstance().getPayNotifier() != null) && (this.qkOrderInfo != null)) {
            // Reports the channel-facing order id together with the cp order id and extras of the
            // stored order.
            QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderID, this.qkOrderInfo.getCpOrderID(), this.qkOrderInfo.getExtrasParams());
        }
    }

    public void payFailed(Throwable throwable) {
        if ((QuickSDK.getInstance().getPayNotifier() != null) && (this.qkOrderInfo != null)) {
            // A null throwable is reported with an empty message; the last argument is always "".
            QuickSDK.getInstance().getPayNotifier().onFailed(this.qkOrderInfo.getCpOrderID(), throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void payFailed(String message) {
        if ((QuickSDK.getInstance().getPayNotifier() != null) && (this.qkOrderInfo != null)) {
            QuickSDK.getInstance().getPayNotifier().onFailed(this.qkOrderInfo.getCpOrderID(), message == null ? "" : message, "");
        }
    }

    public void payCanceled() {
        if ((QuickSDK.getInstance().getPayNotifier() != null) && (this.qkOrderInfo != null)) {
            QuickSDK.getInstance().getPayNotifier().onCancel(this.qkOrderInfo.getCpOrderID());
        }
    }

    public PayAdapter() {}

    public static PayAdapter getInstance()
    {
        return Holder.INSTANCE;
    }

    private static class Holder
    {
        private static final PayAdapter INSTANCE = new PayAdapter();


        private Holder() {}
    }
}
