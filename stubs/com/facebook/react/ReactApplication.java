// Stand-in for React Native's ReactApplication: React Native's runtime cannot start on this host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
