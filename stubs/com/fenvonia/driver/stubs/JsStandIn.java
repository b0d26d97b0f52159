// Stand-in for the JS engine (Hermes/JSC) behind React Native's native core: it runs no
// JavaScript, it records what Java asks it to run, one line a call, e.g.
// AppRegistry.runApplication("fg_driver", WritableNativeMap).
package com.fenvonia.driver.stubs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JsStandIn {
  public static final List<String> calls = new CopyOnWriteArrayList<>();

  private JsStandIn() {}

  static void record(String module, String method, Object... args) {
    StringBuilder call = new StringBuilder(module).append('.').append(method).append('(');
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      call.append(i > 0 ? ", " : "");
      call.append(arg instanceof String ? '"' + (String) arg + '"'
          : arg == null ? "null" : arg.getClass().getSimpleName());
    }
    calls.add(call.append(')').toString());
  }
}
