package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.util.Log;

import com.duoyou.gamesdk.openinner.DyGameSdkApi;
import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * Extension hook. Only funcType 0 is reported as supported: with a callBack it starts the
 * channel's real-name query; the other calls only log.
 */
public class ExtendAdapter
        implements IExtendAdapter
{
    /**
     * Copied once at construction, so later changes to ActivityAdapter.tag are not seen here.
     */
    private String tag = ActivityAdapter.tag;

    public String callFunction(Activity activity, int funcType)
    {
        Log.d(this.tag, "callFunction: " + funcType);return "";
    }

    public void callFunctionWithParams(Activity activity, int funcType, Object... params)
    {
        Log.d(this.tag, "callFunctionWithParams funcType=" + funcType);
    }

    public void callFunctionWithParamsCallBack(final Activity activity, int funcType, final BaseCallBack callBack, Object... params)
    {
        Log.d(this.tag, "callFunctionWithParamsCallBack funcType=" + funcType);
        if (isFunctionSupported(funcType)) {
            DyGameSdkApi.share().getCertificationInfo(activity, new CertificationCallback(this, activity, callBack));
        }
    }

    public ExtendAdapter() {}

    // Lets the certification callback log under this adapter's tag
    String getTag()
    {
        return this.tag;
    }

    public static ExtendAdapter getInstance()
    {
        return Holder.INSTANCE;
    }

    public boolean isFunctionSupported(int funcType)
    {
        return funcType == 0;
    }




    private static class Holder
    {
        private static final ExtendAdapter INSTANCE = new ExtendAdapter();


        private Holder() {}
    }
}
