package com.telbero.android.app29431;

/*
In this Util class, we collect all basic Information about the current Client.
 */

public class SGApplicationInfosUtil {
    /**
     * Process-wide flag, read by SplashScreen to choose phone or tablet resources.
     */
    private static boolean isTabletApp;

    public static boolean isIsTabletApp() {
        return isTabletApp;
    }

    public static void setIsTabletApp(boolean isTabletApp) {
        SGApplicationInfosUtil.isTabletApp = isTabletApp;
    }
}
