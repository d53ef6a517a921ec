// Stand-in for the channel SDK's real-name query callback.
package com.duoyou.gamesdk.openapi;

public interface OnCertificationCallback
{
    void onCertificationSuccess(int isCert, int age);
    void onCertificationFailure(String code, String message);
}
