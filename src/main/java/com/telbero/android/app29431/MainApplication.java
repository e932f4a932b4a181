/*
 * Builds the React Native host for the app and starts it up when the process starts. The host
 * lists the autolinked packages plus three local native module packages, then drops the FBSDK
 * package when the manifest has no Facebook application id. It loads the bundle "index" with
 * Hermes on, developer support off and the new architecture off. onCreate sets up native library
 * loading, runs the empty Flipper hook, allows WebView debugging only in debuggable builds, and
 * stores the tablet flag in SGApplicationInfosUtil.
 */
package com.telbero.android.app29431;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.telbero.android.app29431.Modules.ClockModule.ClockModulePackage;
import com.telbero.android.app29431.Modules.PayPalRiskCheckModule.PayPalRiskCheckModulePackage;
import com.telbero.android.app29431.Modules.SplashScreenModule.SplashScreenModulePackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new SplashScreenModulePackage());
          packages.add(new PayPalRiskCheckModulePackage());
          packages.add(new ClockModulePackage());
          // The three local packages are added before filtering, so the filter sees them too; the
          // same list object is changed and returned.
          return removeUnusedPackages(packages);
        }

        private List<ReactPackage> removeUnusedPackages(List<ReactPackage> packages) {
          Context ctx = getApplication().getBaseContext();
          ApplicationInfo ai;

          try {
            // GET_META_DATA is needed, or metaData would not be filled in for the check below.
            ai = ctx.getPackageManager().getApplicationInfo(getApplication().getPackageName(), PackageManager.GET_META_DATA);
          } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, every package is kept.
            return packages;
          }

          // metaData is null when the manifest declares no meta-data at all, and that case counts
          // the same as a missing application id.
          String applicationIdMeta = ai.metaData != null ? ai.metaData.getString("com.facebook.sdk.ApplicationId") : null;

          if (applicationIdMeta != null) {
            // no need to remove any package, so just return them
            return packages;
          }

          ReactPackage toRemove = null;

          // find package to remove with iteration over packages
          for (ReactPackage pkg: packages) {
            String pkgName = pkg.getClass().getName();

            // remove the FBSDK package when no applicationId is set
            if (pkgName.equals("com.facebook.reactnative.androidsdk.FBSDKPackage")) {
              // Only the last match is kept, so only one entry is removed; with no match, toRemove
              // stays null and removing null leaves a list without null entries unchanged.
              toRemove = pkg;
            }
          }

          // found package to remove
          packages.remove(toRemove);

          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // With developer support off, the packaged JavaScript bundle is loaded rather than one
          // from a development server.
          return false;
        }

        @Override
        protected Boolean isHermesEnabled() {
          return true;
        }

        @Override
        protected boolean isNewArchEnabled() {
          return false;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.init(this, /* native exopackage */ false);

    initializeFlipper(
        this, getReactNativeHost().getReactInstanceManager()); // Remove this line if you don't want Flipper enabled
    
    // Only a debuggable build lets its WebViews be inspected.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    // This sets the flag at process start, before any activity runs; MainActivity recomputes it in
    // its own onCreate.
    evalTabletApp();
  }

  /**
  * Indicate that the client is running on a tablet device.
  * Currently depends on the Resources set. 
   */
  private void evalTabletApp() {
    // The mask keeps only the screen size bits, so a normal-size screen fails the check even when
    // the isTabletApp resource is true.
    if (getResources().getBoolean(R.bool.isTabletApp) && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE){
      SGApplicationInfosUtil.setIsTabletApp(true);
    } else {
      SGApplicationInfosUtil.setIsTabletApp(false);
    }
  }

  /**
   * Hook for initializing Flipper; does nothing in this build.
   */
  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }
}
