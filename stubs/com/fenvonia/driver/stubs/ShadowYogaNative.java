// Stand-in for Yoga's native layout engine (a Robolectric shadow): each new config or node gets a
// distinct non-zero handle, as native memory would, so that Java's layout nodes can be built.
package com.fenvonia.driver.stubs;

import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.facebook.yoga.YogaNative")
public class ShadowYogaNative {
  private static final AtomicLong handles = new AtomicLong();

  @Implementation
  protected static long jni_YGConfigNewJNI() {
    return handles.incrementAndGet();
  }

  @Implementation
  protected static long jni_YGNodeNewJNI() {
    return handles.incrementAndGet();
  }

  @Implementation
  protected static long jni_YGNodeNewWithConfigJNI(long config) {
    return handles.incrementAndGet();
  }

  @Implementation
  protected static long jni_YGNodeCloneJNI(long node) {
    // Returns a fresh handle and copies nothing, whereas Yoga clones the native node.
    return handles.incrementAndGet();
  }
}
