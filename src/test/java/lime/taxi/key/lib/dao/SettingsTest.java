/*
 * Checks that Settings writes what its setAndSave methods are given to storage, not just to the
 * object's memory. Each test saves through the Settings held by the OrderManager singleton, then
 * builds a second Settings on the Robolectric application and reads only from that one.
 */
package lime.taxi.key.lib.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void configUserAndCardsSurviveANewSettings() {
        Settings settings = OrderManager.getInstance().getSettings();
        ParamRespConfig config = new ParamRespConfig();
        // The district's first argument, 7, is the value getAuthRec().getConfigid() must return
        // from the second instance.
        config.setDistrictInfo(new ParamDistrictInfo(7, "Town", 56.0, 38.0, 55.0, 37.0));
        config.setCurrency("RUB");
        settings.setAndSaveCurrentConfig(config);
        settings.setAndSaveUserInfo(new UserInfo("79990001122", "token-1", null, 3, new ParamReadUserProfile()));
        settings.setAndSaveListCardBinds(Collections.singletonList(new ParamCardBindInfo("bind-1", "4111****1111", "12/30")));

        // A second instance over the same application: it can only see what the three saves above
        // persisted.
        Settings reread = new Settings(RuntimeEnvironment.getApplication());

        assertEquals(7, reread.getAuthRec().getConfigid());
        assertEquals("79990001122", reread.getAuthRec().getPhone());
        assertEquals("token-1", reread.getAuthRec().getPincode());
        assertEquals("4111****1111", reread.getCardByBindingId("bind-1").getMaskedPan());
    }

    @Test
    public void aConfigWithoutDistrictReadsBackAsNoConfig() {
        Settings settings = OrderManager.getInstance().getSettings();
        // A config with no district info set. The assertion below expects the reread to return the
        // very NullConfig object, checked by identity with assertSame rather than by equality.
        settings.setAndSaveCurrentConfig(new ParamRespConfig());

        assertSame(Settings.NullConfig, new Settings(RuntimeEnvironment.getApplication()).getCurrentConfig());
    }
}
