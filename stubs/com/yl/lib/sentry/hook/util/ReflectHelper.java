// Stand-in for PrivacySentry's com.yl.lib.sentry.hook.util.ReflectHelper (the library is not
// served): calls a method by name on an object, looking through its class and superclasses.
package com.yl.lib.sentry.hook.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectHelper {

    public static final class Invoker {
        public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, types);
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (NoSuchMethodException ignored) {
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            throw new RuntimeException(new NoSuchMethodException(target.getClass().getName() + "." + name));
        }
    }
}
