package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.utils.AppEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric the way Android would: the manifest's application is already created (Robolectric
 * does that), the launcher activity starts, and every activity the app starts is created and shown in turn, as the
 * manifest's launch modes and the intent's flags say; finished ones are closed with the windows they left, handing
 * their result to the activity that started them for one. It does the host's part and no more: it draws an activity's
 * first frame before the app's replies come and the shown windows after each step, a WebView's page answers the app's
 * scripts, it grants what the manifest asks for, a person's taps and typing go to the views by their id names or shown
 * texts, and a tapped notification goes to the app's push receiver. The device's media store holds the photos a run
 * puts there.
 */
public final class AppRun {

    private final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final StringBuilder transcript = new StringBuilder();
    /** For each activity started for a result: the activity that started it, and the start as logged. */
    private final Map<Activity, Caller> callers = new HashMap<>();
    /** Any activity: through its shadow the log of started activities with their request codes is read. */
    private Activity first;

    private record Caller(Activity activity, IntentForResult start) {
    }

    private AppRun(Application app) {
        this.app = app;
    }

    /**
     * Points the app at the server through its own base-URL setting, then starts the launcher activity. The stub
     * application hands over to the real one, which the framework then gives to every activity: so does this host.
     */
    public static AppRun start(String serverUrl) {
        Application current = ActivityThread.currentApplication();
        if (current != null) {
            RuntimeEnvironment.application = current;
        }
        Application app = RuntimeEnvironment.getApplication();
        new AppEnvironment(app).setBaseUrl(serverUrl);
        try {
            // a person who allows: what the manifest asks for is granted
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // the device's media store, empty until a run puts photos there
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        AppRun run = new AppRun(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launcher.setClassName(app, found.get(0).activityInfo.name);
        run.open(launcher);
        run.first = run.current();
        run.settle();
        return run;
    }

    /** Puts the image files of the folder into the device's media store (Pictures), as a camera or a download does. */
    public void putPhotos(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            throw new IllegalArgumentException("no folder " + folder);
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null && type.startsWith("image/")) {
                Files.copy(file.toPath(), newPhoto(app, file.getName(), type).toPath());
            }
        }
    }

    /** A new photo in the device's media store: the store gives it its path (its folder made), where its bytes go. */
    public static File newPhoto(Application app, String name, String type) {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        photo.put(MediaStore.Images.Media.MIME_TYPE, type);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (Cursor row = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File path = new File(row.getString(0));
            path.getParentFile().mkdirs();
            return path;
        }
    }

    /**
     * Opens the activity the intent names, as the platform does with the manifest's launch mode and the intent's flags:
     * a single-task one already in the stack, or one started with clear-top, closes those above it; then it gets the
     * intent (onNewIntent), as a single-top one on top does, unless it is a standard one, which closes too and starts
     * anew. True when a new activity was opened.
     */
    @SuppressWarnings("unchecked")
    private boolean open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            List<ActivityController<? extends Activity>> above = new ArrayList<>();
            for (ActivityController<? extends Activity> there : stack) {
                if (there.get().isFinishing()) {
                    continue;
                }
                if (there.get().getClass() == type && (clearTop || singleTop && above.isEmpty())) {
                    above.forEach(each -> each.get().finish());
                    if (mode != ActivityInfo.LAUNCH_MULTIPLE || singleTop) {
                        // the ones above close in follow(), then it resumes; one on top is paused for the intent
                        boolean top = there == stack.peek();
                        (top ? there.pause() : there).newIntent(intent);
                        if (top) {
                            there.resume();
                        }
                        return false;
                    }
                    there.get().finish();
                    break;
                }
                above.add(there);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(controller);
            setUp(controller);
            return true;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    /**
     * Creates, starts and resumes the activity, then draws its first frame before the main looper runs anything, as a
     * device does: there the app's replies from the network come after the first frame, which builds a pager's pages.
     */
    public static <T extends Activity> ActivityController<T> setUp(ActivityController<T> controller) {
        controller.create().start().postCreate(null).resume();
        Activity activity = controller.get();
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
        // the window's root is the decor's parent once it is added (the decor knows it only after the first traversal)
        if (activity.getWindow().getDecorView().getParent() instanceof ViewRootImpl) {
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "doTraversal");
        }
        return controller.visible().topActivityResumed(true);
    }

