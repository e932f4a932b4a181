// Stand-in for React Native's ReactApplicationContext: React Native's runtime cannot start on this
// host. It holds the native modules by name and the current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();
  private Activity mCurrentActivity;

  public ReactApplicationContext(Context context) {
    super(context);
  }

  public void addNativeModule(NativeModule module) {
    // A later module of the same name silently replaces the earlier one; React Native rejects
    // duplicate names unless overriding is allowed.
    mNativeModules.put(module.getName(), module);
  }

  /** The module as the JS side finds it, or null when no package made one of that name. */
  public NativeModule getNativeModule(String name) {
    return mNativeModules.get(name);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }
}
