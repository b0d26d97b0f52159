// Stand-in for React Native's Fabric binding to its C++ renderer (a Robolectric shadow of
// BindingImpl): a surface that Java starts is handed to the JS stand-in.
package com.fenvonia.driver.stubs;

import com.facebook.react.bridge.NativeMap;
import com.facebook.react.fabric.BindingImpl;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BindingImpl.class)
public class ShadowBindingImpl {
  @Implementation
  protected void startSurface(int surfaceId, String moduleName, NativeMap initialProps) {
    // Ignores surfaceId and initialProps and renders nothing, whereas React Native's binding
    // starts a native surface.
    JsStandIn.record("Fabric", "startSurface", moduleName);
  }

  @Implementation
  protected void startSurfaceWithConstraints(int surfaceId, String moduleName,
      NativeMap initialProps, float minWidth, float maxWidth, float minHeight, float maxHeight,
      float offsetX, float offsetY, boolean isRTL, boolean doLeftAndRightSwapInRTL) {
    JsStandIn.record("Fabric", "startSurface", moduleName);
  }
}
