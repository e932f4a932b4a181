// Stand-in for React Native's DefaultReactNativeHost: React Native's runtime cannot start on this
// host, so neither setting changes anything here.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public abstract class DefaultReactNativeHost extends ReactNativeHost {
  protected DefaultReactNativeHost(Application application) {
    super(application);
  }

  protected abstract boolean isNewArchEnabled();

  protected abstract Boolean isHermesEnabled();
}
