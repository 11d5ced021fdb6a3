/*
 * Builds interface proxies and routes each proxied call, by reflection, to a delegate object whose
 * matching interface may live in another class loader. createProxy makes the proxy, and
 * DelegatingHandler turns every call into a by-name lookup of the declaring interface and method
 * in the Delegate class loader, then invokes it on the stored target.
 */
package app.proxy;

import bridge.Delegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    /**
     * The proxy implements only the one interface passed in, and the result is cast back to that
     * type.
     */
    public static <T> T createProxy(Class<T> type, InvocationHandler handler) {
        // With no handler there is nothing to dispatch to, so callers get null instead of a proxy.
        if (handler == null) return null;
        ClassLoader cl = ProxyFactory.class.getClassLoader();
        return type.cast(Proxy.newProxyInstance(cl, new Class[]{type}, handler));
    }

    /** Duck-types API invocations through the delegate. */
    public static final class DelegatingHandler implements InvocationHandler {
        public final Delegate target;

        public DelegatingHandler(Delegate target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Resolve the declaring interface by name in the delegate's class loader...
            String wireTarget = method.getDeclaringClass().getName();
            ClassLoader cl = Delegate.class.getClassLoader();
            try {
                Class<?> nugget = Class.forName(wireTarget, true, cl);

                // ...and look up the same method there.
                String name = method.getName();
                Class<?>[] pt = method.getParameterTypes();
                // Parameter types are matched as Class objects, so they must resolve to the same
                // classes in both loaders, or NoSuchMethodException is thrown and wrapped below.
                Method m = nugget.getDeclaredMethod(name, pt);

                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the exception so callers see what the delegate threw, not the reflection
                // wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
