package com.telbero.android.app29431.Modules.SplashScreenModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * The SplashScreenModule provide functions to allow the ReactNative
 * integration and control for the SplashScreen.
 *
 */
public class SplashScreenModule extends ReactContextBaseJavaModule {

    public SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The name under which JS finds this module.
        return "SplashScreenModule";
    }

    /**
     * Displays the loading screen.
     *
     * @param promise - no meaning
     */
    @ReactMethod
    public void show(Promise promise) {
        // Resolves right away; the dialog is shown later on the UI thread, so resolving doesn't
        // mean it is visible yet.
        SplashScreen.show(getCurrentActivity());
        promise.resolve(null);
    }

    /**
     * Hides the loading screen.
     *
     * @param promise - no meaning
     */
    @ReactMethod
    public void hide(Promise promise) {
        // Also resolves before the dialog is dismissed. A null current activity makes hide fall
        // back to the last activity passed to show.
        SplashScreen.hide(getCurrentActivity());
        promise.resolve(null);
    }
}
