/*
 * Passes calls made on a Java proxy object to a QuickJs engine. Methods that Object declares run
 * on this handler itself. Every other method goes to QuickJs.a together with the engine field, the
 * handle and the arguments, and that call's result is returned.
 */
package quickjs;

import app.cash.quickjs.QuickJs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class QuickJsProxyHandler implements InvocationHandler {
  public final QuickJs quickJs;
  public final long handle;
  public final String interfaceName;
  public final Class proxyType;

  public QuickJsProxyHandler(QuickJs quickJs, long handle, String interfaceName, Class proxyType) {
    this.quickJs = quickJs;
    this.handle = handle;
    this.interfaceName = interfaceName;
    this.proxyType = proxyType;
  }

  @Override public Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    // Handling Object methods here means the proxy's toString returns the QuickJsProxy text below
    // instead of calling into the engine.
    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
    return QuickJs.a(quickJs, quickJs.a, handle, method, args);
  }

  @Override public String toString() {
    return "QuickJsProxy{name="
        + interfaceName
        + ", type="
        + proxyType.getName()
        + "}";
  }
}
