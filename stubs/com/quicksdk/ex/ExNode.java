// Stand-in for the host framework's error nodes.
package com.quicksdk.ex;

public final class ExNode
{
    public static final int INIT = 1;
    public static final int EXIT = 2;
    public static final int PAY = 3;
}
