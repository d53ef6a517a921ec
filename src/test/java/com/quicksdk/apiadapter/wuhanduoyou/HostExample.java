package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host framework's part, calling the adapters as the host does and printing
 * what its notifiers and callback get. Run with mvn -q test -Dtest=HostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { System.out.println("host: init onSuccess"); }
            public void onFailed(String message, String trace) { System.out.println("host: init onFailed " + message); }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { System.out.println("host: login onSuccess uid=" + user.getUID() + " name=" + user.getUserName()); }
            public void onFailed(String message, String trace) { System.out.println("host: login onFailed " + message); }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { System.out.println("host: pay onSuccess " + sdkOrderID + " " + cpOrderID + " " + extras); }
            public void onCancel(String cpOrderID) { System.out.println("host: pay onCancel " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { System.out.println("host: pay onFailed " + cpOrderID + " " + message); }
        });
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() { System.out.println("host: exit onSuccess"); }
            public void onFailed(String message, String trace) { System.out.println("host: exit onFailed " + message); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
        ActivityAdapter.getInstance().onCreate(activity);
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1001");
        order.setGoodsID("gem60");
        order.setGoodsName("60 gems");
        order.setAmount(6.0);
        order.setExtrasParams("extra");
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("Hero");
        role.setGameRoleLevel("Lv.12");
        role.setServerID("s1");
        role.setServerName("Server 1");
        PayAdapter.getInstance().pay(activity, "order-1", "", order, role);

        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 0,
                args -> System.out.println("host: real-name callBack " + args[0]));
        System.out.println("host: channel SDK version " + SdkAdapter.getInstance().getChannelSdkVersion()
                + ", sub version " + SdkAdapter.getInstance().getSdkSubVersion());

        SdkAdapter.getInstance().exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("host: exit dialog shown, confirming");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ActivityAdapter.getInstance().onPause(activity);
        ActivityAdapter.getInstance().onResume(activity);
        ActivityAdapter.getInstance().onDestroy(activity);
    }
}
