// Stand-in for the host framework's init and exit adapter interface.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter
{
    void init(Activity activity);
    void exit(Activity activity);
    boolean isShowExitDialog();
    String getChannelSdkVersion();
    String getSdkSubVersion();
}
