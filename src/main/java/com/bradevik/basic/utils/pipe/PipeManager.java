/*
 * Keeps one process-wide list of weakly held receivers and builds interface proxies that pass a
 * call on to them. A call on a proxy first asks receiversOf for a fresh snapshot. That pass also
 * prunes collected objects and destroyed lifecycle owners. The proxy then invokes the same method
 * on each matching receiver in registration order. The list is guarded by the instance lock, but
 * the calls run on the snapshot outside it, so a receiver may register or unregister while it is
 * being called.
 */
package com.bradevik.basic.utils.pipe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screens register themselves; a proxy of a pipe interface (createProxy) calls the method on
 * every registered object that implements the interface. Registrations are weak, and a screen
 * whose lifecycle is destroyed is dropped at the next call, so a finished screen drops out by
 * itself.
 */
public final class PipeManager {

    private static final PipeManager INSTANCE = new PipeManager();

    /**
     * Weak references, so registering does not keep a screen alive; cleared entries stay here
     * until the next receiversOf pass removes them.
     */
    private final List<WeakReference<Object>> receivers = new ArrayList<>();

    private PipeManager() {
    }

    public static PipeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object receiver) {
        // Registering the same object twice is ignored, so each receiver is called at most once
        // per proxy call.
        if (receiver == null || indexOf(receiver) >= 0) {
            return;
        }
        receivers.add(new WeakReference<>(receiver));
    }

    public synchronized void unregister(Object receiver) {
        int index = indexOf(receiver);
        if (index >= 0) {
            receivers.remove(index);
        }
    }

    private int indexOf(Object receiver) {
        for (int i = 0; i < receivers.size(); i++) {
            // Compares by identity, not equals; a cleared reference yields null and never matches
            // a non-null receiver.
            if (receivers.get(i).get() == receiver) {
                return i;
            }
        }
        return -1;
    }

    private synchronized List<Object> receiversOf(Class<?> pipe) {
        List<Object> result = new ArrayList<>();
        Iterator<WeakReference<Object>> iterator = receivers.iterator();
        while (iterator.hasNext()) {
            Object receiver = iterator.next().get();
            if (receiver == null || receiver instanceof LifecycleOwner
                    && ((LifecycleOwner) receiver).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                iterator.remove();
            } else if (pipe.isInstance(receiver)) {
                result.add(receiver);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Class<T> pipe) {
        return (T) Proxy.newProxyInstance(pipe.getClassLoader(), new Class<?>[]{pipe}, (proxy, method, args) -> {
            // Object methods are not passed on to receivers: equals is identity of the proxy, and
            // hashCode or toString run on the shared PipeManager instance.
            if (method.getDeclaringClass() == Object.class) {
                if (method.getName().equals("equals")) {
                    return proxy == args[0];
                }
                return method.invoke(INSTANCE, args);
            }
            for (Object receiver : INSTANCE.receiversOf(pipe)) {
                invoke(method, receiver, args);
            }
            // Returns null for every passed-on call, so the receivers' return values are dropped.
            return null;
        });
    }

    /**
     * Unwraps the reflection wrapper so the receiver's own exception reaches the proxy caller;
     * throwing also ends the loop, so later receivers are not called.
     */
    private static void invoke(Method method, Object receiver, Object[] args) throws Throwable {
        try {
            method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
