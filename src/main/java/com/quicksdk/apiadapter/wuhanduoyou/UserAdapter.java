/*
 * Starts the channel's login and, when it succeeds, builds a UserInfo from the uid, name and token
 * the channel returns, keeps it in this object and reports it to the host's login notifier. A
 * failed login is only logged and reported to the notifier. getUserInfo reads back whatever the
 * last success stored.
 */
package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.util.Log;

import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;

/**
 * Signs the user in through the channel and keeps the user of the last successful login, which
 * pay and the real-name query rest on.
 */
public class UserAdapter
        implements IUserAdapter
{
    private String tag = ActivityAdapter.tag;
    /**
     * Set only in onLoginSuccess, so a failed login leaves the previous user in place.
     */
    private UserInfo userInfo;

    public UserAdapter() {}

    public static UserAdapter getInstance()
    {
        // The JVM creates INSTANCE once, when this first call loads Holder.
        return Holder.INSTANCE;
    }

    /**
     * The user of the last successful login; null before any.
     */
    public UserInfo getUserInfo(Activity activity)
    {
        return this.userInfo;
    }

    public void login(Activity activity)
    {
        Log.d(this.tag, "login");
        DyGameSdkApi.share().login(activity, new OnLoginCallback()
        {
            public void onLoginSuccess(String uid, String userName, String token)
            {
                UserInfo info = new UserInfo();
                info.setUID(uid);
                info.setUserName(userName);
                info.setToken(token);
                // Stored before the notifier runs, so a notifier that calls getUserInfo already
                // gets the new user.
                UserAdapter.this.userInfo = info;
                Log.i(UserAdapter.this.tag, "login notifier onSuccess uid=" + uid);
                // With no notifier registered, the login is only kept and logged, not reported.
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(info);
                }
            }
            public void onLoginFailure(String code, String msg)
            {
                Log.w(UserAdapter.this.tag, "login notifier onFailed: " + msg + " code=" + code);
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // A null message becomes "", and the trace is always ""; the channel's code
                    // reaches only the log.
                    QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
                }
            }
        });
    }

    private static class Holder
    {
        private static final UserAdapter INSTANCE = new UserAdapter();


        private Holder() {}
    }
}
