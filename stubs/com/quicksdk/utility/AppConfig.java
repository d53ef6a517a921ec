// Stand-in for the host framework's configuration: a value is the Java system property of that name.
package com.quicksdk.utility;

public class AppConfig
{
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() { return INSTANCE; }

    public String getConfigValue(String key) { return System.getProperty(key); }
}
