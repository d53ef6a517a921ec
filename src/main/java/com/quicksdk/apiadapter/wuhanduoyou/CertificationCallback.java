/*
 * Turns the channel's real-name check result into the JSON the game's callback receives, and
 * records the result on the cached user info. Both outcomes go to callBack.onSuccess with the same
 * keys, and a failure is sent as not verified with age -1. Only the failure path then passes the
 * user info on through Extend.callPlugin.
 */
package com.quicksdk.apiadapter.wuhanduoyou;

import android.app.Activity;
import android.util.Log;

import com.duoyou.gamesdk.openapi.OnCertificationCallback;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;

import org.json.JSONException;
import org.json.JSONObject;

class CertificationCallback
        implements OnCertificationCallback
{
    CertificationCallback(ExtendAdapter extendAdapter, Activity activity, BaseCallBack callBack)
    {
        this.adapter = extendAdapter;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void onCertificationFailure(String code, String message) {
        Log.d(this.adapter.getTag(), "onCertificationFailure========code==" + code + "&&message==" + message);
        // Fixed values for a failed check: not verified, unknown age, and the game may continue.
        boolean realName = false;
        int age = -1;
        boolean resumeGame = true;
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserAdapter.getInstance().getUserInfo(this.activity).getUID());
            json.put("age", age);
            json.put("realName", realName);
            json.put("resumeGame", resumeGame);
            json.put("other", "");
        } catch (JSONException ignored) {}
        Log.d(this.adapter.getTag(), json.toString());
        // With no callBack, only the stored user info is updated.
        if (this.callBack != null) {
            this.callBack.onSuccess(json);
        }
        // The user info keeps only "1"/"0" for real name and "18"/"0" for age, so the age -1 here
        // is stored as "0".
        UserAdapter.getInstance().getUserInfo(this.activity).setRealName(realName ? "1" : "0");
        UserAdapter.getInstance().getUserInfo(this.activity).setAge(age >= 18 ? "18" : "0");
        Extend.getInstance().callPlugin(this.activity, 10086, UserAdapter.getInstance().getUserInfo(this.activity));
    }
    @Override
    public void onCertificationSuccess(int isCert, int age)
    {
        // Only isCert 1 counts as verified. For example, isCert=1 and age=20 send realName true
        // and store age "18", while age 17 stores "0".
        boolean realName = isCert == 1;
        boolean resumeGame = true;
        Log.d(this.adapter.getTag(), "onCertificationSuccess========isCert==" + isCert + "&&age==" + age);
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserAdapter.getInstance().getUserInfo(this.activity).getUID());
            json.put("age", age);
            json.put("realName", realName);
            json.put("resumeGame", resumeGame);
            json.put("other", "");
        } catch (JSONException ignored) {}
        Log.d(this.adapter.getTag(), json.toString());
        if (this.callBack != null) {this.callBack.onSuccess(json);}
        UserAdapter.getInstance().getUserInfo(this.activity).setRealName(realName ? "1" : "0");
        UserAdapter.getInstance().getUserInfo(this.activity).setAge(age >= 18 ? "18" : "0");
    }

    /**
     * Set once in the constructor; the activity is used to look up the user info, and the adapter
     * only supplies the log tag.
     */
    final ExtendAdapter adapter;
    final Activity activity;
    final BaseCallBack callBack;
}
