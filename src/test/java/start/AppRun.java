package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevik.basic.utils.AppEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app under Robolectric the way Android would: the manifest's application is already created (Robolectric
 * does that), the launcher activity starts, and every activity the app starts is created and shown in turn, finished
 * ones are closed. It does the host's part and no more: a person's taps and typing go to the views by their id names.
 */
public final class AppRun {

    private final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final StringBuilder transcript = new StringBuilder();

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
        AppRun run = new AppRun(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launcher.setClassName(app, found.get(0).activityInfo.name);
        run.open(launcher);
        run.settle();
        return run;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                stack.peek().pause();
            }
            stack.push(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    /** Lets the app run: its main-thread work, timers that fall due and replies from its background threads. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 8000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            busy |= follow();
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

    /** Opens the activities the app started and closes the ones it finished; true when something changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next, 0);
                if (found.isEmpty()) {
                    transcript.append("(nothing here opens ").append(next).append(")\n");
                    continue;
                }
                next.setClassName(app, found.get(0).activityInfo.name);
            }
            open(next);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().resume();
            }
            changed = true;
        }
        return changed;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The windows a person sees, topmost first: pop-ups and dialogs over the current activity, then the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(roots);
        for (ActivityController<? extends Activity> below : stack) {
            if (below.get() != current()) {
                roots.remove(below.get().getWindow().getDecorView());
            }
        }
        roots.removeIf(root -> !root.isShown());
        return roots;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + idName);
        }
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalStateException("no view " + idName + " on the screen\n" + screen());
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle();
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

    public void back() {
        if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Carries out one action: "tap:id", "type:id=text", "back" or "wait:ms". */
    public void act(String action) {
        transcript.append("> ").append(action).append('\n');
        if (action.equals("back")) {
            back();
        } else if (action.startsWith("tap:")) {
            tap(action.substring(4));
        } else if (action.startsWith("type:") && action.contains("=")) {
            int eq = action.indexOf('=');
            type(action.substring(5, eq), action.substring(eq + 1));
        } else if (action.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(action.substring(5))));
            settle();
        } else {
            throw new IllegalArgumentException("unknown action " + action + " (tap:id, type:id=text, back, wait:ms)");
        }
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

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            boolean hint = shown.length() == 0 && view instanceof EditText && text.getHint() != null;
            if (shown.length() > 0 || hint) {
                out.append("  ");
                if (view.getId() != View.NO_ID && view.getId() > 0) {
                    try {
                        out.append('[').append(app.getResources().getResourceEntryName(view.getId())).append("] ");
                    } catch (RuntimeException ignored) {
                        // a view id from no resource
                    }
                }
                out.append(hint ? "hint: " + text.getHint() : shown.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // pages of a pager beside the one shown stay laid out, out of sight to the left or right
                boolean beside = group.getWidth() > 0 && (child.getRight() - group.getScrollX() <= 0
                        || child.getLeft() - group.getScrollX() >= group.getWidth());
                if (!beside) {
                    texts(child, out);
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
