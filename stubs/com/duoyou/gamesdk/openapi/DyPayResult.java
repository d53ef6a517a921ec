// Stand-in for the channel SDK's pay result: the adapter reads nothing from it.
package com.duoyou.gamesdk.openapi;

public class DyPayResult
{
}
