// Stand-in for the channel SDK's login callback.
package com.duoyou.gamesdk.openapi;

public interface OnLoginCallback
{
    void onLoginSuccess(String uid, String userName, String token);
    void onLoginFailure(String code, String msg);
}
