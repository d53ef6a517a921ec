// Stand-in for the host framework's init notifier.
package com.quicksdk.notifier;

public interface InitNotifier
{
    void onSuccess();
    void onFailed(String message, String trace);
}
