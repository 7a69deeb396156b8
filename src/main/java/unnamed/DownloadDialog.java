/*
 * Shows a two-button confirm dialog whose button labels can be overridden and whose clicks go to a
 * listener. The constructor only stores the texts. onCreate inflates the layout, labels the
 * buttons, wires a shared click handler and sizes the window to 80% of the screen width.
 * setClickListener must be called before a button is tapped, because clicks call the listener
 * without checking it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.flownotification.R;

public class DownloadDialog extends Dialog {

    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    // 定义回调事件，用于dialog的点击事件
    private OnDialogClickListener listener;
    /**
     * leftText labels the cancel button and rightText the confirm button; null or empty keeps the
     * layout's own text.
     */
    private String leftText;
    private String rightText;

    public DownloadDialog(Context context,String left,String right) {
        super(context, R.style.CustomDialog);
        this.context = context;
        leftText = left;
        rightText = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化界面控件
     */
    public void initView() {
        // Inflated with no parent, so the window width is set explicitly at the end of this method
        // instead of coming from the layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(view);
        confirmButton = (TextView) view.findViewById(R.id.confirm);
        cancelButton = (TextView) view.findViewById(R.id.cancel);

        if(!TextUtils.isEmpty(leftText)){
            cancelButton.setText(leftText);
        }

        if(!TextUtils.isEmpty(rightText)){
            confirmButton.setText(rightText);
        }

        confirmButton.setOnClickListener(new ButtonClickListener());
        cancelButton.setOnClickListener(new ButtonClickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // E.g. a screen 1080 pixels wide gives a dialog 864 pixels wide; the int cast drops any
        // fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(lp);
    }

    // 点击事件监听的接口
    public interface OnDialogClickListener {
        public void onConfirm();
        public void onCancel();
    }

    // 设置监听
    public void setClickListener(OnDialogClickListener click) {
        this.listener = click;
    }

    /**
     * Both buttons share this listener type and are told apart by view id; any other id is
     * ignored.
     */
    class ButtonClickListener implements View.OnClickListener {

        private ButtonClickListener() {}

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:// 取消
                    listener.onCancel();
                    break;
                case R.id.confirm:// 确定
                    listener.onConfirm();
                    break;
            }
        }
    }

}
