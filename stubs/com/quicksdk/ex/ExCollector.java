// Stand-in for the host framework's error collector: it logs the error with its node.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector
{
    public static void reportError(Throwable throwable, int node)
    {
        Log.e("quicksdk.ExCollector", "node " + node, throwable);
    }
}
