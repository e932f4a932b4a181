// Stand-in for React Native's ReactInstanceManager: React Native's runtime cannot start on this
// host. It runs no JavaScript; it builds the React context with the packages' modules and tells it
// which activity is current.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
  private final Application mApplication;
  private final List<ReactPackage> mPackages;
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    mApplication = application;
    mPackages = packages;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  /** Creates the React context on the first call, each package's modules under their names. */
  public void createReactContext() {
    if (mCurrentReactContext != null) return;
    // Built synchronously with no JavaScript bundle loaded, unlike React Native's instance
    // manager.
    ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
      }
    }
    mCurrentReactContext = reactContext;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void onHostResume(Activity activity) {
    mCurrentReactContext.setCurrentActivity(activity);
  }

  public void onHostDestroy(Activity activity) {
    if (mCurrentReactContext.getCurrentActivity() == activity) {
      mCurrentReactContext.setCurrentActivity(null);
    }
  }
}
