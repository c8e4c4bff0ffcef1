package lime.taxi.key.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a run under Robolectric, as Android does it for one task: starts the activities the app asks
 * for (a clear-top start returns to the instance already there, a single-top start of the one on top hands it the
 * intent), takes finished ones off the stack and resumes the one below, lets the main looper and the app's worker
 * threads run, and draws the screen to a PNG.
 */
public final class Host {

    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private Host() {
    }

    /** Runs the main looper for about ms milliseconds, so that worker threads' results arrive. */
    public static void settle(int ms) {
        for (int i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity as the launcher does, and runs the app until it waits for the user. */
    public static Activity start() {
        stack.clear();
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("lime.taxi.key.lib", "lime.taxi.key.lib.ngui.frmRedirect"));
    }

    /** Starts the activity that the intent names, and runs the app until it waits for the user. */
    public static Activity launch(Intent intent) {
        open(intent);
        return run();
    }

    /** The activity on top, after the app has handled what happened since. */
    public static Activity run() {
        int quiet = 0;
        while (quiet < 7 && !stack.isEmpty()) {
            settle(300);
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                // Robolectric hands the newest start first: they are opened oldest first, as Android does.
                List<Intent> starts = new ArrayList<>();
                Intent next;
                while ((next = shadowOf(c.get()).getNextStartedActivity()) != null) starts.add(0, next);
                for (Intent intent : starts) open(intent);
                changed |= !starts.isEmpty();
            }
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (top.get().isFinishing()) {
                top.pause().stop().destroy();
                stack.remove(top);
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
            quiet = changed ? 0 : quiet + 1;
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Turns the screen: the activity on top is built again from its saved state, as Android does on a rotation. */
    public static Activity rotate() {
        stack.get(stack.size() - 1).recreate();
        return run();
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        // another app's screen (the system's permission dialog): the test answers for it
        if (intent.getComponent() == null) return;
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) == Intent.FLAG_ACTIVITY_SINGLE_TOP
                && !stack.isEmpty() && stack.get(stack.size() - 1).get().getClass().getName().equals(name)) {
            stack.get(stack.size() - 1).pause().newIntent(intent).resume();
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(name)) {
                    while (stack.size() > i + 1) {
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        above.get().finish();
                        above.pause().stop().destroy();
                    }
                    stack.get(i).newIntent(intent);
                    stack.get(i).restart().resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Touches the view's centre as a finger does, through its window, and runs the app; fails when the view is
     * 0 px, lies off its window, or the touch reaches another view.
     */
    public static Activity tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(view + " is 0 px");
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) throw new AssertionError(view + " is off the screen");
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // a press inside a scrolling parent shows after the tap timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        if (!view.isPressed()) throw new AssertionError(view + " is not reached by a touch");
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0));
        // past the debounce of the app's click listeners; a drawn frame ends a running slide, such as the drawer's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        run();
        for (int i = 0; i < 2; i++) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return run();
    }

    /** Draws the activity's window as it shows now. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Fails when, under the view, a shown text lies over another one or runs past the window's right edge, or a
     * shown button has no word.
     */
    public static void assertReadable(View view) {
        readable(view, new ArrayList<>(), view.getRootView().getWidth());
    }

    private static void readable(View view, List<Rect> seen, int width) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Button && ((Button) view).length() == 0) throw new AssertionError("a button with no word");
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            CharSequence text = ((TextView) view).getText();
            if (box.right > width) throw new AssertionError(text + " runs past the screen's edge");
            for (Rect other : seen) {
                if (Rect.intersects(box, other)) throw new AssertionError(text + " lies over another text");
            }
            seen.add(box);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                readable(((ViewGroup) view).getChildAt(i), seen, width);
            }
        }
    }
}
