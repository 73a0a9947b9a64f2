package com.bradevik.componentservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.componentservice.util.BaseUrlHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.StubServer;
import start.AppRun;

/**
 * The server stand-in for the services tests: one server per JVM, its URL saved as the app's base-URL setting, the
 * replies each test writes, the request log, and the screens the app starts.
 */
public final class StandIn {

    private static File dataDir;
    private static StubServer server;
    /** The screens a test opened; the app's Router keeps the last one, so they are closed before the next test. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private StandIn() {
    }

    /** Starts the server once, saves its URL as the app's base URL and moves the app's Retrofit to it; clears the log. */
    public static void pointAppAtServer() throws IOException {
        if (server == null) {
            dataDir = Files.createTempDirectory("services").toFile();
            server = StubServer.start(0, dataDir);
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).get().finish();
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen the last test already closed
            }
        }
        opened.clear();
        enableButterKnifeClicks();
        Application app = RuntimeEnvironment.getApplication();
        new AppEnvironment(app).setBaseUrl(server.url());
        BaseUrlHelper.init(app);
        BaseUrlHelper.changeBaseUrl(app, server.url(), null);
        Files.deleteIfExists(new File(dataDir, "requests.log").toPath());
    }

    /**
     * ButterKnife debounces clicks through a static flag that a task posted on the main looper sets again; Robolectric
     * drops that task when a test ends, so a click at the end of one test would block the first click of the next.
     */
    public static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String url() {
        return server.url();
    }

    /** The reply to path: an envelope with code 0 and this result (JSON text). */
    public static void ok(String path, String resultJson) throws IOException {
        reply(path, "{\"code\":0,\"msg\":\"ok\",\"result\":" + resultJson + "}");
    }

    /** The replies of the shipped data folder: the start path's (login, home data, the tabs' first pages). */
    public static void shippedReplies() throws IOException {
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path each : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(each) && !each.getFileName().toString().equals("requests.log")) {
                    file(from.relativize(each).toString(), Files.readAllBytes(each));
                }
            }
        }
    }

    /** A photo's bytes: one pixel, as a PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** The device's media store, readable by the app, holding these photos (with their bytes) for the album to offer. */
    public static void photos(String... names) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        for (String name : names) {
            Files.write(AppRun.newPhoto(app, name, "image/png").toPath(), Base64.getDecoder().decode(PNG));
        }
    }

    /** A file the server serves as it is (downloads). */
    public static void file(String path, byte[] content) throws IOException {
        File file = new File(dataDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    public static void reply(String path, String json) throws IOException {
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The logged requests, one line each: time, method, path, query, status, body. */
    public static List<String> log() throws IOException {
        File file = new File(dataDir, "requests.log");
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
    }

    /** The logged line of the last request to path, or null. */
    public static String request(String path) throws IOException {
        String found = null;
        for (String line : log()) {
            if (line.split("\t")[2].equals("/" + path)) {
                found = line;
            }
        }
        return found;
    }

    /** The logged line of the first request to path, or null (a list with a short page may ask for the next one after it). */
    public static String firstRequest(String path) throws IOException {
        for (String line : log()) {
            if (line.split("\t")[2].equals("/" + path)) {
                return line;
            }
        }
        return null;
    }

    /**
     * What a device does meanwhile: finished screens are destroyed, the pages answer the scripts the app runs in its
     * WebViews, and the shown windows are drawn where something changed (AppRun's frame).
     */
    private static void deviceStep() {
        for (ActivityController<? extends Activity> each : opened) {
            if (each.get().isFinishing() && !each.get().isDestroyed()) {
                each.pause().stop().destroy();
            }
        }
        for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
            AppRun.answerScripts(root);
            AppRun.frame(root);
        }
    }

    /** Runs the main looper (and waits for the network) until the condition holds, for up to 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            deviceStep();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Waits until the condition holds, for up to the given seconds, moving the main looper's clock 50 ms each round so
     * that frames, animations and posted work run too (waitFor only runs the work already due).
     */
    public static void waitAsTimePasses(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            deviceStep();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits until path has been requested. */
    public static void waitForRequest(String path) {
        waitFor("request " + path, () -> {
            try {
                return request(path) != null;
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** The text of the snackbar that activity shows, or null. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last (innermost, latest added) TextView with this id under view. */
    private static TextView find(View view, int id) {
        TextView found = view.getId() == id && view instanceof TextView ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inner = find(((ViewGroup) view).getChildAt(i), id);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** Opens a screen the way a caller without a route does: an explicit intent; laid out before the app's replies. */
    public static <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = AppRun.setUp(Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)));
        opened.add(controller);
        return controller.get();
    }

    /** The dialog shown last. */
    public static android.app.Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * Clicks a view and runs the main looper, so that ButterKnife's click debouncing (which re-enables clicks from a
     * posted task) lets the next click through, in this test and the next.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a date or data wheel, rows of 40 dp below (+) or above (-) its chosen one. */
    public static void tapWheelRow(View wheel, int rows) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Lets the app's click debouncing (one click a second) pass the next click. */
    public static void nextClick() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        waitFor("an activity is started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** The activity that the app started last (from any context), created, resumed and laid out before the app's replies. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = nextStarted(type);
        ActivityController<T> controller = AppRun.setUp(Robolectric.buildActivity(type, intent));
        opened.add(controller);
        return controller.get();
    }
}
