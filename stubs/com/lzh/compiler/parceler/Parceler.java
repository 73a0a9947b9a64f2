// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: Parceler finds the generated
// <Class>BundleInjector of an object's class (or of its nearest superclass that has one) and runs it. The one-letter
// names are the shortened names that the app's code calls.
package com.lzh.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;

import com.lzh.compiler.parceler.annotation.BundleConverter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Parceler {
    private static final Map<Class<?>, ParcelInjector> INJECTORS = new ConcurrentHashMap<>();
    private static Class<? extends BundleConverter> defaultConverter;

    private Parceler() {
    }

    /** Fills the @Arg fields of the target from the bundle; a null bundle leaves them as they are. */
    @SuppressWarnings("unchecked")
    public static <T> T toEntity(T target, Bundle bundle) {
        if (target == null || bundle == null) {
            return target;
        }
        getInjectorByClass(target.getClass()).toEntity(target, bundle);
        return target;
    }

    /** Writes the @Arg fields of the target into the bundle (a new one when null) and returns it. */
    @SuppressWarnings("unchecked")
    public static Bundle toBundle(Object target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target != null) {
            getInjectorByClass(target.getClass()).toBundle(target, bundle);
        }
        return bundle;
    }

    public static void injectToTarget(Object target, Bundle bundle) {
        toEntity(target, bundle);
    }

    public static void injectToTarget(Object target, Intent intent) {
        toEntity(target, intent == null ? null : intent.getExtras());
    }

    /** The injector of the class, or of its nearest superclass that has one. */
    public static ParcelInjector getInjectorByClass(Class<?> clz) {
        if (clz == null || isSystemClass(clz.getName())) {
            return ParcelInjector.NONE;
        }
        ParcelInjector injector = INJECTORS.get(clz);
        if (injector != null) {
            return injector;
        }
        try {
            Class<?> injectorClass = Class.forName(clz.getName() + "BundleInjector", true, clz.getClassLoader());
            injector = (ParcelInjector) injectorClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            injector = getInjectorByClass(clz.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create the injector of " + clz.getName(), e);
        }
        INJECTORS.put(clz, injector);
        return injector;
    }

    /** The injector that handles the fields of the superclasses of the class. */
    public static ParcelInjector getParentInjectorByClass(Class<?> clz) {
        return getInjectorByClass(clz.getSuperclass());
    }

    public static BundleFactory createFactory(Bundle bundle) {
        return new BundleFactory(bundle);
    }

    /** The converter used for values that a Bundle can't hold, unless a field names its own. */
    public static void setDefaultConverter(Class<? extends BundleConverter> converter) {
        defaultConverter = converter;
    }

    static Class<? extends BundleConverter> getDefaultConverter() {
        return defaultConverter;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    // shortened names

    public static <T> T j(T target, Bundle bundle) {
        return toEntity(target, bundle);
    }

    public static Bundle h(Object target, Bundle bundle) {
        return toBundle(target, bundle);
    }

    public static ParcelInjector f(Class<?> clz) {
        return getParentInjectorByClass(clz);
    }

    public static BundleFactory a(Bundle bundle) {
        return createFactory(bundle);
    }
}