    /** Lets the app run: its main-thread work, timers that fall due and replies from its background threads. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 8000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            busy |= follow();
            for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
                busy |= answerScripts(root);
            }
            windows().forEach(AppRun::frame);
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                return;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Opens the activities the app started and closes the ones it finished, handing a finished one's result to the
     * activity that started it for one (its fragments get theirs through it); true when something changed.
     */
    private boolean follow() {
        boolean changed = false;
        IntentForResult next;
        // one log of starts, from any context, with request codes (-1 for a plain start); the plain log keeps step
        while ((next = shadowOf(first).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            // a copy is opened: the caller's result is found by the intent as it was logged
            Intent intent = new Intent(next.intent);
            if (intent.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) {
                    note("(nothing here opens " + intent + ")");
                    continue;
                }
                intent.setClassName(app, found.get(0).activityInfo.name);
            }
            Activity caller = current();
            if (open(intent) && next.requestCode >= 0 && caller != null) {
                callers.put(current(), new Caller(caller, next));
            }
            changed = true;
        }
        // the finished ones close wherever they are in the stack (the top one is the resumed one); the new top resumes
        ActivityController<? extends Activity> top = stack.peek();
        for (ActivityController<? extends Activity> each : new ArrayList<>(stack)) {
            if (each.get().isFinishing()) {
                stack.remove(each);
                close(each == top ? each.pause() : each);
                changed = true;
            }
        }
        if (top != stack.peek() && !stack.isEmpty()) {
            stack.peek().resume();
        }
        return changed;
    }

