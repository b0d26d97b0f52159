// Stand-in for React Native's C++ bridge (a Robolectric shadow of CatalystInstanceImpl): a JS
// module that Java asks for is a proxy that hands each call to the JS stand-in.
package com.fenvonia.driver.stubs;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JavaScriptModule;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CatalystInstanceImpl.class)
public class ShadowCatalystInstanceImpl {
  @Implementation
  protected <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(),
        new Class<?>[] {jsInterface}, (proxy, method, args) -> {
          JsStandIn.record(jsInterface.getSimpleName(), method.getName(),
              args == null ? new Object[0] : args);
          // Each call returns null and reaches no JS, whereas React Native's proxy sends it to the
          // bridge.
          return null;
        }));
  }
}
