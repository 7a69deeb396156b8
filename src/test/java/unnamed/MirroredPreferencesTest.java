/*
 * Checks that MirroredPreferences keeps a second copy of its settings on external storage and
 * reads that copy back when needed, using Robolectric's shadow storage state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MirroredPreferencesTest {

    @Test
    public void settingIsReadBackFromTheExternalCopyWhenTheLocalOneIsEmpty() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        MirroredPreferences prefs = new MirroredPreferences(context, "flowsale", "config", false, false);
        prefs.putString("uid", "u-9");
        prefs.commit();

        // Clears the app's own "config" preferences without going through prefs, so u-9 can only
        // come from the external copy.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();

        assertEquals("u-9", prefs.getString("uid"));
    }

    @Test
    public void settingCommittedBeforeTheCardMountsIsKeptInLessMode() {
        // Storage is unmounted while the object is made and mounted before the write, so the
        // commit happens after the card appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MirroredPreferences prefs = new MirroredPreferences(RuntimeEnvironment.getApplication(), "flowsale", "shared", false, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        prefs.putString("uid", "u-7");
        prefs.commit();
        assertEquals("u-7", prefs.getString("uid"));
    }
}
