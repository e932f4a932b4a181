/*
 * Exposes a getTime call to JavaScript under the name ClockModule, which resolves its promise with
 * the current Unix time in whole seconds, as a string.
 */
package com.telbero.android.app29431.Modules.ClockModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ClockModule extends ReactContextBaseJavaModule {
    public ClockModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getTime(Promise promise) {
        // Integer division truncates the milliseconds, so 12999 ms resolves as "12".
        promise.resolve(String.valueOf(System.currentTimeMillis() / 1000));
    }

    @Override
    public String getName() {
        return "ClockModule";
    }
}
