// Stand-in for React Native's ReactNativeHost: React Native's runtime cannot start on this host.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  /** Made once, from the packages that getPackages returns then. */
  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      // Ignores getJSMainModuleName and getUseDeveloperSupport, which React Native passes to its
      // instance-manager builder.
      mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
    }
    return mReactInstanceManager;
  }

  protected final Application getApplication() {
    return mApplication;
  }

  protected abstract List<ReactPackage> getPackages();

  protected abstract String getJSMainModuleName();

  public abstract boolean getUseDeveloperSupport();
}
