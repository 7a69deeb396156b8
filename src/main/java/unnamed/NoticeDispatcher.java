/*
 * Routes batches of notices from two sources, CTR data and local data, to the notification bar,
 * floating-window and dialog managers. Both dispatch methods share one throttle read from
 * SpCacheManager: at least 12 hours since the last CTR batch and at least NoticeDataManager's
 * interval since the last local batch. Each notice is tagged with its source and passed to
 * dispatchNotice, which picks managers by showId. A batch's time is saved only when every notice
 * was routed. The managers are created on first use and kept, so dismissAll can close what they
 * showed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

/**
 * 类 用来进行通知类的具体展示
 */
public class NoticeDispatcher {
    private Context context;
    private FloatUpWindowManager floatUpManager;
    private FloatDownWindowManager floatDownManager;
    private NotiBarManager notiBarManager;
    private FlowSaleExtDataManager extDataManager;


    public NoticeDispatcher(Context context) {
        this.context = context;
        extDataManager = FlowSaleExtDataManager.getInstance(context);
    }

    /**
     * 处理CTR数据
     */
    public boolean dispatchCtr(CTRNoticeData noticeData) {
        //判断时间间隔（拿当前时间-CTR通知弹窗时线程的时间,间隔为12小时。）
        long currentInterval = Math.abs(System.currentTimeMillis() - SpCacheManager.getInstance(context).getLong(
                "com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW", 0L));
        long currentNotiInterval = Math.abs(System.currentTimeMillis() - SpCacheManager.getInstance(context).getLong(
                "com.iflytek.flowSale.LAST_LOCAL_FLOW_NOTI_SHOW", 0L));
        // 12 * 3600 * 1000 is 43,200,000 ms. Math.abs counts a clock set backwards as elapsed time
        // too. When nothing is stored, the default 0 makes the gap equal to the full current epoch
        // time, so the first run passes. Because both times are checked, a CTR batch also holds
        // back local batches, and a local batch holds back CTR batches.
        if ((currentInterval >= 12 * 3600 * 1000) && currentNotiInterval >= NoticeDataManager.getInstance(context).getNotiInterval()) {
            // A batch without a list returns false and leaves the stored time unchanged.
            if (noticeData == null || noticeData.getCTRNoticeList() == null) {
                LogUtil.logInfo("NoticeDispatcher", "CTRNotice is null");
                return false;
            }
            LogUtil.logDebug("NoticeDispatcher", noticeData.toString());
            boolean allSuccess = true;
            for (CTRNotice ctrNotice : noticeData.getCTRNoticeList()) {
                // An invalid entry ends the whole batch with false, even if earlier entries were
                // already shown, and no time is saved.
                if (ctrNotice == null || TextUtils.isEmpty(ctrNotice.getShowId())) {
                    LogUtil.logInfo("NoticeDispatcher", "LocalNotice is null");
                    return false;
                }
                ctrNotice.setNotiFrom("ctr");
                // After the first notice that is not routed, the remaining notices are skipped
                // rather than shown.
                if (allSuccess) {
                    allSuccess = dispatchNotice(ctrNotice);
                } else {
                    allSuccess = false;
                }
            }
            // An empty list leaves allSuccess true, so the time is saved and true is returned
            // although nothing was shown.
            if (allSuccess) {
                //完成了才标注当前的时间
                SpCacheManager.getInstance(context).putLong("com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW", System.currentTimeMillis());
            }
            return allSuccess;
        } else {
            LogUtil.logDebug("NoticeDispatcher", "时间未到，不展示");
        }
        return false;

    }

