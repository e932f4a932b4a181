// Stand-in for React Native's NativeModule: React Native's runtime cannot start on this host.
package com.facebook.react.bridge;

public interface NativeModule {
  /** The name under which the JS side finds the module. */
  String getName();
}
