/*
 * Handles init, exit and version queries for the channel. init reports success straight away
 * without calling the channel SDK. exit opens the channel's exit flow and maps its yes/no answer
 * to QuickSDK's exit notifier. Each notifier call is skipped when no notifier is registered.
 * Logging uses ActivityAdapter.tag, read afresh on each call, with a fixed fallback when it is
 * null or empty.
 */
package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.util.Log;

import com.duoyou.gamesdk.openapi.OnExitCallback;
import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter
        implements ISdkAdapter
{
    public SdkAdapter() {}
    /**
     * Never changed in this class, so isShowExitDialog always reports true and the channel's own
     * exit dialog is relied on.
     */
    private boolean channelHasExitDialog = true;

    public void checkUpdate(final Activity activity)
    {
    }

    public String getChannelSdkVersion()
    {
        // Falls back to the same fixed string that getSdkSubVersion returns when the channel gives
        // null.
        String sdkVersion = DyGameSdkApi.share().getSdkVersion();
        if (sdkVersion == null) {
            sdkVersion = "7.2.2";
        }
        return sdkVersion;
    }

    public String getSdkSubVersion()
    {
        return "7.2.2";
    }

    public void init(final Activity activity)
    {
        Log.d(getTag(), "init");
        try
        {
            // The catch covers only an exception thrown inside initSuccessed, including from the
            // notifier; such an exception is then also reported as an init failure.
            initSuccessed();
        }
        catch (Exception e)
        {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    public void exit(Activity activity) {
        Log.d(getTag(), "exit");
        try {
            // The channel calls back with the user's choice: confirmation leads to exitSuccessed,
            // and anything else leads to exitFailed with a cancel message.
            DyGameSdkApi.share().exist(activity, new OnExitCallback()
            {
                public void onExitCallback(boolean confirmed) {
                    if (confirmed) {
                        Log.i(SdkAdapter.getTag(), "exit notifier onSuccess (channel confirm)");
                        SdkAdapter.this.exitSuccessed();
                    } else {
                        Log.i(SdkAdapter.getTag(), "exit notifier onFailed (user cancel)");
                        SdkAdapter.this.exitFailed("用户取消退出");
                    }
                }
            });
        } catch (Exception e) {
            // An exception from the channel call is reported under EXIT and relayed as an exit
            // failure.
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public boolean isShowExitDialog() {
        return this.channelHasExitDialog;
    }

    /**
     * Reads the tag on every call, unlike adapters that copy it once, so a channel name set later
     * by onApplicationInit is picked up.
     */
    private static String getTag()
    {
        String currentTag = ActivityAdapter.tag;
        String result = "channel.wuhanduoyou";
        if (currentTag != null)
            if (!currentTag.isEmpty())
                result = ActivityAdapter.tag;
        return result;
    }

    public void initSuccessed()
    {
        Log.i(getTag(), "init Success");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void initFailed(Throwable throwable) {
        // The stack trace is logged before the notifier check, so it appears even when no notifier
        // is registered.
        printThrowableInfo(throwable);
        Log.e(getTag(), "init Failed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // A null throwable gives an empty message; the second argument is always "".
            QuickSDK.getInstance().getInitNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void initFailed(String message) {
        Log.e(getTag(), "init Failed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void exitSuccessed() {
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(Throwable throwable) {
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(throwable != null ? throwable.getMessage() : "", "");
        }
    }

    public void exitFailed(String message) {
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    /**
     * Ignores null and otherwise writes the full stack trace as a single error log entry, under
     * the tag or its fallback.
     */
    public static void printThrowableInfo(Throwable throwable) {
        if (throwable == null)
            return;
        String str = ActivityAdapter.tag;
        if ((str == null) || (str.isEmpty())) {
            str = "channel.wuhanduoyou";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        Log.e(str, writer.toString());
    }

    /**
     * Returns the one lazily created instance held by Holder, so every caller shares
     * channelHasExitDialog.
     */
    public static SdkAdapter getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder
    {
        private static final SdkAdapter INSTANCE = new SdkAdapter();


        private Holder() {}
    }
}
