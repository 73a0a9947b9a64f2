// Stand-in for Sophix's com.taobao.sophix.SophixApplication (the hot-fix service is not rebuilt).
// As the SDK does, the stub application hands over to the real application class named by the
// @SophixEntry on one of its nested classes: it creates it, attaches it to the base context, puts
// it where the framework keeps the application and runs its onCreate. Activity lifecycle events
// that reach the stub are passed on to the real application's callbacks.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> entry = findEntry();
        if (entry == null) {
            return;
        }
        try {
            realApplication = entry.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + entry.getName(), e);
        }
        attach(realApplication, getBaseContext());
        replaceInFramework(realApplication);
        registerActivityLifecycleCallbacks(new LifecycleForwarder(realApplication));
        realApplication.onCreate();
    }

    private Class<? extends Application> findEntry() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }

    /**
     * Application.attach(Context) where the platform has it (it also records the package), else
     * the plain attachBaseContext; either way the real application's own attachBaseContext runs.
     */
    private static void attach(Application application, Context base) {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(application, base);
            return;
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            Method attachBase = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBase.setAccessible(true);
            attachBase.invoke(application, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + application.getClass().getName(), e);
        }
    }

    /**
     * Puts the real application in the activity thread and the loaded package, where the framework
     * looks the application up; a platform without those fields is left as it is.
     */
    @SuppressWarnings("unchecked")
    private void replaceInFramework(Application application) {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            if (thread != null) {
                setField(thread, "mInitialApplication", application);
                Field all = threadClass.getDeclaredField("mAllApplications");
                all.setAccessible(true);
                List<Application> applications = (List<Application>) all.get(thread);
                if (applications != null) {
                    applications.remove(this);
                    applications.add(application);
                }
            }
            Object loadedApk = getField(getBaseContext(), "mPackageInfo");
            if (loadedApk != null) {
                setField(loadedApk, "mApplication", application);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    private static Object getField(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void setField(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Calls the real application's dispatch methods, so the callbacks it registered on itself hear
     * of the activities.
     */
    private static class LifecycleForwarder implements ActivityLifecycleCallbacks {
        private final Application target;

        LifecycleForwarder(Application target) {
            this.target = target;
        }

        private void dispatch(String name, Class<?>[] types, Object... args) {
            try {
                Method method = Application.class.getDeclaredMethod(name, types);
                method.setAccessible(true);
                method.invoke(target, args);
            } catch (ReflectiveOperationException ignored) {
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            dispatch("dispatchActivityCreated", new Class<?>[]{Activity.class, Bundle.class}, activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch("dispatchActivityStarted", new Class<?>[]{Activity.class}, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch("dispatchActivityResumed", new Class<?>[]{Activity.class}, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch("dispatchActivityPaused", new Class<?>[]{Activity.class}, activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch("dispatchActivityStopped", new Class<?>[]{Activity.class}, activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            dispatch("dispatchActivitySaveInstanceState", new Class<?>[]{Activity.class, Bundle.class}, activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            dispatch("dispatchActivityDestroyed", new Class<?>[]{Activity.class}, activity);
        }
    }
}
