/*
 * Starts React Native for the whole process. onCreate runs before any activity is created, so
 * SoLoader and, when the build flag is set, the new-architecture entry point are ready before a
 * React view first uses the host. The host supplies the packages and flags that the React instance
 * is built from.
 */
package com.fenvonia.driver

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {
  /**
   * Runs the JS bundle from the app's assets (no dev server), with the new architecture when the
   * build enables it.
   */
  override val reactNativeHost: ReactNativeHost =
    object : DefaultReactNativeHost(this) {
      // Only the core package is registered, so JS sees only its native modules and views.
      override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage())
      override fun getUseDeveloperSupport(): Boolean = false
      override val isNewArchEnabled: Boolean = BuildConfig.IS_NEW_ARCHITECTURE_ENABLED
    }

  override fun onCreate() {
    super.onCreate()
    // Must run before any React or Yoga native library is loaded; false means no native
    // exopackage.
    SoLoader.init(this, false)
    if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
      // Turns on the fabricEnabled that MainActivity reads.
      DefaultNewArchitectureEntryPoint.load()
    }
  }
}
