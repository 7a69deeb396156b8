/*
 * Builds a dialog styled by CustomDialog whose only content is a default indeterminate
 * ProgressBar; the caller shows and dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.iflytek.flownotification.R;

public class DialogFactory {

    /**
     * 创建页面加载框
     */
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(new ProgressBar(activity));
        return dialog;
    }
}
