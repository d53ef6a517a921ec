package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the host framework's part, calling the adapters as the host does and printing
 * what its notifiers and callback get. Run with mvn -q test -Dtest=HostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    /** The host's four notifiers: each prints what it gets and keeps it in got. */
    static class Host implements InitNotifier, LoginNotifier, PayNotifier, ExitNotifier
    {
        /**
         * Each event as text, in arrival order; tests compare it with their expected lists.
         */
        final List<String> got = new ArrayList<>();

        /**
         * QuickSDK keeps only the last notifier set, so the newest Host receives every event and
         * older ones fall silent.
         */
        Host()
        {
            QuickSDK.getInstance().setInitNotifier(this);
            QuickSDK.getInstance().setLoginNotifier(this);
            QuickSDK.getInstance().setPayNotifier(this);
            QuickSDK.getInstance().setExitNotifier(this);
        }

        void got(String event)
        {
            System.out.println("host: " + event);
            got.add(event);
        }

        public void onSuccess() { got("onSuccess"); }
        /**
         * Init, login and exit use this two-argument overload, and pay uses the three-argument
         * one. Message and trace are joined by |, so a trailing | means an empty trace.
         */
        public void onFailed(String message, String trace) { got("onFailed " + message + "|" + trace); }
        public void onSuccess(UserInfo user) { got("onSuccess " + user.getUID()); }
        public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { got("onSuccess " + sdkOrderID + " " + cpOrderID + " " + extras); }
        public void onCancel(String cpOrderID) { got("onCancel " + cpOrderID); }
        public void onFailed(String cpOrderID, String message, String trace) { got("onFailed " + cpOrderID + " " + message + "|" + trace); }
    }

    /**
     * cpOrderID is fixed at cp1, goods at g1 and extras at x, with the goods name left null; only
     * the amount varies.
     */
    static OrderInfo order(double amount)
    {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp1");
        order.setGoodsID("g1");
        order.setAmount(amount);
        order.setExtrasParams("x");
        return order;
    }

    /**
     * Only the level varies, and it is passed through as given, null included.
     */
    static GameRoleInfo role(String level)
    {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("Hero");
        role.setServerID("s1");
        role.setServerName("S1");
        role.setGameRoleLevel(level);
        return role;
    }

    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        new Host();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
        ActivityAdapter.getInstance().onCreate(activity);
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);
        PayAdapter.getInstance().pay(activity, "o1", "", order(6.0), role("Lv.12"));
        if (ExtendAdapter.getInstance().isFunctionSupported(0)) {
            ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 0,
                    args -> System.out.println("host: real-name callBack " + args[0]));
        }
        System.out.println("host: versions " + SdkAdapter.getInstance().getChannelSdkVersion()
                + ", " + SdkAdapter.getInstance().getSdkSubVersion());

        SdkAdapter.getInstance().exit(activity);
        System.out.println("host: exit dialog shown, confirming");
        // Confirms the exit; idleMainLooper then runs anything the click posted on the main
        // thread.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ActivityAdapter.getInstance().onPause(activity);
        ActivityAdapter.getInstance().onResume(activity);
        ActivityAdapter.getInstance().onDestroy(activity);
    }
}
