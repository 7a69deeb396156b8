/*
 * Holds two kinds of notice data for the whole process: a newest-first list of CTR notices and a
 * single local notice object. Each is mirrored to its own file under the path from
 * FileUtils.getFilesDirectory, through ExternalObjectCache. Each accessor loads its data lazily
 * from the file on first use. Every mutator writes the whole object back after each change, and
 * the cached fields stay authoritative in memory afterwards. The local notice object also supplies
 * the check and notification intervals.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NoticeDataManager {
    private static String TAG = "FlowsaleInnerDataManager";
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile NoticeDataManager instance;
    /**
     * Static, but set by the private constructor, so it holds the path derived from whichever
     * context built the singleton.
     */
    private static String DIR_PATH;
    private Context context;

    private static String CTR_NOTICE_KEY = "ctrnotice";
    private static String LOCAL_NOTICE_KEY = "localnotice";
    private LocalNoticeData localNoticeData;
    private CopyOnWriteArrayList<CTRNoticeData> ctrNoticeList;

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static NoticeDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FlowSaleExtDataManager.class) {
                if (instance == null) {
                    instance = new NoticeDataManager(context);
                }
            }
        }
        return instance;
    }

    private NoticeDataManager(Context context) {
        this.context = context;
        DIR_PATH = FileUtils.getFilesDirectory(this.context).getPath();
    }

    /**
     * 添加新的CTR消息
     *
     * @param ctrNotice
     */
    public synchronized void addCtrNotice(CTRNoticeData ctrNotice) {
        // Null notices, and notices whose inner list is null or empty, are dropped without
        // touching the file.
        if (ctrNotice == null || ctrNotice.getCTRNoticeList() == null || ctrNotice.getCTRNoticeList().size() <= 0) {
            return;
        }

        if (ctrNoticeList == null) {
            loadFromFile(CTR_NOTICE_KEY);
        }
        // loadFromFile already puts an empty list in place of a missing or mistyped file, so this
        // branch only acts as a fallback.
        if (ctrNoticeList == null) {
            ctrNoticeList = new CopyOnWriteArrayList<>();
        }
        LogUtil.logDebug(TAG, "没有相同的消息存在,保存~");
        // Inserting at index 0 keeps the list newest first. No duplicate check is made, so adding
        // the same notice twice stores it twice.
        ctrNoticeList.add(0, ctrNotice);
        saveToFile(CTR_NOTICE_KEY);
    }

    /**
     * 加载关键字文件中的内容
     *
     * @param key
     */
    private void loadFromFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (CTR_NOTICE_KEY.equals(key)) {
            if (ctrNoticeList == null) {
                // A null result, or anything that is not a CopyOnWriteArrayList, is replaced by an
                // empty list; the cast does not check the element type.
                Object obj = ExternalObjectCache.readObj(DIR_PATH, key);
                if (obj == null || !(obj instanceof CopyOnWriteArrayList)) {
                    LogUtil.logDebug(TAG, "FILE_CTR_NOTICE null");
                    ctrNoticeList = new CopyOnWriteArrayList<>();
                } else {
                    ctrNoticeList = (CopyOnWriteArrayList<CTRNoticeData>) obj;
                }
            }
        } else if (LOCAL_NOTICE_KEY.equals(key)) {
            if (localNoticeData == null) {
                Object obj = ExternalObjectCache.readObj(DIR_PATH, key);
                if (obj == null || !(obj instanceof LocalNoticeData)) {
                    LogUtil.logDebug(TAG, "FILE_LOCAL_NOTICE null");
                    localNoticeData = new LocalNoticeData();
                } else {
                    localNoticeData = (LocalNoticeData) obj;
                }
            }
        }
    }

    /**
     * 保存到缓存中
     */
    private void saveToFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.equals(CTR_NOTICE_KEY)) {
            // The whole current list is written, so every change costs a full rewrite of that
            // file.
            ExternalObjectCache.saveObj(DIR_PATH, key, ctrNoticeList);
        } else if (key.equals(LOCAL_NOTICE_KEY)) {
            ExternalObjectCache.saveObj(DIR_PATH, key, localNoticeData);
        }
    }

    /**
     * 清空CTR异步推送的消息列表
     */
    public void clearCtrNotices() {
        // Not synchronized, unlike add and remove. Loading first guarantees a non-null list to
        // clear, and the emptied list is then persisted.
        if (ctrNoticeList == null) {
            loadFromFile(CTR_NOTICE_KEY);
        }

        ctrNoticeList.clear();
        saveToFile(CTR_NOTICE_KEY);
    }

    /**
     * 获取所有CTR消息
     */
    public List<CTRNoticeData> getCtrNoticeList() {
        if (ctrNoticeList == null) {
            loadFromFile(CTR_NOTICE_KEY);
        }

        // Returns the internal list itself, so a caller's changes alter the cached notices without
        // being saved. Iteration sees a snapshot because the list is copy-on-write.
        return ctrNoticeList;
    }

    /**
     * 根据traceId 移除消息
     */
    public synchronized void removeCtrNotice(String traceId) {
        LogUtil.logDebug(TAG, "根据traceId 移除消息");
        if (ctrNoticeList == null) {
            loadFromFile(CTR_NOTICE_KEY);
        }

        if (ctrNoticeList == null || ctrNoticeList.size() == 0) {
            return;
        }

        // Removes only the first notice whose trace id equals the argument, then rewrites the file
        // even when nothing matched.
        for (int i = 0; i < ctrNoticeList.size(); i++) {
            if (ctrNoticeList.get(i).getTraceid().equals(traceId)) {
                ctrNoticeList.remove(i);
                break;
            }
        }

        if (ctrNoticeList != null) {
            saveToFile(CTR_NOTICE_KEY);
        }
    }

    public LocalNoticeData getLocalNoticeData() {
        if (localNoticeData == null) {
            loadFromFile(LOCAL_NOTICE_KEY);
        }

        return localNoticeData;
    }

    public void setLocalNoticeData(LocalNoticeData data) {
        // A null argument is ignored, leaving both the current data and the file unchanged.
        if (data != null) {
            this.localNoticeData = data;
            // 把数据存起来
            saveToFile(LOCAL_NOTICE_KEY);
        }
    }

    /**
     * 获取检测间隔，默认一天
     */
    public float getFrequence() {
        // Goes through getLocalNoticeData so the file is loaded on first use; a stored value of
        // zero or below falls back to the default.
        LocalNoticeData localNoticeData = getLocalNoticeData();

        if (localNoticeData != null && localNoticeData.getFrequence() > 0) {
            return localNoticeData.getFrequence();
        } else {
            // 8.64E07 is 24 × 60 × 60 × 1000 = 86,400,000, one day counted in milliseconds.
            return 8.64E07F;
        }
    }

    /**
     * 获取通知间隔，默认一天
     */
    public float getNotiInterval() {
        LocalNoticeData localNoticeData = getLocalNoticeData();
        if (localNoticeData != null && localNoticeData.getNotiInterval() > 0) {
            return localNoticeData.getNotiInterval();
        } else {
            return 8.64E07F;
        }
    }
}
