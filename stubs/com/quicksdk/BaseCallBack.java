// Stand-in for the host framework's callback of extension calls.
package com.quicksdk;

public interface BaseCallBack
{
    void onSuccess(Object... args);
}
