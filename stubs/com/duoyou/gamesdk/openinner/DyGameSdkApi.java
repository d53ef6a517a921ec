// Stand-in for the channel SDK, whose sign-in and billing services can't be had here. It logs the
// lifecycle calls, shows a real exit dialog, signs in a guest, answers pay as unpaid and the
// real-name query as not verified. Only a test's own call to the answer* methods changes that.
package com.duoyou.gamesdk.openinner;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyPayResult;
import com.duoyou.gamesdk.openapi.OnCertificationCallback;
import com.duoyou.gamesdk.openapi.OnExitCallback;
import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.duoyou.gamesdk.openapi.OnPayCallback;

import java.util.UUID;

public class DyGameSdkApi
{
    private static final String TAG = "DyGameSdk";
    private static final DyGameSdkApi INSTANCE = new DyGameSdkApi();
    private int guests;
    private boolean paid;
    private String payCode = "402";
    private String payMessage = "未支付";
    private String loginFailure;
    private String certificationFailure;
    private int isCert;
    private int age;

    public static DyGameSdkApi share() { return INSTANCE; }

    /** Test only: whether pay answers paid, and the code and message it fails with if not. */
    public void answerPay(boolean paid, String code, String msg)
    {
        this.paid = paid;
        payCode = code;
        payMessage = msg;
    }

    /** Test only: the message a login fails with, or null to sign in. */
    public void answerLogin(String failure) { loginFailure = failure; }

    /** Test only: the real-name answer; a non-null failure message answers a failure. */
    public void answerCertification(int isCert, int age, String failure)
    {
        this.isCert = isCert;
        this.age = age;
        certificationFailure = failure;
    }

    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public void onFinish(Activity activity) { Log.i(TAG, "onFinish"); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }

    public String getSdkVersion() { return "stand-in 1.0"; }

    public void exist(Activity activity, final OnExitCallback callback)
    {
        new AlertDialog.Builder(activity).setMessage("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitCallback(true))
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCallback(false))
                .show();
    }

    public void login(Activity activity, OnLoginCallback callback)
    {
        if (loginFailure != null) {
            callback.onLoginFailure("-1", loginFailure);
            return;
        }
        guests++;
        Log.i(TAG, "login guest " + guests);
        callback.onLoginSuccess("guest" + guests, "游客" + guests, UUID.randomUUID().toString());
    }

    public void pay(Activity activity, DyPayInfo payInfo, OnPayCallback callback)
    {
        Log.i(TAG, "pay " + payInfo);
        if (paid) {
            callback.onPaySuccess(new DyPayResult());
        } else {
            callback.onPayFailure(payCode, payMessage);
        }
    }

    public void getCertificationInfo(Activity activity, OnCertificationCallback callback)
    {
        if (certificationFailure != null) {
            callback.onCertificationFailure("-1", certificationFailure);
        } else {
            callback.onCertificationSuccess(isCert, age);
        }
    }
}
