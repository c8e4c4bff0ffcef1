/*
 * Checks that the linked string resource app_name resolves under Robolectric. It also checks that
 * a debounced click listener counts two immediate clicks once, then one more click after the main
 * looper advances 500 ms.
 */
package lime.taxi.key.lib;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import lime.taxi.key.lib.ngui.utils.debounce.OnClickListenerDebounceKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The build links the app's resources and runs the app's code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void linkedResourcesLoadAndDebouncedClicksPassOncePerWindow() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app_name", app.getString(R.string.app_name));

        View view = new View(app);
        // A one-element array lets the lambda raise the count.
        int[] clicks = {0};
        OnClickListenerDebounceKt.setOnClickListenerWithDebounce(view, () -> {
            clicks[0]++;
            // The listener is a Kotlin function type, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // Advances the looper's clock by 500 ms, past the debounce window, so the third click
        // counts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
