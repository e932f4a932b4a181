package com.telbero.android.app29431.Modules.SplashScreenModule;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.telbero.android.app29431.R;
import com.telbero.android.app29431.SGApplicationInfosUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * The static class SplashScreen is the functional class which organizes all
 * processes for the native Splash Screen.
 */
public class SplashScreen {
    /**
     * Guards dialog across UI-thread runnables and posted scaling callbacks, which may run after
     * hide cleared it.
     */
    private static final Object lock = new Object();
    private static Dialog dialog;
    /**
     * Weak, so hide(null) can reach the last shown activity without keeping it alive.
     */
    private static WeakReference<Activity> weakActivityReference;
    /**
     * Layers are probed from 1 up to this number inclusive; missing ones are skipped.
     */
    private static int MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS = 10;

    /**
     * The show function is the core of the native SplashScreen Module.
     * It handles all functionality.
     *
     * @param activity - run the splash screen in this
     *                 given Activity as UI Thread
     */
    public static void show(final Activity activity) {
        // The reference is updated even when the dialog is already showing.
        weakActivityReference = new WeakReference<>(activity);
        // Quick exit without the lock; the UI-thread runnable checks the state again under it.
        if (dialog != null && dialog.isShowing()) return;
        activity.runOnUiThread(() -> {
            synchronized (lock) {
                // No dialog is built for an activity that is finishing.
                if (activity.isFinishing()) return;
                // init does nothing if a dialog already exists, so that dialog is reused.
                SplashScreen.init(activity);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Hide the activity of the native Splash Screen.
     *
     * @param activity - the activity to hide.
     */
    public static void hide(Activity activity) {
        // A null activity, for example when none is current, falls back to the last activity given
        // to show.
        if (activity == null) {
            if (weakActivityReference == null) {
                return;
            }
            activity = weakActivityReference.get();
        }
        if (activity ==null || dialog == null) return;
        final Activity targetActivity = activity;
        targetActivity.runOnUiThread(() -> {
            synchronized (lock) {
                // an earlier queued hide may already have cleared the dialog
                if (dialog == null || !dialog.isShowing()) return;
                // A dialog that exists but isn't showing was kept by the check above. Otherwise
                // dismiss only runs on a live activity, and the reference is cleared either way so
                // the next show creates a fresh dialog.
                if (!targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        });
    }

    /**
     * Initializes the native SplashScreen Module.
     *
     * @param activity the activity to create the SplashScreen
     */
    private static void init(final Activity activity) {
        if (dialog != null) return;
        // The tablet flag must already be set, because the layout and image names depend on it.
        dialog = new Dialog(activity, R.style.SplashScreen_Fullscreen);
        dialog.setContentView(getUnifiedLaunchScreenLayout());
        // Back press cannot close the splash; only hide does.
        dialog.setCancelable(false);
        // Runs after setContentView, because layer views are looked up in the dialog.
        drawUnifiedLaunchScreenLayers(activity);
    }

    /**
     * Draws the image into its according layer in the SplashScreen
     * container.
     *
     * @param activity to be able to access e.g. context, resources and package name
     */
    private static void drawUnifiedLaunchScreenLayers(Activity activity){
        // Layers may have gaps; each absent drawable or view is skipped on its own.
        for(int unifiedLaunchScreenLayer = 1; unifiedLaunchScreenLayer  <= MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS; unifiedLaunchScreenLayer++)
        {
            drawUnifiedLaunchScreenLayerImage(activity, unifiedLaunchScreenLayer);
        }
    }

    /**
     * Draws the image into its' layers in the
     * SplashScreen container.
     *
     * @param unifiedLaunchScreenLayerNumber - defines which layer is used
     *                          (background = layer 0,
     *                          layer 1 - number of given layer)
     * @param activity - to access e.g. context, resources and package name
     */
    private static void drawUnifiedLaunchScreenLayerImage(Activity activity, int unifiedLaunchScreenLayerNumber) {
        // Builds names like "sg_unified_launch_screen_2" or "sg_unified_launch_screen_tablet_2".
        // getIdentifier returns 0 when no such drawable exists.
        int imageId = activity.getBaseContext().getResources().getIdentifier("@drawable/" + getUnifiedLaunchScreenImageName()+ "_" + unifiedLaunchScreenLayerNumber, null, activity.getBaseContext().getPackageName());
        if (imageId == 0) {
            return;
        }
        // A layout without a view for this layer number yields null.
        ImageView unifiedLaunchScreenLayerImageView = dialog.findViewById(getResourceIdentifierForUnifiedLaunchScreen(unifiedLaunchScreenLayerNumber));
        if (unifiedLaunchScreenLayerImageView == null) {
            return;
        }
        // Deferred with post so width and height are read after layout; read earlier they would be
        // 0.
        unifiedLaunchScreenLayerImageView.post(() -> scaleImageFill(unifiedLaunchScreenLayerImageView.getWidth(), unifiedLaunchScreenLayerImageView.getHeight(), imageId, unifiedLaunchScreenLayerImageView));
    }

    /**
     * Get the layout dependent resource identifier
     * for the given layer.
     *
     * @param layer defines which layer is used
     * @return the resource identifier
     */
    private static int getResourceIdentifierForUnifiedLaunchScreen(int layer) {
        String unifiedLaunchScreenName = getUnifiedLaunchScreenLayersName(getUnifiedLaunchScreenLayout());
        // Looks up view ids like "UnifiedLaunchScreenLayer3" in the chosen layout.
        return dialog.getContext().getResources().getIdentifier(unifiedLaunchScreenName + layer, "id", dialog.getContext().getPackageName());
    }

    /**
     * Scale the image to fit the bounds of an ImageView, while keeping aspect ratio.
     *
     * @param maxWidth      the max width of the resized image
     * @param maxHeight     the max height of the resized image
     * @param imageResource the image resource identifier
     * @param imageView     the image view for the resized image
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private static void scaleImageFit(final int maxWidth, final int maxHeight, final int imageResource, final ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (lock) {
            if (dialog == null) return;

            SoftReference<Bitmap> bitmapSoftRef = new SoftReference<>(BitmapFactory.decodeResource(
                    dialog.getContext().getResources(), imageResource, options));

            final int width = bitmapSoftRef.get().getWidth();
            final int height = bitmapSoftRef.get().getHeight();

            float scale = (float) maxHeight / height;
            if (height > maxHeight) {
                scale = (float) maxWidth / width;
            }

            bitmapSoftRef = new SoftReference<>(Bitmap.createScaledBitmap(bitmapSoftRef.get(),
                    Math.round(width * scale), Math.round(height * scale), true));

            imageView.setImageBitmap(bitmapSoftRef.get());
        }
    }

    /**
     * Scale the image to fill the bounds of an ImageView, while keeping aspect ratio.
     *
     * @param maxWidth      the max width of the resized image
     * @param maxHeight     the max height of the resized image
     * @param imageResource the image resource identifier
     * @param imageView     the image view for the resized image
     */
    private static void scaleImageFill(final int maxWidth, final int maxHeight, final int imageResource, final ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // No density scaling, so width and height are the image's own pixel size.
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (lock) {
            // hide may have cleared the dialog before this posted callback ran.
            if (dialog == null) return;

            SoftReference<Bitmap> bitmapSoftRef = new SoftReference<>(BitmapFactory.decodeResource(
                    dialog.getContext().getResources(), imageResource, options));

            final int width = bitmapSoftRef.get().getWidth();
            final int height = bitmapSoftRef.get().getHeight();

            final float imageRatioX = width / (float)maxWidth;
            final float imageRatioY = height / (float)maxHeight;

            float imageRatio = Math.min(imageRatioX, imageRatioY);

            // For example, a 1000x2000 image in a 500x800 view gives ratios 2 and 2.5. The smaller
            // one, 2, scales it to 500x1000, filling the width and overflowing the height. Art
            // smaller than the view gives a ratio below 1, and dividing enlarges it.
            final int newWidth = Math.round(width / imageRatio);
            final int newHeight = Math.round(height / imageRatio);

            bitmapSoftRef = new SoftReference<>(Bitmap.createScaledBitmap(bitmapSoftRef.get(),
                    newWidth, newHeight, true));

            imageView.setImageBitmap(bitmapSoftRef.get());
        }
    }

    /**
     * Returns the layout resource id. Will return always
     * 'unified_splash_screen' or 'unified_launch_screen_tablet'.
     *
     * @return the layout resource id
     */
    private static int getUnifiedLaunchScreenLayout(){
        int layout;
        // The phone layout is the default when the flag is false.
        if (SGApplicationInfosUtil.isIsTabletApp()) {
            layout = R.layout.unified_launch_screen_tablet;
        }else{
            layout = R.layout.unified_splash_screen;
        }
        return layout;
    }

    /**
     * Returns the layers name. Will return always
     * 'UnifiedLaunchScreenTabletLayer' or 'UnifiedLaunchScreenLayer'
     *
     * @param layout the layout resource id
     * @return the layers name as string
     */
    private static String getUnifiedLaunchScreenLayersName(int layout){
        String layersName;
        // Returns the id-name prefix that matches the layout's layer views.
        if(layout == R.layout.unified_launch_screen_tablet) {
            layersName = "UnifiedLaunchScreenTabletLayer";
        }else{
            layersName = "UnifiedLaunchScreenLayer";
        }
        return layersName;
    }

    /**
     * Returns the image name as string.
     * @return launch screen image name as string
     */
    private static String getUnifiedLaunchScreenImageName(){
        String imageName;
        // Returns the drawable name prefix; the layer number is appended with "_".
        if(SGApplicationInfosUtil.isIsTabletApp()) {
            imageName = "sg_unified_launch_screen_tablet";
        }else{
            imageName = "sg_unified_launch_screen";
        }
        return imageName;
    }
}
