package com.quicksdk.apiadapter.wuhanduoyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quicksdk.apiadapter.wuhanduoyou.HostExample.order;
import static com.quicksdk.apiadapter.wuhanduoyou.HostExample.role;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;

import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.BaseCallBack;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest
{
    private HostExample.Host host;
    private final List<JSONObject> json = new ArrayList<>();
    private final BaseCallBack callBack = args -> json.add((JSONObject) args[0]);
    private Activity activity;

    @Before
    public void setUp()
    {
        host = new HostExample.Host();
        // Defaults: pay fails with code 402, login signs in a new guest, and the real-name query
        // answers not verified with age 0. Without this reset, one test's answers would leak into
        // the next.
        DyGameSdkApi.share().answerPay(false, "402", "未支付");
        DyGameSdkApi.share().answerLogin(null);
        DyGameSdkApi.share().answerCertification(0, 0, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
    }

    /**
     * Each message logged under tag is followed by a newline, so tests can check order or search
     * with contains; no entries give an empty string.
     */
    private static String log(String tag)
    {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Clears got so the login's onSuccess stays out of a test's expected list. Returns the very
     * UserInfo that UserAdapter holds, so a test can change that user in place.
     */
    private UserInfo login()
    {
        UserAdapter.getInstance().login(activity);
        host.got.clear();
        return UserAdapter.getInstance().getUserInfo(activity);
    }

    // application init, lifecycle and resources

    @Test
    public void applicationInitTagsWithTheConfiguredChannelName()
    {
        assertEquals("channel.wuhanduoyou", ActivityAdapter.tag);
        System.setProperty("quicksdk_channel_name", "foo");
        try {
            ActivityAdapter.getInstance().onApplicationInit(activity);
            assertEquals("channel.foo", ActivityAdapter.tag);
        } finally {
            System.clearProperty("quicksdk_channel_name");
        }
    }

    @Test
    public void lifecycleReachesTheChannel()
    {
        ActivityAdapter adapter = ActivityAdapter.getInstance();
        adapter.onCreate(activity);
        adapter.onPause(activity);
        adapter.onResume(activity);
        adapter.onDestroy(activity);
        assertEquals("onCreate\nonPause\nonResume\nonFinish\nonDestroy\n", log("DyGameSdk"));
    }

    @Test
    public void getResIdLooksUpThePackageWhileAContextIsHeld()
    {
        // Reporting the package as android makes lookups hit the platform's own resources, so ok
        // resolves and an unknown name gives 0; after onDestroy, even ok is expected to give 0.
        ActivityAdapter.getInstance().onApplicationInit(new ContextWrapper(activity) {
            public String getPackageName() { return "android"; }
        });
        assertEquals(android.R.string.ok, ActivityAdapter.getResId("ok", "string"));
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
        ActivityAdapter.getInstance().onDestroy(activity);
        assertEquals(0, ActivityAdapter.getResId("ok", "string"));
    }

    // init, exit and versions

    @Test
    public void initSucceedsAndReportsAThrowingNotifierAsFailure()
    {
        SdkAdapter.getInstance().init(activity);
        assertEquals(List.of("onSuccess"), host.got);
        // Building this subclass registers it in place of host, so the second init reports only to
        // it. Its throwing onSuccess is expected back as onFailed with boom and an empty trace.
        HostExample.Host throwing = new HostExample.Host() {
            public void onSuccess() { throw new IllegalStateException("boom"); }
        };
        SdkAdapter.getInstance().init(activity);
        assertEquals(List.of("onFailed boom|"), throwing.got);
    }

    @Test
    public void exitDialogConfirmsOrCancels()
    {
        assertTrue(SdkAdapter.getInstance().isShowExitDialog());
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            SdkAdapter.getInstance().exit(activity);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("onSuccess", "onFailed 用户取消退出|"), host.got);
    }

    @Test
    public void versions()
    {
        assertEquals(DyGameSdkApi.share().getSdkVersion(), SdkAdapter.getInstance().getChannelSdkVersion());
        assertEquals("7.2.2", SdkAdapter.getInstance().getSdkSubVersion());
    }

    // login and pay

    @Test
    public void loginCachesTheUserOrReportsTheChannelFailure()
    {
        UserAdapter.getInstance().login(activity);
        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        assertFalse(user.getUID().isEmpty());
        DyGameSdkApi.share().answerLogin("no network");
        UserAdapter.getInstance().login(activity);
        assertEquals(List.of("onSuccess " + user.getUID(), "onFailed no network|"), host.got);
    }

    @Test
    public void payBuildsTheChannelOrderAndRelaysTheAnswer()
    {
        login();
        DyGameSdkApi.share().answerPay(true, null, null);
        PayAdapter.getInstance().pay(activity, "o1", "", order(6.0), role("Lv.12"));
        DyGameSdkApi.share().answerPay(false, "5", "x");
        GameRoleInfo unnamed = role(null);
        unnamed.setGameRoleName(null);
        PayAdapter.getInstance().pay(activity, "o1", "", order(6.0), unnamed);
        DyGameSdkApi.share().answerPay(false, "5", "");
        PayAdapter.getInstance().pay(activity, "o1", "", order(0.01), role("1-2"));
        DyGameSdkApi.share().answerPay(false, null, "x");
        PayAdapter.getInstance().pay(activity, "o1", "", order(0.01), null);
        // Events read as onSuccess sdkOrderID cpOrderID extras or onFailed cpOrderID
        // message|trace. Each failure message is expected as msg and code=code joined by a space,
        // with a part dropped when it is empty or null, giving x code=5, then code=5, then x.
        assertEquals(List.of("onSuccess o1 cp1 x", "onFailed cp1 x code=5|", "onFailed cp1 code=5|", "onFailed cp1 x|"), host.got);
        String pays = log("DyGameSdk");
        // Expected conversions: 6.0 to amount=600, 0.01 to amount=1, Lv.12 to roleLevel=12, and
        // orderID o1 as both gameOrderId and extra.
        assertTrue(pays.contains("gameOrderId=o1 amount=600 roleId=r1 roleName=Hero roleLevel=12 zoneId=s1 zoneName=S1 productId=g1 productIntro= extra=o1\n"));
        // A null level or name, a level like 1-2, and a null role are each expected to give 0 or
        // empty fields, never null.
        assertTrue(pays.contains("amount=600 roleId=r1 roleName= roleLevel=0 "));
        assertTrue(pays.contains("amount=1 roleId=r1 roleName=Hero roleLevel=0 "));
        assertTrue(pays.contains("amount=1 roleId= roleName= roleLevel=0 zoneId= zoneName= "));
    }

    @Test
    public void payWithoutOrderReportsNothingAndBeforeLoginFailsTheOrder()
    {
        PayAdapter adapter = new PayAdapter();
        // Blanking the cached user's uid in place makes this fresh PayAdapter see a user without
        // one.
        login().setUID("");
        // A null order is expected to report nothing and never reach the channel.
        adapter.pay(activity, "o1", "", null, role("1"));
        adapter.pay(activity, "o1", "", order(6.0), role("1"));
        assertEquals(List.of("onFailed cp1 请先登录|"), host.got);
        assertFalse(log("DyGameSdk").contains("pay "));
    }

    // real-name query and extension calls

    @Test
    public void realNameQueryAnswersAndUpdatesTheUser()
    {
        UserInfo user = login();
        DyGameSdkApi.share().answerCertification(1, 25, null);
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 0, callBack);
        // Compares the whole JSON text, so it relies on Android's JSONObject keeping keys in
        // insertion order.
        assertEquals("{\"uid\":\"" + user.getUID() + "\",\"age\":25,\"realName\":true,\"resumeGame\":true,\"other\":\"\"}", json.get(0).toString());
        // Verified at age 25 is expected to store realName 1 and age 18 on the user; unverified at
        // age 17 stores 0 and 0.
        assertEquals("1/18", user.getRealName() + "/" + user.getAge());
        DyGameSdkApi.share().answerCertification(0, 17, null);
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 0, callBack);
        assertEquals("false 17", json.get(1).opt("realName") + " " + json.get(1).opt("age"));
        assertEquals("0/0", user.getRealName() + "/" + user.getAge());
    }

    @Test
    public void realNameFailureReportsUnknownAgeAndCallsThePlugin()
    {
        UserInfo user = login();
        user.setRealName("1");
        // A failing query is expected to give realName false and age -1 even with isCert 1 and age
        // 30 set. It should also reset the user to 0 and 0 and pass that user to plug-in 10086.
        DyGameSdkApi.share().answerCertification(1, 30, "timeout");
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 0, callBack);
        assertEquals("false -1", json.get(0).opt("realName") + " " + json.get(0).opt("age"));
        assertEquals("0/0", user.getRealName() + "/" + user.getAge());
        assertTrue(log("quicksdk.Extend").startsWith("callPlugin 10086 [com.quicksdk.entity.UserInfo"));
    }

    @Test
    public void extensionCallsSupportOnlyTheRealNameQuery()
    {
        ExtendAdapter adapter = ExtendAdapter.getInstance();
        assertEquals("", adapter.callFunction(activity, 0));
        assertTrue(adapter.isFunctionSupported(0));
        assertFalse(adapter.isFunctionSupported(1));
        // funcType 1 is unsupported, so its callback is expected never to run.
        adapter.callFunctionWithParamsCallBack(activity, 1, callBack);
        assertEquals(List.of(), json);
    }
}
