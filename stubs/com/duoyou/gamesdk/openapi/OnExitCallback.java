// Stand-in for the channel SDK's exit dialog callback.
package com.duoyou.gamesdk.openapi;

public interface OnExitCallback
{
    void onExitCallback(boolean confirmed);
}
