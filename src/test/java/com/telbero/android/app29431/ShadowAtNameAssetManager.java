/*
 * Shadows AssetManager's native identifier lookup so that names with a leading @ resolve like
 * plain ones.
 */
package com.telbero.android.app29431;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Makes the host resolve a resource name with a leading @ ("@drawable/x"), as a device does;
 * Robolectric's own lookup answers 0 for it.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAtNameAssetManager extends ShadowArscAssetManager14 {
  @Implementation
  protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
    // For example, "@drawable/x" becomes "drawable/x"; names without @ pass through unchanged.
    String plainName = name.startsWith("@") ? name.substring(1) : name;
    // The stripped name goes to Robolectric's own lookup, so type and package defaults apply as
    // usual.
    return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, plainName, defType, defPackage);
  }
}
