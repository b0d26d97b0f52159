package com.fenvonia.driver

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.facebook.react.uimanager.common.UIManagerType
import com.fenvonia.driver.stubs.JsStandIn
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app in Robolectric as Android would and prints what it shows:
 * `mvn -B test -Dtest=Launcher` (not one of the tests that `mvn test` runs).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
  @Test
  fun start() {
    val activity = launch()
    val root = rootView(activity)
    println("Started ${activity.componentName.flattenToShortString()}, title \"${activity.title}\"")
    println("Content view: ${root.javaClass.simpleName} for \"${root.jsModuleName}\", Fabric: " +
      "${root.uiManagerType == UIManagerType.FABRIC}")
    JsStandIn.calls.forEach { println("JS was asked to run: $it") }
  }

  companion object {
    /**
     * Starts the launcher activity of the manifest, then runs the main looper until the JS side
     * has been asked to run the activity's root component (or 30 s have passed).
     */
    fun launch(): Activity {
      val app = RuntimeEnvironment.getApplication()
      // The !! throws if the manifest declares no launcher activity.
      val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
      @Suppress("UNCHECKED_CAST")
      val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
      JsStandIn.calls.clear()
      // React's frame callbacks would re-post themselves forever inside setup().
      ShadowChoreographer.setPaused(true)
      val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
      // Quoted as JsStandIn.record quotes strings, so the Fabric and bridge forms of the call both
      // match.
      val asked = "\"${rootView(activity).jsModuleName}\""
      val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
      // Each pass moves the main looper's clock 16 ms, about one frame, and sleeps 10 ms so other
      // threads can post their work. At the deadline the loop just stops, and the callers' own
      // checks report the failure.
      while (JsStandIn.calls.none { asked in it } && System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
      }
      return activity
    }

    fun rootView(activity: Activity): ReactRootView =
      activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
  }
}
