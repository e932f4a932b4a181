/*
 * Gives the React host its native packages: each getPackages call builds a fresh list holding only
 * the Facebook SDK package.
 */
package com.facebook.react;

import com.facebook.reactnative.androidsdk.FBSDKPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages autolinked from the app's JavaScript dependencies. A React Native build generates
 * this class; the list here is the app's one autolinked native package.
 */
public class PackageList {
  /**
   * The host argument is neither stored nor read.
   */
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /** A new list on each call, so the caller may add and remove packages. */
  public List<ReactPackage> getPackages() {
    List<ReactPackage> packages = new ArrayList<>();
    packages.add(new FBSDKPackage());
    return packages;
  }
}
