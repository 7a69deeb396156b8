/*
 * Turns a link into an intent that any app handling its URI can open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserIntentBuilder {

    /**
     * 没有Activity能打开链接时，交给浏览器打开
     */
    public static Intent buildBrowserIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent be started from a service or application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
