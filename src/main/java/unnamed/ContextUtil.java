/*
 * Checks the runtime type only, so a ContextWrapper around an InputMethodService, or an
 * application context, gives null.
 */
package unnamed;

import android.content.Context;
import android.inputmethodservice.InputMethodService;

public class ContextUtil {

    /**
     * 宿主为输入法时返回输入法的上下文，否则返回null
     */
    public static Context getInputMethodContext(Context context) {
        if (context instanceof InputMethodService) {
            return context;
        }
        return null;
    }
}
