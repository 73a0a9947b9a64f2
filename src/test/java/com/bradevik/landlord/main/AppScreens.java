package com.bradevik.landlord.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.componentservice.util.BaseUrlHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;
import com.bradevik.componentservice.StandIn;
import start.AppRun;

/**
 * Screens of the main and message part against the server stand-in: the server answers from files
 * a test writes, the app is pointed at it through its own base-URL setting, and screens open the
 * way the app opens them (a route through the app's Router, or a caller's intent).
 */
public final class AppScreens {

    public final File dir;
    private final StubServer server;
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private AppScreens(File dir, StubServer server) {
        this.dir = dir;
        this.server = server;
    }

    public static AppScreens start() throws IOException {
        File dir = Files.createTempDirectory("mainui").toFile();
        StubServer server = StubServer.start(0, dir);
        new AppEnvironment(app()).setBaseUrl(server.url());
        // The shared Retrofits may have been built by an earlier test: they move as the app's
        // environment switch moves them.
        BaseUrlHelper.changeBaseUrl(app(), server.url(), null);
        StandIn.enableButterKnifeClicks();
        return new AppScreens(dir, server);
    }

    /** Closes the screens the test opened, so that the app's router forgets them, and stops the server. */
    public void stop() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The server answers path with an ok envelope around result (JSON). */
    public void reply(String path, String result) throws IOException {
        replyRaw(path, "{\"code\":0,\"msg\":\"\",\"result\":" + result + "}");
    }

    /** The server answers path with this code and message. */
    public void replyError(String path, int code, String msg) throws IOException {
        replyRaw(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"result\":null}");
    }

    public void replyRaw(String path, String body) throws IOException {
        File file = new File(dir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** What the app sent, one request a line. */
    public String log() throws IOException {
        File file = new File(dir, "requests.log");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The line of the first request to path that holds every one of parts, once it has come in (empty if it never does). */
    public String request(String path, String... parts) throws IOException {
        settleUntil(() -> !find(path, parts).isEmpty());
        return find(path, parts);
    }

    private String find(String path, String... parts) {
        String log;
        try {
            log = log();
        } catch (IOException e) {
            return "";
        }
        lines:
        for (String line : log.split("\n")) {
            if (line.contains("\t/" + path + "\t")) {
                for (String part : parts) {
                    if (!line.contains(part)) {
                        continue lines;
                    }
                }
                return line;
            }
        }
        return "";
    }

    /** Opens the route as the app does and shows the screen it starts. */
    public Activity openRoute(String path, Bundle extras) {
        Router.getInstance().navigateWithBundle(path, extras);
        settle();
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("the route " + path + " started nothing");
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        if (intent.getComponent() == null) {
            // an address the manifest's filters lead to a screen, as Android resolves it
            android.content.pm.ResolveInfo found = app().getPackageManager().resolveActivity(intent, 0);
            if (found == null) {
                throw new AssertionError("no screen of the app opens " + intent);
            }
            intent.setClassName(app(), found.activityInfo.name);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            opened.add(controller);
            AppRun.setUp(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first activity the app asks to start that matches, once it has (others are passed over); null if none. */
    public Intent started(java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        settleUntil(() -> {
            for (Intent next = nextStarted(); next != null && found[0] == null; next = nextStarted()) {
                if (wanted.test(next)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity the app asked to start, not opened. */
    public Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Runs the main thread until the app is quiet: nothing due on the main thread and no request
     * at work on the app's background threads, for half a second (at most 20 s in all).
     */
    public static void settle() {
        run(null);
    }

    /** Runs the main thread until done holds (at most 20 s). */
    public static void settleUntil(BooleanSupplier done) {
        run(done);
    }

    private static void run(BooleanSupplier done) {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline && (done == null || !done.getAsBoolean())) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || backgroundAtWork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (done == null && System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True while one of the app's request threads (RxJava's io pool, OkHttp's calls) is running. */
    private static boolean backgroundAtWork() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The shown view with this id in any window, pop-ups and dialogs first; null if none. */
    public static View findShown(int id) {
        java.util.List<View> roots = new java.util.ArrayList<>(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        java.util.Collections.reverse(roots);
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The text of the last toast shown, plain or with the app's own toast view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain;
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = textIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
