/*
 * show builds a new view and adds it to the bottom of the screen. Each listener callback first
 * reports through FlowDialogWindowActivity's static helpers, passing the application context and
 * this config, and then calls dismiss. dismiss removes the view only while it is still attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.view.FlowDialogWindowActivity;
import com.iflytek.flow.biz.flowwindow.view.FlowWindowView;
import com.iflytek.flow.common.uba.DKeyValue;

/**
 * 悬浮窗：把弹窗的FlowWindowView作为悬浮层加到WindowManager上，不经过Activity。
 * 按钮与意见反馈打开各自的链接，关闭、按钮、反馈之后悬浮窗都消失。
 * 展示、点击的日志与链接参数都与弹窗（FlowDialogWindowActivity）相同，记录float_*的值
 */
public class FloatWindow implements FlowWindowListener {
    private Context context;
    private FlowWindowConfig config;
    private FlowWindowView windowView;
    private WindowManager windowManager;

    public FloatWindow(Context context, FlowWindowConfig config) {
        // Keeps only the application context, so the window holds no Activity, and that context
        // also provides the WindowManager.
        this.context = context.getApplicationContext();
        this.config = config;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        windowView = new FlowWindowView(context, this, config);
        // The window spans the full width and is as tall as its content. TYPE_PHONE puts it over
        // other apps, and NOT_FOCUSABLE leaves key input to the app below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addView can throw, for example without overlay permission. The failure is then only
        // logged, and no display is reported.
        try {
            windowManager.addView(windowView, lp);
            FlowDialogWindowActivity.reportDisplay(context, config, DKeyValue.KEY_14003_D_DISPLAY.float_window);
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("FloatWindow", "悬浮窗展示失败", e);
        }
    }

    public void dismiss() {
        // getParent is null if the view was never added or was already removed, so a second
        // dismiss does not call removeView again.
        if (windowView != null && windowView.getParent() != null) {
            windowManager.removeView(windowView);
        }
        windowView = null;
    }

    @Override
    public void onClose() {
        FlowDialogWindowActivity.reportClick(context, config, DKeyValue.KEY_14004_D_CLICK.float_close);
        dismiss();
    }

    @Override
    public void onResult(int action, String url, boolean isLeftBtn) {
        FlowDialogWindowActivity.handleResult(context, config, action, url,
                isLeftBtn ? DKeyValue.KEY_14004_D_CLICK.float_left : DKeyValue.KEY_14004_D_CLICK.float_right);
        dismiss();
    }

    @Override
    public void onFeedback() {
        FlowDialogWindowActivity.openFeedback(context, config, DKeyValue.KEY_14004_D_CLICK.float_question);
        dismiss();
    }
}
