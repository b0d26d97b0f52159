/*
 * Starts the React Native app on Android, rendering the "fg_driver" component through a delegate
 * that uses Fabric only when the new-architecture flag enables it.
 */
package com.fenvonia.driver

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  /**
   * The name must match the component registered in JavaScript, or nothing renders.
   */
  override fun getMainComponentName(): String = "fg_driver"
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
