package lime.taxi.key.lib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import taxiserver.StandInTaxiServer;

/**
 * The start command (README): the stand-in server, then the manifest's Application and launcher activity as Android
 * starts them; what the screen shows is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private StandInTaxiServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsAndShowsTheFirstScreen() throws Exception {
        Activity shown = Host.start();
        File png = new File("target/start.png");
        Host.screenshot(shown, png);
        System.out.println("Start: " + shown.getClass().getSimpleName() + " shown, drawn to " + png);
        assertTrue(png.length() > 0);
    }
}
