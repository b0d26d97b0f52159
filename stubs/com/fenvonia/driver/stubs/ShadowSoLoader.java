// Stand-in for React Native's native libraries (a Robolectric shadow): the JVM loads no .so file,
// so SoLoader is put in its test mode, in which it loads nothing.
package com.fenvonia.driver.stubs;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, boolean nativeExopackage) {
    // Ignores the context and nativeExopackage, unlike the real init.
    SoLoader.setInTestMode();
  }
}
