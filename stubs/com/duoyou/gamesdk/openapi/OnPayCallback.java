// Stand-in for the channel SDK's pay callback.
package com.duoyou.gamesdk.openapi;

public interface OnPayCallback
{
    void onPaySuccess(DyPayResult result);
    void onPayFailure(String code, String msg);
}
