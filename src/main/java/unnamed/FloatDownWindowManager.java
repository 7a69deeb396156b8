/*
 * Shows a notice as a dialog-style window by launching FlowDialogWindowActivity. If the notice has
 * an icon URL, showFloatDownWindow first fetches it through HttpExecutor and calls startWindow
 * from the callback with the decoded Bitmap or null. Without a URL it calls startWindow at once.
 * startWindow copies the notice fields and the action list from parseControlList into a
 * FlowWindowConfig and passes it, with the icon, as Intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.data.FlowWindowControlData;
import com.iflytek.flow.biz.flowwindow.view.FlowDialogWindowActivity;
import com.iflytek.flow.biz.notice.entity.CTRNotice;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类下拉气泡窗的管理类
 */
public class FloatDownWindowManager {



    /**
     * 显示下拉及弹窗
     */
    public boolean showFloatDownWindow(final Context context, final CTRNotice notice) {
        // Returns true for any non-null notice, even before the icon download has finished and
        // even when the window never opens.
        if (notice == null) {
            return false;
        }
        if (!TextUtils.isEmpty(notice.getIconurl())) {
            LogUtil.logInfo("FloatDownWindowManager", "ctr下发通知栏的图标url:" + notice.getIconurl());
            //有图标Url
            HttpExecutor.getInstance().get(notice.getIconurl(), new Callback() {
                @Override
                public void onFailure(Call call, Exception e) {
                    LogUtil.logInfo("FloatDownWindowManager", "下载通知栏图标失败~");
                    // A failed download still opens the window, only without an icon.
                    startWindow(context, notice, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    LogUtil.logInfo("FloatDownWindowManager", "下载通知栏图标成功~");
                    // With a null response no window is started at all.
                    if (response != null) {
                        try {
                            // decodeStream yields null for bytes that are not an image, so the
                            // window can still open with no icon.
                            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(response.getContent()));
                            startWindow(context, notice, bitmap);
                        } catch (Exception e) {
                            LogUtil.logErrorWithThrowable("FloatDownWindowManager", "", e);
                            startWindow(context, notice, null);
                        }
                    }
                }
            });

        } else {
            LogUtil.logInfo("FloatDownWindowManager", "ctr没有下发的通知栏的图标url");

            //没有ICON的url
            startWindow(context, notice, null);
        }
        return true;
    }


    /**
     * 展示下拉气泡窗
     */
    private void startWindow(Context context, CTRNotice notice, Bitmap bitmap) {
        if (notice == null) {
            return;
        }

        FlowWindowConfig config = new FlowWindowConfig();
        config.setTitle(notice.getTitle());
        config.setContent(notice.getContent());
        config.setMsgId(notice.getMsgId());
        config.setTraceId(notice.getTraceId());
        config.setNotiFrom(notice.getNotiFrom());
        // The list is set only when it is non-empty, so the config's list stays untouched when the
        // extra is empty or cannot be parsed.
        ArrayList<FlowWindowControlData> data = parseControlList(notice.getExtra());
        if (data != null && !data.isEmpty()) {
            LogUtil.logInfo("FloatDownWindowManager", "弹窗data不为空");
            config.setList(data);
        }
        Intent intent = new Intent(context, FlowDialogWindowActivity.class);
        // NEW_TASK is required because the Context may be a service or application context rather
        // than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //开启新的Activity
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            intent.putExtra("FLOW_WINDOW_CONFIG_VALUE", config);
            intent.putExtra("FLOW_BITMAP", bitmap);
            context.startActivity(intent);
        } else {
            LogUtil.logInfo("FloatDownWindowManager", "没有activity可以打开");

        }

    }

    /**
     * 根据Json解析为实体类
     */
    private ArrayList<FlowWindowControlData> parseControlList(String content) {
        // Expects a JSON array of objects, each with integer id and action and string url and
        // text. Returns null for empty input. On a parse error it keeps the entries read so far:
        // if the second object lacks url, the list holds only the first. A string that is not an
        // array gives an empty list.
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
                LogUtil.logErrorWithThrowable("FloatDownWindowManager", "json array exception.", e);
            }
        }

        return controlList;
    }


}
