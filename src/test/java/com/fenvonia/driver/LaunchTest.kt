package com.fenvonia.driver

import com.facebook.react.uimanager.common.UIManagerType
import com.fenvonia.driver.stubs.JsStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
  @Test
  fun launcherActivityRunsTheRootComponent() {
    val activity = Launcher.launch()
    assertEquals(activity.getString(R.string.app_name), activity.title.toString())
    assertEquals(R.style.AppTheme,
      activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource)
    val root = Launcher.rootView(activity)
    assertEquals("fg_driver", root.jsModuleName)
    val fabric = BuildConfig.IS_NEW_ARCHITECTURE_ENABLED
    assertEquals(if (fabric) UIManagerType.FABRIC else UIManagerType.DEFAULT, root.uiManagerType)
    // These are the forms JsStandIn.record writes, with the props map shown only by its class
    // name.
    val expected = if (fabric) "Fabric.startSurface(\"fg_driver\")"
      else "AppRegistry.runApplication(\"fg_driver\", WritableNativeMap)"
    // The message lists every recorded call, so a failure shows what JS was asked instead.
    assertTrue("${JsStandIn.calls}", expected in JsStandIn.calls)
  }
}
