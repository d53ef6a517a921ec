// Stand-in for the host framework's lifecycle adapter interface.
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;

public interface IActivityAdapter
{
    void onApplicationInit(Context context);
    void onCreate(Activity activity);
    void onPause(Activity activity);
    void onResume(Activity activity);
    void onDestroy(Activity activity);
}