    /**
     * Destroys a finished activity as the platform does: the windows still attached to it go (a dialog it did not
     * dismiss), and its result goes to the activity that started it for one.
     */
    private void close(ActivityController<? extends Activity> controller) {
        Activity finished = controller.stop().destroy().get();
        WindowManagerGlobal.getInstance().closeAll(finished.getActivityToken(), finished.getClass().getName(), "Activity");
        Caller caller = callers.remove(finished);
        if (caller != null && !caller.activity().isFinishing() && !caller.activity().isDestroyed()) {
            shadowOf(caller.activity()).receiveResult(caller.start().intent,
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    /**
     * A page's answer to the scripts the app runs in the WebViews under view: a device always answers, and a page
     * without the function called (here every page, since none loads) answers "null"; Robolectric's WebView only keeps
     * the last callback, so it is taken from there once answered. True when one was answered.
     */
    public static boolean answerScripts(View view) {
        boolean answered = false;
        if (view instanceof WebView) {
            ValueCallback<String> callback = shadowOf((WebView) view).getLastEvaluatedJavascriptCallback();
            if (callback != null) {
                ReflectionHelpers.setField(shadowOf((WebView) view), "lastEvaluatedJavascriptCallback", null);
                callback.onReceiveValue("null");
                answered = true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                answered |= answerScripts(((ViewGroup) view).getChildAt(i));
            }
        }
        return answered;
    }

    /** A device's frame: a shown window where something changed is drawn again, so views' draw and computeScroll run. */
    public static void frame(View root) {
        if (root.isShown() && root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The windows a person sees, topmost first: pop-ups and dialogs over the current activity, then the activity (an
     * activity below, with its own dialogs and pop-ups, is under it).
     */
    private List<View> windows() {
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(roots);
        roots.removeIf(root -> !root.isShown() || owner(root) != null && owner(root) != current());
        return roots;
    }

    /** The activity a window belongs to: its own window, or a dialog or pop-up made with it; null for a toast. */
    private Activity owner(View root) {
        for (ActivityController<? extends Activity> each : stack) {
            if (each.get().getWindow().getDecorView() == root) {
                return each.get();
            }
        }
        Context context = root.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The view with that id name that a person sees; else one shown on a page beside, else a hidden one. */
    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + idName);
        }
        View other = null;
        for (View root : windows()) {
            for (View view : seen(root)) {
                if (view.getId() == id) {
                    return view;
                }
            }
            View view = root.findViewById(id);
            if (view != null && (other == null || view.isShown() && !other.isShown())) {
                other = view;
            }
        }
        if (other == null) {
            throw new IllegalStateException("no view " + idName + " on the screen\n" + screen());
        }
        return other;
    }

    /** A person's tap: a disabled or hidden view can't be tapped, and the screen stays as it is. */
    private boolean tappable(View view, String name) {
        if (view.isShown() && view.isEnabled()) {
            return true;
        }
        note("(" + name + " can't be tapped: it is " + (view.isShown() ? "disabled" : "hidden") + ")");
        return false;
    }

    public void tap(String idName) {
        View view = find(idName);
        if (tappable(view, idName)) {
            view.performClick();
            settle();
        }
    }

    /** A touch down and up at that point of the view, in dp from its top left corner, given to its window. */
    public void tapAt(String idName, float xDp, float yDp) {
        View view = find(idName);
        if (!tappable(view, idName)) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + xDp * density;
        float y = at[1] + yDp * density;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /**
     * Taps the nearest clickable view around the shown text (the text's own view or one that holds it; not text typed
     * into a field), topmost window first; a text shown exactly so is taken before one that only holds it. A row of a
     * list without a click of its own is its list's item click.
     */
    public void tapText(String shown) {
        TextView text = null;
        for (int exact = 1; exact >= 0 && text == null; exact--) {
            for (View root : windows()) {
                for (View view : seen(root)) {
                    if (text == null && view instanceof TextView && !(view instanceof EditText)) {
                        String its = ((TextView) view).getText().toString();
                        if (exact == 1 ? its.equals(shown) : its.contains(shown)) {
                            text = (TextView) view;
                        }
                    }
                }
            }
        }
        if (text == null) {
            throw new IllegalStateException("no text " + shown + " on the screen\n" + screen());
        }
        View view = text;
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            note("(nothing around " + shown + " can be tapped)");
        } else if (tappable(view, shown)) {
            if (view.isClickable()) {
                view.performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            settle();
        }
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof TextView)) {
            throw new IllegalStateException(idName + " takes no text");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        settle();
    }

    /** The back key: a dialog or pop-up over the current activity gets it first (it closes if it may), else the activity. */
    public void back() {
        List<View> shown = windows();
        if (!shown.isEmpty() && current() != null && owner(shown.get(0)) == current()
                && shown.get(0) != current().getWindow().getDecorView()) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                shown.get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /**
     * A person taps a push notification: the push SDK sends the app's receiver its notification-opened broadcast with
     * the message's extras (a JSON object) under the key the receiver reads.
     */
    public void push(String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
        settle();
    }

    /**
     * Carries out one action: "tap:id", "tap:id@x,y" (dp), "text:shown text", "type:id=text", "back", "wait:ms" or
     * "push:extras JSON".
     */
    public void act(String action) {
        transcript.append("> ").append(action).append('\n');
        if (action.equals("back")) {
            back();
        } else if (action.startsWith("tap:") && action.contains("@")) {
            String[] point = action.substring(action.indexOf('@') + 1).split(",");
            tapAt(action.substring(4, action.indexOf('@')), Float.parseFloat(point[0]), Float.parseFloat(point[1]));
        } else if (action.startsWith("tap:")) {
            tap(action.substring(4));
        } else if (action.startsWith("text:")) {
            tapText(action.substring(5));
        } else if (action.startsWith("type:") && action.contains("=")) {
            int eq = action.indexOf('=');
            type(action.substring(5, eq), action.substring(eq + 1));
        } else if (action.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(action.substring(5))));
            settle();
        } else if (action.startsWith("push:")) {
            push(action.substring(5));
        } else {
            throw new IllegalArgumentException("unknown action " + action
                    + " (tap:id, tap:id@x,y, text:shown text, type:id=text, back, wait:ms, push:extras JSON)");
        }
    }

    /** A line of the host's own: in the transcript and printed. */
    private void note(String line) {
        transcript.append(line).append('\n');
        System.out.println(line);
    }

    /** The current screen: the activity's class, then each visible text, with the id name of its view. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(current() == null ? "(no activity)" : current().getClass().getName()).append('\n');
        for (View root : windows()) {
            texts(root, out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private void texts(View root, StringBuilder out) {
        for (View view : seen(root)) {
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                CharSequence shown = text.getText();
                boolean hint = shown.length() == 0 && view instanceof EditText && text.getHint() != null;
                if (shown.length() > 0 || hint) {
                    out.append("  ");
                    if (view.getId() != View.NO_ID && view.getId() > 0) {
                        try {
                            String name = app.getResources().getResourceEntryName(view.getId());
                            out.append('[').append(name).append("] ");
                        } catch (RuntimeException ignored) {
                            // a view id from no resource
                        }
                    }
                    out.append(hint ? "hint: " + text.getHint() : shown.toString().replace('\n', ' ')).append('\n');
                }
            }
        }
    }

    /** The views a person sees under root, in the tree's order: shown, and not on a pager's page beside the one shown. */
    private static List<View> seen(View root) {
        List<View> out = new ArrayList<>();
        seen(root, out);
        return out;
    }

    private static void seen(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // pages of a pager beside the one shown stay laid out, out of sight to the left or right
                boolean beside = group.getWidth() > 0 && (child.getRight() - group.getScrollX() <= 0
                        || child.getLeft() - group.getScrollX() >= group.getWidth());
                if (!beside) {
                    seen(child, out);
                }
            }
        }
    }

    public String transcript() {
        return transcript.toString();
    }

    /** Prints the screen, and records it in the transcript. */
    public String show() {
        String screen = screen();
        transcript.append(screen);
        System.out.print(screen);
        return screen;
    }
}
