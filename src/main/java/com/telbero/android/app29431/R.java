package com.telbero.android.app29431;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static int isTabletApp = 2131034114;
    }

    public static final class color {
        private color() {}

        public static int primary_dark = 2131099865;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher = 2131230856;
        public static int sg_unified_launch_screen_2 = 2131230879;
        public static int sg_unified_launch_screen_3 = 2131230880;
        public static int sg_unified_launch_screen_tablet_2 = 2131230881;
    }

    public static final class id {
        private id() {}

        public static int UnifiedLaunchScreenLayer1 = 2131296262;
        public static int UnifiedLaunchScreenLayer2 = 2131296263;
        public static int UnifiedLaunchScreenLayer3 = 2131296264;
        public static int bottomConstraint2 = 2131296346;
        public static int bottomConstraint3 = 2131296347;
        public static int ivSplashScreen = 2131296431;
        public static int leadingConstraint2 = 2131296434;
        public static int leadingConstraint3 = 2131296435;
        public static int topConstraint2 = 2131296540;
        public static int topConstraint3 = 2131296541;
        public static int trailingConstraint2 = 2131296544;
        public static int trailingConstraint3 = 2131296545;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 2131361797;
        public static int react_native_inspector_proxy_port = 2131361798;
    }

    public static final class layout {
        private layout() {}

        public static int sg_splashscreen_container = 2131492931;
        public static int unified_launch_screen_tablet = 2131492935;
        public static int unified_splash_screen = 2131492936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_push_notification_shopping_cart = 2131558401;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131689501;
        public static int default_notification_channel_id = 2131689574;
        public static int gcm_defaultSenderId = 2131689586;
        public static int google_api_key = 2131689590;
        public static int google_app_id = 2131689591;
        public static int google_crash_reporting_api_key = 2131689592;
        public static int google_storage_bucket = 2131689593;
        public static int project_id = 2131689603;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131755015;
        public static int SplashScreen_Fullscreen = 2131755223;
    }
}
