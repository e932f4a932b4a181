/*
 * Tests the app under Robolectric, which applies each test's @Config qualifiers before
 * MainApplication starts, so the tablet flag and package list are already set when a test body
 * begins. Most tests launch MainActivity through a controller and idle the main looper. They then
 * check orientation, the tablet flag and the splash dialog, or fetch a native module by name from
 * the current React context and call it as the JS side would. resolved turns a module call into
 * its resolved value, and art checks a splash layer's bitmap against its view.
 */
package com.telbero.android.app29431;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Promise;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.telbero.android.app29431.Modules.ClockModule.ClockModule;
import com.telbero.android.app29431.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app29431.Modules.SplashScreenModule.SplashScreen;
import com.telbero.android.app29431.Modules.SplashScreenModule.SplashScreenModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.function.Consumer;

/** The app as Robolectric starts it from the manifest, its activity launched as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private ActivityController<MainActivity> controller;

  /** Each test destroys what it launched, since the splash and the tablet flag are static. */
  @After
  public void destroyActivity() {
    if (controller != null) controller.destroy();
  }

  private MainActivity launch() {
    // setup drives create, start, postCreate, resume and visible, so views are laid out and the
    // React context has this activity as current.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Runs whatever the launch posted to the main looper before the test inspects the activity or
    // its dialogs.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  private static ReactInstanceManager reactInstanceManager() {
    return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  /** A module as the JS side finds it: by its name in the React context. */
  @SuppressWarnings("unchecked")
  private static <T> T module(String name) {
    // Throws NullPointerException when nothing was launched, since the context is only created in
    // the activity's onCreate.
    return (T) reactInstanceManager().getCurrentReactContext().getNativeModule(name);
  }

  private static Object resolved(Consumer<Promise> call) {
    Object[] value = new Object[1];
    // Promise has the single method resolve, so a lambda implements it; the value is caught only
    // if the module resolves before returning, otherwise null comes back.
    call.accept(resolvedValue -> value[0] = resolvedValue);
    return value[0];
  }

  private static Bitmap art(Dialog splash, int layerId) {
    ImageView layer = splash.findViewById(layerId);
    Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
    // The layer must have been laid out with a nonzero size, or the next check would pass
    // trivially.
    assertTrue(layer.getWidth() > 0 && layer.getHeight() > 0);
    // For example, a 400x600 view passes with a 400x600 or larger bitmap and fails with 400x599.
    assertTrue("art covers its view", bitmap.getWidth() >= layer.getWidth() && bitmap.getHeight() >= layer.getHeight());
    return bitmap;
  }

  /** Keeps what the app last asked of WebView debugging. */
  @Implements(WebView.class)
  public static class ShadowDebuggingWebView extends ShadowWebView {
    /**
     * Null until the app calls setWebContentsDebuggingEnabled; static because the shadowed method
     * is static.
     */
    static Boolean debuggingEnabled;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
      debuggingEnabled = enabled;
    }
  }

  // Start and launch

  @Test
  @Config(shadows = ShadowDebuggingWebView.class)
  public void phoneLaunchLocksPortraitAndShowsSplashLayers() {
    // Checked before launch: the value was recorded during application start, and FALSE rather
    // than null proves the call was made.
    assertEquals("a release build's WebViews can't be inspected", Boolean.FALSE, ShadowDebuggingWebView.debuggingEnabled);
    MainActivity activity = launch();

    assertFalse(SGApplicationInfosUtil.isIsTabletApp());
    assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());
    art(splash, R.id.UnifiedLaunchScreenLayer2);
    art(splash, R.id.UnifiedLaunchScreenLayer3);
  }

  @Test
  @Config(qualifiers = "xlarge-land")
  public void tabletStartAndLaunchLockLandscapeAndShowTabletArt() {
    assertTrue("set by MainApplication.onCreate", SGApplicationInfosUtil.isIsTabletApp());
    MainActivity activity = launch();

    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
    assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    Dialog splash = ShadowDialog.getLatestDialog();
    // getIdentifier gives 0 when no such id exists, and art then fails on the missing view.
    int tabletLayer = activity.getResources().getIdentifier("UnifiedLaunchScreenTabletLayer2", "id", activity.getPackageName());
    assertEquals(0xFF303F9F, art(splash, tabletLayer).getPixel(0, 0));
  }

  // Configuration change and destroy

  @Test
  public void configurationChangeFollowsTheScreen() {
    MainActivity activity = launch();

    RuntimeEnvironment.setQualifiers("xlarge-land");
    // assertSame requires the activity to take the change itself instead of being recreated, so
    // flag and orientation must follow within that instance.
    controller.configurationChange();
    assertSame(activity, controller.get());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
    assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

    RuntimeEnvironment.setQualifiers("normal-port");
    controller.configurationChange();
    assertFalse(SGApplicationInfosUtil.isIsTabletApp());
    assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }

  @Test
  public void destroyClearsSplashSoNextLaunchShowsNewOne() {
    launch();
    Dialog first = ShadowDialog.getLatestDialog();
    // Destroying here lets the second launch start after teardown; the @After hook then destroys
    // only the second activity.
    controller.destroy();

    launch();
    Dialog second = ShadowDialog.getLatestDialog();
    assertNotSame(first, second);
    assertTrue(second.isShowing());
  }

  // Package list

  @Test
  public void packageListDropsFacebookWithoutAppIdAndRegistersModules() {
    launch();

    List<ReactPackage> packages = reactInstanceManager().getPackages();
    // No com.facebook.sdk.ApplicationId meta-data is set in this test, so the Facebook package
    // must be filtered out.
    assertFalse(packages.stream().anyMatch(p -> p instanceof FBSDKPackage));
    // Three packages remain, one per app module, and each module is found below by the name the JS
    // side uses.
    assertEquals(3, packages.size());
    for (String name : new String[] {"SplashScreenModule", "PayPalRiskCheckModule", "ClockModule"}) {
      assertNotNull(name, module(name));
    }
  }

  /** The app as built with a Facebook application id in its manifest's meta-data. */
  public static class FacebookApplication extends MainApplication {
    @Override
    public void onCreate() {
      Bundle metaData = new Bundle();
      metaData.putString("com.facebook.sdk.ApplicationId", "1234");
      // Written into the package info before super.onCreate so the app's start sees an application
      // id.
      shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData = metaData;
      super.onCreate();
    }
  }

  @Test
  @Config(application = FacebookApplication.class)
  public void packageListKeepsFacebookWithAppId() {
    // No launch needed: the package list is fixed when the host builds its instance manager, which
    // needs only the application.
    assertTrue(reactInstanceManager().getPackages().stream().anyMatch(p -> p instanceof FBSDKPackage));
  }

  // The JS side's calls

  @Test
  public void splashModuleHidesAndShowsNewSplash() {
    launch();
    SplashScreenModule splashModule = module("SplashScreenModule");
    Dialog first = ShadowDialog.getLatestDialog();

    resolved(splashModule::hide);
    assertFalse(first.isShowing());
    // show must build a new dialog instead of reshowing the hidden one, which assertNotSame
    // checks.
    resolved(splashModule::show);
    Dialog second = ShadowDialog.getLatestDialog();
    assertNotSame(first, second);
    assertTrue(second.isShowing());
  }

  @Test
  public void hideWithoutActivityFallsBackToLastShown() {
    launch();
    Dialog splash = ShadowDialog.getLatestDialog();

    // With no activity passed, the dialog shown at launch must still be hidden.
    SplashScreen.hide(null);
    assertFalse(splash.isShowing());
  }

  @Test
  public void clockResolvesWholeSecondsSinceEpoch() {
    launch();
    ClockModule clock = module("ClockModule");

    // Both bounds are truncated to whole seconds like the result, so a call straddling a second
    // boundary still fits, e.g. before 100, time 101, after 101.
    long before = System.currentTimeMillis() / 1000;
    long time = Long.parseLong((String) resolved(clock::getTime));
    long after = System.currentTimeMillis() / 1000;
    assertTrue(before <= time && time <= after);
  }

  @Test
  public void payPalSetsUpAndResolvesIdsWithAndWithoutAmount() {
    launch();
    PayPalRiskCheckModule payPal = module("PayPalRiskCheckModule");

    assertEquals(true, resolved(promise -> payPal.setup(true, promise)));
    // null exercises the path without an amount.
    for (String amount : new String[] {"12.50", null}) {
      assertFalse(((String) resolved(promise -> payPal.collect(amount, promise))).isEmpty());
      assertFalse(((String) resolved(promise -> payPal.submit(amount, promise))).isEmpty());
    }
  }
}
