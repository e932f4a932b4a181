// Stand-in for React Native's Promise: React Native's runtime cannot start on this host. Whatever
// plays the JS side passes one in and reads what the module resolved.
package com.facebook.react.bridge;

public interface Promise {
  /**
   * Lacks React Native's reject methods.
   */
  void resolve(Object value);
}