    /**
     * 处理Local数据
     */
    public boolean dispatchLocal(LocalNoticeData localData) {
        //判断时间间隔（拿当前时间-CTR通知弹窗时线程的时间,间隔为12小时。）
        long currentInterval = Math.abs(System.currentTimeMillis() - SpCacheManager.getInstance(context).getLong(
                "com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW", 0L));
        long currentNotiInterval = Math.abs(System.currentTimeMillis() - SpCacheManager.getInstance(context).getLong(
                "com.iflytek.flowSale.LAST_LOCAL_FLOW_NOTI_SHOW", 0L));
        if ((currentInterval >= 12 * 3600 * 1000) && currentNotiInterval >= NoticeDataManager.getInstance(context).getNotiInterval()) {
            // Unlike dispatchCtr, an empty local list returns false and saves no time.
            if (localData == null || localData.getNoticeList() == null || localData.getNoticeList().size() == 0) {
                LogUtil.logDebug("NoticeDispatcher", "localNotice为空");
            } else {
                LogUtil.logDebug("NoticeDispatcher", localData.toString());
                boolean allSuccess = true;
                for (CTRNotice ctrNotice : localData.getNoticeList()) {
                    if (ctrNotice == null || TextUtils.isEmpty(ctrNotice.getShowId())) {
                        LogUtil.logInfo("NoticeDispatcher", "LocalNotice is null");
                        return false;
                    }
                    ctrNotice.setNotiFrom("local");
                    if (allSuccess) {
                        allSuccess = dispatchNotice(ctrNotice);
                    } else {
                        allSuccess = false;
                    }
                }
                if (allSuccess) {
                    //完成了才标注当前的时间
                    SpCacheManager.getInstance(context).putLong("com.iflytek.flowSale.LAST_LOCAL_FLOW_NOTI_SHOW", System.currentTimeMillis());
                }
                return allSuccess;
            }
        } else {
            LogUtil.logDebug("NoticeDispatcher", "时间未到，不展示");
        }
        return false;
    }

    /**
     * 处理单个通知
     */
    private boolean dispatchNotice(final CTRNotice notice) {

        boolean isHandle = true;
        if (notice == null || TextUtils.isEmpty(notice.getShowId())) {
            LogUtil.logInfo("NoticeDispatcher", "CTRNotice is null");
            return false;
        }
        LogUtil.logInfo("NoticeDispatcher", notice.getShowId());

        // Success means only that showId was one of 1 to 4; the managers' own results are ignored.
        // For example, showId 4 hands the notice to all three managers in turn.
        if (notice.getShowId().equals("2")) {  //悬浮窗
            showFloatUp(notice);
        } else if (notice.getShowId().equals("3")) {  //弹窗
            showFloatDown(notice);
        } else if (notice.getShowId().equals("1")) {  //通知栏
            showNotiBar(notice);
        } else if (notice.getShowId().equals("4")) { //悬浮窗、弹窗、通知栏
            showFloatUp(notice);
            showFloatDown(notice);
            showNotiBar(notice);
        } else {
            isHandle = false;
        }
        return isHandle;
    }


    /**
     * 显示通知栏
     */
    private void showNotiBar(CTRNotice notice) {
        LogUtil.logInfo("NoticeDispatcher", "通知栏展示");
        if (notiBarManager == null) {
            notiBarManager = new NotiBarManager();
        }
        notiBarManager.showNotiBar(context, notice);
    }

    /**
     * 处理下拉气泡窗，弹窗。
     */
    private void showFloatDown(CTRNotice notice) {
        LogUtil.logInfo("NoticeDispatcher", "弹窗展示");
        if (floatDownManager == null) {
            floatDownManager = new FloatDownWindowManager();
        }
        floatDownManager.showFloatDownWindow(context, notice);
    }

    /**
     * 处理上拉气泡窗（悬浮窗）
     */
    private void showFloatUp(CTRNotice notice) {
        LogUtil.logInfo("NoticeDispatcher", "悬浮窗展示");
        // Reused across calls because dismissAll needs the instance that holds the current
        // floating window.
        if (floatUpManager == null) {
            floatUpManager = new FloatUpWindowManager();
        }
        floatUpManager.showFloatUpWindow(context, notice);
    }

    /**
     * 消除，当前的通知（通知栏、悬浮窗等）
     */
    public void dismissAll() {
        // Only the notification bar and the floating window are closed; the dialog activity
        // started through FloatDownWindowManager stays open.
        if (notiBarManager != null) {
            notiBarManager.cancelNotiBar(context);
        }
        if (floatUpManager != null) {
            floatUpManager.dismissFloatUpWindow(context);
        }
    }
}
