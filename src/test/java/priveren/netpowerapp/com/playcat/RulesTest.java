/*
 * Checks two small helpers under Robolectric: the tap throttle in LinkOpener and the typed
 * defaults of SettingsStore. Robolectric's SystemClock.sleep advances its fake clock at once, so
 * the throttle window is tested without real waiting.
 */
package priveren.netpowerapp.com.playcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void canClickRefusesAQuickSecondTap() {
        assertTrue(LinkOpener.canClick());
        // A tap 200 ms after an accepted one is refused, and one 1200 ms after is accepted again,
        // so the window ends between those two times.
        SystemClock.sleep(200);
        assertFalse(LinkOpener.canClick());
        SystemClock.sleep(1000);
        assertTrue(LinkOpener.canClick());
    }

    @Test
    public void settingsStoreAnswersTheDefaultTypedLikeItUntilSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // The type of the default decides the returned type: an int, a Boolean and a String each
        // come back as given while nothing is saved under the key.
        assertEquals(7, SettingsStore.get(context, "count", 7));
        assertEquals(Boolean.TRUE, SettingsStore.get(context, "sound", true));
        assertEquals("none", SettingsStore.get(context, "name", "none"));
        SettingsStore.saveInt(context, "count", 3);
        assertEquals(3, SettingsStore.get(context, "count", 7));
    }
}
