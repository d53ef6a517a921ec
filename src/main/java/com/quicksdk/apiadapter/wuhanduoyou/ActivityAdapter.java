/*
 * Forwards the host activity's lifecycle to the channel SDK and holds process-wide state that the
 * other adapters read: the application context and the log tag. onApplicationInit must run first,
 * because it sets both values. Adapters that copy tag into a field when they are built keep
 * whatever value it had at that moment. Only onCreate, onPause, onResume and onDestroy call the
 * channel SDK; the other hooks only log or do nothing.
 */
package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter
{
	/**
	 * Set in onApplicationInit and cleared in onDestroy; getResId depends on it being set.
	 */
	private static Context mContext;

	public static String tag = "";

	public ActivityAdapter()
	{
	}

	public static int getResId(String name, String type)
	{
		// With no context, the dereference below throws, the exception is swallowed and 0 is
		// returned. With a context, getIdentifier's answer is returned, and -1 survives only if
		// that call throws.
		int id = ActivityAdapter.mContext != null ? -1 : 0;
		try
		{
			id = ActivityAdapter.mContext.getResources().getIdentifier(name, type, ActivityAdapter.mContext.getPackageName());
		}
		catch (Exception exception)
		{

		}
		return id;
	}

	public static ActivityAdapter getInstance()
	{
		return Holder.INSTANCE;
	}

	public ClassLoader getClassLoader()
	{
		return null;
	}

	public Resources getResources()
	{
		return null;
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent)
	{
		Log.i(tag, "onActivityResult");
	}

	public void onApplicationInit(Context context) {
		mContext = context;
		// A configured name replaces the default: "foo" gives tag "channel.foo", and a missing
		// value gives "channel.wuhanduoyou".
		String configValue = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		String channelName = "wuhanduoyou";
		if (configValue != null) {
			channelName = configValue;}
		tag = "channel." + channelName;
		Log.i(tag, "onApplicationInit");
	}

	public void onConfigurationChanged(Configuration configuration) {}

	public void onCreate(Activity activity)
	{
		Log.i(tag, "onCreate");
		DyGameSdkApi.share().onCreate(activity);
	}
	public void onDestroy(Activity activity)
	{
		Log.i(tag, "onDestroy");
		// A failure in onFinish is only logged, so onDestroy still reaches the channel and the
		// context is still cleared.
		try {DyGameSdkApi.share().onFinish(activity);}
		catch (Throwable throwable) {Log.w(tag, "DyGameSdkApi.onFinish", throwable);}
		DyGameSdkApi.share().onDestroy(activity);
		// After this, getResId returns 0 until onApplicationInit runs again.
		mContext = null;
	}

	public void onNewIntent(Intent intent)
	{
		Log.i(tag, "onNewIntent");
	}

	public void onPause(Activity activity)
	{
		Log.i(tag, "onPause");
		DyGameSdkApi.share().onPause(activity);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

	public void onRestart(Activity activity)
	{
		Log.i(tag, "onRestart");
	}

	public void onResume(Activity activity)
	{
		Log.i(tag, "onResume");
		DyGameSdkApi.share().onResume(activity);
	}

	public void onStart(Activity activity)
	{
		Log.i(tag, "onStart");
	}

	public void onStop(Activity activity)
	{
		Log.i(tag, "onStop");
	}

	public void onWindowFocusChanged(boolean hasFocus) {}

	public void startActivity(Intent intent) {}

	public void startActivityForResult(Intent intent, int requestCode) {}

	private static class Holder
	{
		private static final ActivityAdapter INSTANCE = new ActivityAdapter();


		private Holder()
		{
		}
	}
}
