/*
 * Shows a notice as a system notification under the fixed id 10011, so each new notice replaces
 * the previous one and cancelNotiBar removes it. showNotiBar may first download the icon through
 * HttpExecutor, then calls showNotification. showNotification adds the app parameters to the
 * notice's action URL and builds click and delete Intents aimed at FlowSaleService. It posts the
 * Notification through NotificationBuilderFactory and NotificationHelper, and reportDisplay then
 * logs a display event.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.common.uba.DKeyValue;
import com.iflytek.flow.core.FlowSaleService;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 类 用来展示通知栏
 */
public class NotiBarManager {

    /**
     * 显示通知栏
     */
    public boolean showNotiBar(final Context context, final CTRNotice notice) {
        LogUtil.logInfo("NotiBarManager", "通知栏展示");
        // The method returns this false value in every case; posting happens asynchronously and is
        // not reported back.
        boolean isHandlerNoti = false;
        if (notice != null) {
            //需要展示
            if (!TextUtils.isEmpty(notice.getIconurl())) {
                //有图标Url
                LogUtil.logInfo("NotiBarManager", "ctr下发通知栏的图标url:" + notice.getIconurl());
                HttpExecutor.getInstance().get(notice.getIconurl(), new Callback() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        LogUtil.logInfo("NotiBarManager", "下载通知栏图标失败~");
                        showNotification(context, notice, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtil.logInfo("NotiBarManager", "下载通知栏图标成功~");
                        // A null response posts no notification.
                        if (response != null) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(response.getContent()));
                                showNotification(context, notice, bitmap);
                            } catch (Exception e) {
                                LogUtil.logErrorWithThrowable("NotiBarManager", "", e);
                                showNotification(context, notice, null);
                            }
                        }
                    }
                });

            } else {
                //没有ICON的url
                LogUtil.logInfo("NotiBarManager", "ctr没有下发的通知栏的图标url");
                showNotification(context, notice, null);
            }

        }
        return isHandlerNoti;
    }

    /**
     * 关闭通知栏的展示显示
     */
    public void cancelNotiBar(Context context) {
        NotificationHelper.cancel(context, 10011);
    }

    /**
     * 展示通知栏
     */
    private void showNotification(Context context, CTRNotice notice, Bitmap iconBitmap) {
        LogUtil.logInfo("NotiBarManager", "通知栏展示");
        String url = notice.getAction();
        // The check is a plain substring test, so any URL that already contains the text aid
        // anywhere is left as it is. Otherwise a string such as appkey=K&aid=I&a=T is built from
        // AppInfoData and combined with the action URL by UrlUtils.appendParam.
        if (!TextUtils.isEmpty(url) && !url.contains("aid")) {
            //不包含参数 需要拼接
            LogUtil.logInfo("NotiBarManager", "需要拼接aid等参数");
            StringBuilder builder = new StringBuilder();
            builder.append("appkey").append("=").append(AppInfoData.getInstance().getAppKey()).append("&").
                    append("aid").append("=").append(AppInfoData.getInstance().getAppId()).append("&").
                    append("a").append("=").append(AppInfoData.getInstance().getAppTag());
            url = UrlUtils.appendParam(builder.toString(), url);
        }
        LogUtil.logInfo("NotiBarManager", "Eventually, url = " + url);

        // 点击跳转页面
        Intent clickIntent = new Intent(context, FlowSaleService.class);
        // When the notification is tapped, FlowSaleService receives the final URL and the notice
        // origin, which NoticeDispatcher sets to ctr or local.
        clickIntent.putExtra("wapUrl", url);
        clickIntent.setAction("notification_clicked");
        clickIntent.putExtra("from", notice.getNotiFrom());

        // 删除通知时的处理
        Intent deleteIntent = new Intent(context, FlowSaleService.class);
        deleteIntent.setAction("notification_cancelled");

        // 构建通知请求

        Notification notification = NotificationBuilderFactory.create().build(context, iconBitmap, android.R.mipmap.sym_def_app_icon,
                clickIntent, deleteIntent,
                notice.getTitle(), notice.getContent(), false, 10011, 10012);
        // Request code 10011 for the click PendingIntent and 10012 for the delete one keep the two
        // separate. Passing false for isActive makes the notification cancel itself when tapped,
        // and posting under the same id 10011 replaces any earlier notification.
        NotificationHelper.notify(context, 10011, notification);
        //上报数据
        reportDisplay(context, url, notice);
    }


    /**
     * 上报展示日志
     */
    private void reportDisplay(Context context, String url, CTRNotice notice) {
        if (notice == null) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("opcode", "FT14003");
        param.put("d_display", DKeyValue.KEY_14003_D_DISPLAY.notify.toString());
        //bt
        if (!TextUtils.isEmpty(url)) {
            // d_biztype takes the bt query parameter of the final URL and is left out when the URL
            // is empty.
            String bt = UrlUtils.getQueryParam("bt", url);
            param.put("d_biztype", bt);
        }
        //判别当前网络
        if (NetworkUtils.isMobileConnected(context)) {
            param.put("d_net", DKeyValue.KEY_14003_D_NET.mobile.toString());
        } else if (NetworkUtils.isWifiConnected(context)) {
            param.put("d_net", DKeyValue.KEY_14003_D_NET.wifi.toString());
        }

        if (!TextUtils.isEmpty(notice.getNotiFrom())) {
            param.put("d_reason", notice.getNotiFrom());
        }
        UBAAdapter.logParams(context, param);
    }

}
