/*
 * Runs the app once from its launcher activity and prints a trace: qualifiers, the tablet flag
 * after start and after launch, orientation, splash layers, then what each module call resolved.
 * Host injects the qualifiers as Robolectric's global default, so they take effect before
 * MainApplication.onCreate. The module calls go through the React context that the launch created,
 * in the order the JS side would make them.
 */
package com.telbero.android.app29431;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app29431.Modules.ClockModule.ClockModule;
import com.telbero.android.app29431.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app29431.Modules.SplashScreenModule.SplashScreenModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app in its host as the launcher would, plays the JS side once and prints
 * what the splash shows and what each call resolved. Run alone: {@code mvn -q test -Dtest=RunApp},
 * as a tablet with {@code -Dqualifiers=xlarge-land}.
 */
@RunWith(RunApp.Host.class)
public class RunApp {
  /** Robolectric with the device qualifiers given on the command line, set before the app starts. */
  public static class Host extends RobolectricTestRunner {
    public Host(Class<?> testClass) throws InitializationError {
      // Reads the qualifiers system property; empty leaves Robolectric's default device, while
      // xlarge-land gives a landscape tablet.
      super(testClass, defaultInjector().bind(GlobalConfigProvider.class,
          () -> new Config.Builder().setQualifiers(System.getProperty("qualifiers", "")).build()).build());
    }
  }

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("device: " + RuntimeEnvironment.getQualifiers());
    System.out.println("app started: " + app.getClass().getSimpleName() + ", tablet " + SGApplicationInfosUtil.isIsTabletApp());

    // The manifest's launcher intent, so whichever activity the manifest marks as launcher is run;
    // it is null, and the run fails, if none is declared.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    // Passing the launcher intent lets the activity read it through getIntent.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launcher).setup();
    // Runs posted main-looper work so the printed state is what the launch left.
    shadowOf(Looper.getMainLooper()).idle();
    Activity activity = controller.get();
    System.out.println("launched: " + activityClass.getSimpleName() + ", tablet " + SGApplicationInfosUtil.isIsTabletApp()
        + ", orientation " + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "landscape" : "portrait"));
    printSplash(activity);

    // Exists only after the launch, since ReactActivity.onCreate creates the context.
    ReactApplicationContext js = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    SplashScreenModule splash = (SplashScreenModule) js.getNativeModule("SplashScreenModule");
    // A line prints only when hide resolves; a call that never resolves prints nothing.
    splash.hide(value -> System.out.println("SplashScreenModule.hide resolved " + value));
    System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
    splash.show(value -> System.out.println("SplashScreenModule.show resolved " + value));
    // Runs anything show posted to the main looper before the splash is printed again.
    shadowOf(Looper.getMainLooper()).idle();
    printSplash(activity);

    ClockModule clock = (ClockModule) js.getNativeModule("ClockModule");
    clock.getTime(value -> System.out.println("ClockModule.getTime resolved " + value));
    PayPalRiskCheckModule payPal = (PayPalRiskCheckModule) js.getNativeModule("PayPalRiskCheckModule");
    payPal.setup(true, value -> System.out.println("PayPalRiskCheckModule.setup(true) resolved " + value));
    for (String amount : new String[] {"12.50", null}) {
      // amount is effectively final per iteration, so each lambda prints its own value, 12.50 then
      // null.
      payPal.collect(amount, value -> System.out.println("PayPalRiskCheckModule.collect(" + amount + ") resolved " + value));
      payPal.submit(amount, value -> System.out.println("PayPalRiskCheckModule.submit(" + amount + ") resolved " + value));
    }
    // Destroying the activity makes the React context drop it as current activity.
    controller.destroy();
  }

  /** The splash dialog and, for each layer view of its layout, the view's size and its art's. */
  private static void printSplash(Activity activity) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Ids are prefix plus number, e.g. UnifiedLaunchScreenTabletLayer2 on a tablet,
    // UnifiedLaunchScreenLayer2 on a phone.
    String layers = SGApplicationInfosUtil.isIsTabletApp() ? "UnifiedLaunchScreenTabletLayer" : "UnifiedLaunchScreenLayer";
    System.out.println("splash showing: " + dialog.isShowing() + ", " + (SGApplicationInfosUtil.isIsTabletApp() ? "tablet" : "phone") + " layout");
    // Probes numbers 1 to 10; names with no id give 0 and are skipped, as are views without a
    // bitmap drawable.
    for (int layer = 1; layer <= 10; layer++) {
      int id = activity.getResources().getIdentifier(layers + layer, "id", activity.getPackageName());
      ImageView view = id == 0 ? null : dialog.findViewById(id);
      if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) continue;
      BitmapDrawable art = (BitmapDrawable) view.getDrawable();
      System.out.println("  " + layers + layer + ": view " + view.getWidth() + "x" + view.getHeight()
          + ", art " + art.getBitmap().getWidth() + "x" + art.getBitmap().getHeight());
    }
  }
}
