/*
 * Shows a notice as a floating window (FloatWindow) and dismisses it later. showFloatUpWindow
 * remembers the Context and creates a MessageHandler on the main looper. If the notice has an icon
 * URL, the HttpExecutor callback packs the notice and the decoded Bitmap into message 1001, so
 * startWindow runs on the main looper; otherwise startWindow runs directly on the caller's thread.
 * startWindow builds a FlowWindowConfig, stores the new FloatWindow in floatWindow and shows it,
 * and dismissFloatUpWindow closes whichever window that field holds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.data.FlowWindowControlData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类上拉气泡窗的展示类（悬浮窗）
 */
public class FloatUpWindowManager {

    /**
     * Set on each showFloatUpWindow call and read by MessageHandler when it opens the window, so
     * the Context from the most recent call is the one used.
     */
    private Context context;
    /**
     * Replaced on every showFloatUpWindow call; callbacks from earlier downloads post to whichever
     * handler the field holds at the time they run.
     */
    public MessageHandler handler = null;
    /**
     * 悬浮窗
     */
    private FloatWindow floatWindow;

    /**
     * 显示悬浮窗
     */
    public boolean showFloatUpWindow(Context context, final CTRNotice notice) {

        // A null notice does nothing, and the method returns false in every case, so callers
        // cannot tell from it whether a window appeared.
        if (notice != null) {
            LogUtil.logInfo("FloatUpWindowManager", "notice" + notice.getContent());
            this.context = context;
            handler = new MessageHandler(context.getMainLooper());
            if (!TextUtils.isEmpty(notice.getIconurl())) {
                //有图标Url
                LogUtil.logInfo("FloatUpWindowManager", "ctr下发通知栏的图标url:" + notice.getIconurl());
                HttpExecutor.getInstance().get(notice.getIconurl(), new Callback() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        LogUtil.logInfo("FloatUpWindowManager", "下载通知栏图标失败~");
                        // The icon travels as null in the Bundle, and getParcelable later reads it
                        // back as null, which gives a window without an icon.
                        Message message = handler.obtainMessage(1001);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("notice", notice);
                        bundle.putSerializable("bitmap", null);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtil.logInfo("FloatUpWindowManager", "下载通知栏图标成功~");
                        // A null response posts nothing, so no window is shown.
                        if (response != null) {
                            try {
                                // Routing through the handler makes startWindow run on the main
                                // looper, whatever thread the callback uses.
                                Message message = handler.obtainMessage(1001);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("notice", notice);
                                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(response.getContent()));
                                bundle.putParcelable("bitmap", bitmap);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                LogUtil.logErrorWithThrowable("FloatUpWindowManager", "", e);
                                Message message = handler.obtainMessage(1001);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("notice", notice);
                                bundle.putSerializable("bitmap", null);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }
                    }
                });

            } else {
                //没有ICON的url
                LogUtil.logInfo("FloatUpWindowManager", "ctr没有下发的通知栏的图标url");
                // Without an icon URL there is no handler hop, so startWindow runs on the calling
                // thread.
                startWindow(context, notice, null);
            }

        }
        return false;
    }

    /**
     * 让悬浮窗消失
     */
    public void dismissFloatUpWindow(Context context){
        // The field is cleared after dismissing, so a second call does nothing.
        if(floatWindow != null){
            LogUtil.logInfo("FloatUpWindowManager","悬浮窗消失");
            floatWindow.dismiss();
            floatWindow = null;
        }
    }


    /**
     * 展示悬浮窗
     */
    private void startWindow(Context context, CTRNotice notice, Bitmap bitmap) {
        if (notice == null) {
            LogUtil.logInfo("FloatUpWindowManager", "notice 为空");
            return;
        }

        FlowWindowConfig config = new FlowWindowConfig();
        config.setTitle(notice.getTitle());
        config.setContent(notice.getContent());
        config.setMsgId(notice.getMsgId());
        config.setTraceId(notice.getTraceId());
        config.setNotiFrom(notice.getNotiFrom());
        // The icon is null when there was no URL, when the download failed or when the bytes were
        // not an image.
        config.setIcon(bitmap);
        //解析ActionList
        ArrayList<FlowWindowControlData> data = parseControlList(notice.getExtra());
        if (data != null && !data.isEmpty()) {
            LogUtil.logInfo("FloatUpWindowManager", "悬浮窗data不为空,可是展示");
            config.setList(data);
        }

        // Overwrites any earlier window reference, so dismissFloatUpWindow only reaches the most
        // recently shown window.
        floatWindow = new FloatWindow(context, config);
        LogUtil.logInfo("FloatUpWindowManager", "当前线程：" + Thread.currentThread().getName());
        floatWindow.show();

    }

    /**
     * 根据Json解析为实体类
     */
    private ArrayList<FlowWindowControlData> parseControlList(String content) {
        // Parses the same way as FloatDownWindowManager: null for empty input, and on a malformed
        // entry the objects read before it are kept.
        ArrayList<FlowWindowControlData> controlList = null;
        if (!TextUtils.isEmpty(content)) {
            controlList = new ArrayList<FlowWindowControlData>();
            try {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject job = array.getJSONObject(i);
                    FlowWindowControlData data = new FlowWindowControlData();
                    data.setId(job.getInt("id"));
                    data.setAction(job.getInt("action"));
                    data.setUrl(job.getString("url"));
                    data.setText(job.getString("text"));
                    controlList.add(data);
                }
            } catch (Exception e) {
                LogUtil.logErrorWithThrowable("FloatUpWindowManager", "json array exception.", e);
            }
        }

        return controlList;
    }


    /**
     * An inner class, so it can call startWindow with the manager's stored Context; only message
     * 1001 is handled.
     */
    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    //需要浮窗，发送给浮窗。
                    if (msg.getData() != null) {
                        // Notices arriving here are non-null because showFloatUpWindow checked
                        // them before starting the download.
                        CTRNotice notice = (CTRNotice) msg.getData().getSerializable("notice");
                        LogUtil.logInfo("FloatUpWindowManager", "notice" + notice.getContent());
                        Bitmap bitmap = msg.getData().getParcelable("bitmap");
                        startWindow(context, notice, bitmap);
                    }
                    break;

                default:
                    super.handleMessage(msg);
                    break;

            }
        }
    }

}
