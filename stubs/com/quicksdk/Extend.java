// Stand-in for the host framework's plug-in call: it logs the plug-in id and arguments.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Extend
{
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() { return INSTANCE; }

    public void callPlugin(Activity activity, int pluginId, Object... args)
    {
        Log.i("quicksdk.Extend", "callPlugin " + pluginId + " " + Arrays.toString(args));
    }
}
