/*
 * Runs as a started Android service that, once a start intent with no action carries an api key,
 * loads app info (from a cache younger than 24 hours or from the network) and then walks a chain
 * of steps: anonymous login, caller lookup over mobile data, config fetch, and notice fetch and
 * display. Each step runs on MessageHandler: request listeners post numbered messages whose cases
 * start the next step. The same numbers serve as one-shot alarm task ids that come back as
 * "timeover" intents. Connectivity broadcasts update networkType and restart the chain through
 * dispatchRequests. Notices are shown only with the blc flag set, on mobile data and in portrait.
 * Separate alarms send daily statistics.
 */
package com.iflytek.flow.core;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.flow.BuildConfig;
import com.iflytek.flow.biz.ctr.CTRNoticeData;
import com.iflytek.flow.biz.localflow.LocalNoticeData;
import com.iflytek.flow.biz.notice.entity.CTRNotice;
import com.iflytek.flow.biz.receiver.DateChangeReceiver;
import com.iflytek.flow.biz.receiver.LocalFlowReceiver;
import com.iflytek.flow.common.uba.DKeyValue;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppInfoData;
import unnamed.AppInfoManager;
import unnamed.AppInfoResult;
import unnamed.SpCacheManager;
import unnamed.BlcConfigManager;
import unnamed.CtrNoticeManager;
import unnamed.FlowStatisticHandler;
import unnamed.NoticeDispatcher;
import unnamed.AutoCallerManager;
import unnamed.TelephonyPhoneInfo;
import unnamed.SDKAppConfig;
import unnamed.RequestListener;
import unnamed.RequestError;
import unnamed.RequestData;
import unnamed.UBAAdapter;
import unnamed.UploadLogController;
import unnamed.LogUtil;
import unnamed.NetworkUtils;
import unnamed.TimeSetter;
import unnamed.TimeUtil;
import unnamed.UrlUtils;
import unnamed.NoticeDataManager;
import unnamed.LoginManager;
import unnamed.LocalNoticeManager;
import unnamed.IntentConstants;
import unnamed.BrowserIntentBuilder;

public class FlowSaleService extends Service {
	public static String TAG = FlowSaleService.class.getSimpleName();
	private Context context;
	private BroadcastReceiver networkReceiver;
	private DateChangeReceiver dateChangeReceiver;
	private LocalFlowReceiver localFlowReceiver;
	private static String HANDLER_THREAD_NAME = "IFLOWSALEHANDLERTHREAD";
	private LoginManager loginManager;
	private AutoCallerManager callerManager;
	private BlcConfigManager configManager;
	private CtrNoticeManager ctrNoticeManager;
	private NoticeDispatcher noticeShower;
	/**
	 * Created in init, so it stays null until app info is ready; the daily report in handleTask
	 * case 10 checks for null before using it.
	 */
	private FlowStatisticHandler flowUsageRecorder;
	private LocalNoticeManager localNoticeManager;

	// 1 wifi 2 mobile 3 none
	private int networkType = 3;
	/**
	 * Empty until handleApiKeyIntent stores the key from a start intent; loadAppInfo sends it as
	 * the request extra and persists it so a later intent with the same key can reuse cached app
	 * info.
	 */
	private String apiKey = "";

	// use special handler to process broadcast intent
	private HandlerThread handlerThread;
	/**
	 * Every handleMessage call runs on the looper of handlerThread. Messages come from the main
	 * thread (onStartCommand, the network receiver) and from request listeners, so the chain of
	 * steps is serialized there.
	 */
	private MessageHandler handler;

	private FlowSaleExtDataManager extDataManager;
	private AppInfoManager appInfoManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * The handler is built before the network receiver is registered, because a connectivity
	 * broadcast calls dispatchRequests, which posts to the handler.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.init();
		LogUtil.logDebug(TAG, "FlowSaleService, Service onCreate");
		context = getApplicationContext();
		extDataManager = FlowSaleExtDataManager.getInstance(context);
		UBAAdapter.logKey(context, "FT11001");

		// first init here current network type
		if (NetworkUtils.isNetworkConnected(context)) {
			if (NetworkUtils.isWifiConnected(context))
				networkType = 1;
			else if (NetworkUtils.isMobileConnected(context))
				networkType = 2;
		}
		String version = "sdk Version = " + BuildConfig.VERSION_NAME;
		LogUtil.logDebug(TAG, version);

		// The thread must already be started, because getLooper returns null for an unstarted
		// HandlerThread; releaseResources quits this same thread.
		handlerThread = UploadLogController.getInstance(context).getLogThread();
		handler = new MessageHandler(handlerThread.getLooper());

		callerManager = new AutoCallerManager();
		loginManager = new LoginManager();
		configManager = new BlcConfigManager();
		ctrNoticeManager = new CtrNoticeManager();
		localNoticeManager = new LocalNoticeManager();
		appInfoManager = new AppInfoManager();

		// The null checks keep a receiver from being registered twice if onCreate runs again on
		// this instance.
		if (networkReceiver == null) {
			initNetworkReceiver();
			IntentFilter itf = new IntentFilter();
			itf.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(networkReceiver, itf);
		}
		if (dateChangeReceiver == null) {
			dateChangeReceiver = new DateChangeReceiver(context);
			IntentFilter itf = new IntentFilter();
			itf.addAction(Intent.ACTION_DATE_CHANGED);
			itf.addAction(Intent.ACTION_TIME_CHANGED);

			context.registerReceiver(dateChangeReceiver, itf);
		}

		// Task 14 is cancelled first so only one pending alarm exists; when it fires, handleTask
		// re-arms it 12 hours later.
		TimeSetter.cancelAlarm(context, 14);
		TimeSetter.scheduleOneShotAlarm(context,
				14,
				TimeUtil.randomTimeMillis(-1, -1, -1));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Returns without work when there is no intent.
		if (intent == null) {
			LogUtil.logDebug(TAG, "onStartCommand intent = null");
			return START_NOT_STICKY;
		}
		String action = intent.getAction();
		LogUtil.logDebug(TAG, "action=" + action);

		// A start intent without an action is how the host app passes its api key.
		if (TextUtils.isEmpty(action)) {
			handleApiKeyIntent(intent);
		} else {
			// TimeSetter alarms come back with this action; a missing "taskid" extra reads as -1
			// and is ignored.
			if ("com.iflytek.flow.core.constant.action.timeover".equals(action)) {
				int taskId = intent.getIntExtra("taskid", -1);
				if (taskId != -1) {
					handleTask(taskId);
				}
			} else if ("notification_clicked".equals(action)) {
				LogUtil.logDebug(TAG, "通知栏被点击");
				getNoticeShower().dismissAll();
				// The click opens WAP_ACTION with the notification's extras; if no activity
				// resolves it, the intent is replaced by a browser intent for "wapUrl".
				Intent showIntent = new Intent(IntentConstants.WAP_ACTION);
				showIntent.putExtras(intent.getExtras());
				showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				PackageManager pm = context.getPackageManager();
				List<ResolveInfo> rinfo = pm
						.queryIntentActivities(showIntent, PackageManager.MATCH_DEFAULT_ONLY);
				String url = intent.getStringExtra("wapUrl");

				if (rinfo != null && !rinfo.isEmpty()) {
					LogUtil.logDebug(TAG, rinfo.get(0).toString());
				} else {
					LogUtil.logDebug(TAG, "没有activity可以打开链接,选择浏览器打开");
					showIntent = BrowserIntentBuilder.buildBrowserIntent(context, url);
				}

				context.startActivity(showIntent);

				String from = intent.getStringExtra("from");

				// The click report adds the "bt" query parameter of the url as d_biztype only when
				// the url is non-empty.
				Map<String, String> param = new HashMap<String, String>();
				param.put("opcode", "FT14004");
				param.put("d_click", DKeyValue.KEY_14004_D_CLICK.notify
						.toString());
				param.put("d_reason", from);
				if (!TextUtils.isEmpty(url)) {
					param.put("d_biztype", UrlUtils.getQueryParam("bt", url));
				}

				UBAAdapter.logParams(context, param);

			} else if ("notification_cancelled".equals(action)) {
				LogUtil.logDebug(TAG, "通知栏消失");
				getNoticeShower().dismissAll();
			} else if ("LOCAL_FLOW_NOTI".equals(action)) {
				LogUtil.logDebug(TAG, "展示本地提醒");
				LocalNoticeData localNoticeData = NoticeDataManager
						.getInstance(context).getLocalNoticeData();
				if (localNoticeData != null) {
					boolean resultBoolean = getNoticeShower().dispatchLocal(
							localNoticeData);
					LogUtil.logDebug(TAG, "展示本地提醒结果(因为图片下载故有延迟)："
							+ resultBoolean);
				}

			}

			super.onStartCommand(intent, flags, startId);
		}

		return START_NOT_STICKY;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Re-runs the notice check on rotation, so a notice held back in landscape can show once
		// the device returns to portrait.
		dispatchNotices(newConfig);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();  
		LogUtil.logDebug(TAG, "流量销售服务 onDestroy");
		releaseResources();
	}

	/**
	 * Does nothing offline. The chain then waits for a new api-key intent or a network change,
	 * where dispatchRequests sees invalid app info and posts 17 again.
	 */
	private void loadAppInfo() {
		if (NetworkUtils.isNetworkConnected(context)) {
			RequestData data = new RequestData();
			data.setExtra(apiKey);
			// Both end in message 15 or 16.
			data.setListener(new RequestListener() {

				@Override
				public void onError(String errorCode, String desc) {
					LogUtil.logDebug(TAG, "获取失败,errorCode = " + errorCode
							+ ",desc = " + desc);
					handler.sendEmptyMessage(16);
				}

				@Override
				public void onResult(String errorCode, String desc,
						RequestError data) {
					// Success needs code "000000" and a non-null result. The values are written
					// into AppInfoData before isValid is checked, but only a valid set is
					// persisted with a timestamp.
					if ("000000".equals(errorCode)
							&& data != null) {
						AppInfoResult result = (AppInfoResult) data;
						AppInfoData.getInstance().setAppId(result.getAppId());
						AppInfoData.getInstance().setAppKey(result.getAppKey());
						AppInfoData.getInstance().setAppTag(result.getAppTag());
						AppInfoData.getInstance().setApiKey(apiKey);
						AppInfoData.getInstance().setEnabled(result.isEnabled());

						if (AppInfoData.getInstance().isValid()) {
							SpCacheManager
									.getInstance(context)
									.putString(
											"com.iflytek.flowSale.APPID",
											result.getAppId());
							SpCacheManager
									.getInstance(context)
									.putString(
											"com.iflytek.flowSale.APPKEY",
											result.getAppKey());
							SpCacheManager
									.getInstance(context)
									.putString(
											"com.iflytek.flowSale.APPTAG",
											result.getAppTag());
							SpCacheManager
									.getInstance(context)
									.putString(
											"com.iflytek.flowSale.APIKEY",
											apiKey);
							SpCacheManager
									.getInstance(context)
									.putBoolean(
											"com.iflytek.flowSale.ENABLE",
											result.isEnabled());
							// This timestamp, together with the stored api key, decides in
							// handleApiKeyIntent whether the cache may be reused.
							SpCacheManager
									.getInstance(context)
									.putLong(
											"com.iflytek.flowSale.LAST_APP_INFO_TIME",
											System.currentTimeMillis());
							handler.sendEmptyMessage(15);
						} else {
							handler.sendEmptyMessage(16);
						}
					} else {
						handler.sendEmptyMessage(16);
					}
					LogUtil.logDebug(TAG, "AppInfoData:"
							+ AppInfoData.getInstance().toString());
				}
			});
			appInfoManager.sendRequest(this, data);
		} else {
			LogUtil.logDebug(TAG, "无网络连接,不获取appinfo");
		}
	}

	/**
	 * If a caller number is saved, the IMSI stored with it is compared with the current one. When
	 * the stored IMSI is empty, or both are set and differ (saved A, read B), the caller data is
	 * cleared so the chain looks it up again. An empty current IMSI clears nothing. init can run
	 * more than once, from handleApiKeyIntent and from message 15.
	 */
	private void init() {
		LogUtil.logDebug(TAG, "初始化流量销售服务");
		if (!TextUtils.isEmpty(extDataManager.getCaller())) {
			String imsi = SDKAppConfig.getInstance(context).getImsi();
			String lastImsi = extDataManager.getIMSI();

			LogUtil.logDebug(TAG, "保存的imsi：" + lastImsi + ",读取的imsi：" + imsi);
			if (TextUtils.isEmpty(lastImsi)) {
				LogUtil.logError(TAG, "保存的imsi为空，需要触发重新取号");
				extDataManager.clearCallerTimeNotice();
			} else if (!TextUtils.isEmpty(imsi) && !TextUtils.isEmpty(lastImsi)
					&& !imsi.equals(lastImsi)) {
				LogUtil.logError(TAG, "ERROR:已经换卡了,清除号码数据");
				extDataManager.clearCallerTimeNotice();
			}
		}

		// enable statistics
		flowUsageRecorder = FlowStatisticHandler.getInstance(context);
		flowUsageRecorder.startStatistics();

		// When offline, the network receiver calls dispatchRequests once a connection appears.
		if (networkType != 3)
			dispatchRequests();
	}

	/**
	 * Dispatches only on a change of type. Example: mobile (2) to wifi (1) dispatches, but a
	 * repeated wifi broadcast does not, though updateWifiState runs on each one. Losing the
	 * network sets 3, so the next connection of either type dispatches.
	 */
	private void initNetworkReceiver() {
		LogUtil.logDebug(TAG, "initNetworkReceiver");
		networkReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					LogUtil.logDebug(TAG, "receive broadcast intent = null");
					return;
				}
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					if (!NetworkUtils.isNetworkConnected(FlowSaleService.this.context)) {
						LogUtil.logDebug(TAG, "无网");
						networkType = 3;// 确保这个全局变量的正确性
					} else if (NetworkUtils.isWifiConnected(FlowSaleService.this.context)) {
						extDataManager.updateWifiState();
						if (networkType != 1) {
							LogUtil.logDebug(TAG, "连上wifi");
							networkType = 1;
							dispatchRequests();
						}
					} else if (NetworkUtils.isMobileConnected(FlowSaleService.this.context)) {
						if (networkType != 2) {
							LogUtil.logDebug(TAG, "连上数据网络");
							networkType = 2;
							dispatchRequests();
						}
					}
				}
			}
		};
	}

	/**
	 * Handles alarm task ids. Cases 3 and 13 are one-shot and do not re-arm themselves when
	 * skipped offline; the next dispatchRequests after a connection schedules them again.
	 */
	private void handleTask(int task) {
		switch (task) {
		case 3:
			if (AppInfoData.getInstance().isValid()) {
				LogUtil.logDebug(TAG, "请求配置定时到");
				if (NetworkUtils.isNetworkConnected(context)) {
					if (configManager.shouldRequestConfig(context))
						handler.sendEmptyMessage(3);
				} else {
					LogUtil.logDebug(TAG, "无网,等下再去获取配置信息");
				}
			}
			break;
		// 12 * 60 * 60 * 1000 = 43,200,000 ms, so the daily-active event is logged about twice a
		// day once the first random alarm fires.
		case 14:
			LogUtil.logDebug(TAG, "日活时间到~");
			UBAAdapter.logKey(context, "FT15001");
			TimeSetter.scheduleOneShotAlarm(context,
					14,
					(12 * 60 * 60 * 1000L) + System.currentTimeMillis());
			break;
		// Reports yesterday's usage. i_flowmost is added only when the hourly figure is above
		// zero, and d_permission is 1 if external-storage write is granted, else 0. The alarm is
		// re-armed 86,400,000 ms later even when the recorder is null.
		case 10:
			LogUtil.logDebug(TAG, "每天获取本地流量消耗的时间到");
			if (this.flowUsageRecorder != null) {

				HashMap<String, String> param = new HashMap<String, String>();
				param.put("opcode", "IC01001");
				param.put("i_flow", String.valueOf(this.flowUsageRecorder
						.getDailyFlow(TimeUtil.formatYesterday("%d-%02d-%02d"))));

				if (extDataManager
						.getHourLocalFlow(TimeUtil.formatYesterdayAlt("%d-%02d-%02d")) > 0.0f)
					param.put("i_flowmost",
							String.valueOf(extDataManager
									.getHourLocalFlow(TimeUtil.formatYesterdayAlt("%d-%02d-%02d"))));

				param.put("i_date", TimeUtil.formatYesterday("%d%02d%02d"));
				param.put("i_time", TimeUtil.currentDateTime());

				// permission of external storage 权限(0：不允许  1：允许)
				int permission = context
						.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
						PackageManager.PERMISSION_GRANTED ? 1
								: 0;

				param.put("d_permission", String.valueOf(permission));

				UBAAdapter.logParams(context, param);
 
				UBAAdapter
						.logWithDefault(context, "FT10001", "i_wifi",
								String.valueOf(FlowSaleExtDataManager
										.getInstance(context).getWifiStates(
												TimeUtil.formatYesterdayAlt("%d-%02d"))));
 
				LogUtil.logDebug(
						TAG, "FT10001" + ":" + FlowSaleExtDataManager.getInstance(context).getWifiStates(
								TimeUtil.formatYesterdayAlt("%d-%02d")));
			}
			TimeSetter.cancelAlarm(context, 10);
			TimeSetter.scheduleOneShotAlarm(context, 10, System.currentTimeMillis() + 1000L * 60 * 60 * 24);
			break;
		// Like case 3, but it also needs the blc flag, because notices are only fetched when blc
		// is configured.
		case 13:
			if (AppInfoData.getInstance().isValid()) {
				LogUtil.logDebug(TAG, "请求消息定时到");

				if (NetworkUtils.isNetworkConnected(context)) {
					// 只有配置了blc，这个才会用到
					if (SpCacheManager.getInstance(context).getBoolean(
							"com.iflytek.flowSale.BLC_FLAG", false)) {
						if (ctrNoticeManager.shouldRequestNotice(context))
							handler.sendEmptyMessage(13);
					}
				} else {
					LogUtil.logDebug(TAG, "无网,等下再去获取消息");
				}
			}
			break;
		// Posts 18 without checking app info; the handler's case 18 applies the real conditions.
		case 18:
			LogUtil.logDebug(TAG, "请求本地提醒配置消息定时到");

			if (NetworkUtils.isNetworkConnected(context)) {
				handler.sendEmptyMessage(18);
			} else {
				LogUtil.logDebug(TAG, "无网,等下再去获取消息");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Picks the single next step from saved state: app info (17), then the enabled flag, then uid
	 * (login, 1), then caller (2 or the local-notice path), then config (3), then notices (13),
	 * and finally display. Each stage returns once it posts a message or schedules an alarm.
	 */
	private void dispatchRequests() {
		if (!AppInfoData.getInstance().isValid()) {
			handler.sendEmptyMessage(17);
			return;
		}

		if (!AppInfoData.getInstance().isEnabled()) {
			LogUtil.logDebug(TAG, "服务远端关闭");
			return;
		}

		String userId = extDataManager.getUid();
		LogUtil.logDebug(TAG, "检查uid, uid = " + userId);
		if (TextUtils.isEmpty(userId)) {
			// If login is not due, nothing is posted or scheduled; the chain waits for the next
			// dispatch.
			if (loginManager.shouldLogin(context))
				handler.sendEmptyMessage(1);
		} else {
			String caller = extDataManager.getCaller();
			LogUtil.logDebug(TAG, "检查号码, caller = " + caller);
			if (TextUtils.isEmpty(caller)) {
				// 不是数据网络就不进行取号了
				if (NetworkUtils.isMobileConnected(context)) {
					if (callerManager.shouldCall(context))
						handler.sendEmptyMessage(2);
					else {
						if (localNoticeManager
								.shouldRequestLocalNotice(context))
							handler.sendEmptyMessage(18);
						else
							scheduleLocalNoticeRequest();
					}
				} else {
					LogUtil.logDebug(TAG, "不是数据网络,不进行取号");
				}
			} else {
				// A due config request takes priority. Otherwise the config alarm is re-armed and
				// the notice stage runs.
				if (configManager.shouldRequestConfig(context))
					handler.sendEmptyMessage(3);
				else {
					scheduleConfigRequest();

					// 只有配置了blc，这个才会用到
					if (SpCacheManager.getInstance(context).getBoolean(
							"com.iflytek.flowSale.BLC_FLAG", false)) {
						if (ctrNoticeManager.shouldRequestNotice(context))
							handler.sendEmptyMessage(13);
						else {
							scheduleNoticeRequest();
							checkConfiguration();
						}
					} else {
						scheduleNoticeRequest();
						checkConfiguration();
					}
				}
			}
		}
	}

	/**
	 * The cache is used when the key matches the stored one and the last fetch is within
	 * 86,400,000 ms either way, because of Math.abs. Example: fetched 23 hours ago, or the clock
	 * moved back 2 hours, uses the cache; 25 hours ago posts 17.
	 */
	private void handleApiKeyIntent(Intent intent) {
		if (intent == null || intent.getExtras() == null)
			return;
		String apikey = intent.getExtras().getString("apikey");
		LogUtil.logDebug(TAG, "apikey is " + apikey);
		if (TextUtils.isEmpty(apikey)) {
			LogUtil.logDebug(TAG, "appKey is empty, cannot work properly");
			return;
		} else {
			this.apiKey = apikey;
			
			// The local-flow receiver is registered once, on the first non-empty api key, and
			// stays until releaseResources.
			if(localFlowReceiver == null)
			{
				localFlowReceiver = new LocalFlowReceiver(context);
				IntentFilter itf = new IntentFilter();
				itf.addAction("CONFIG_STATISTICS_RESULT_BROADCAST_ACTION");
				context.registerReceiver(localFlowReceiver, itf);
			}
			
			if (apiKey.equals(SpCacheManager.getInstance(context).getString(
					"com.iflytek.flowSale.APIKEY", ""))
					&& Math.abs(System.currentTimeMillis()
							- SpCacheManager.getInstance(context).getLong(
									"com.iflytek.flowSale.LAST_APP_INFO_TIME", 0l)) < 1000 * 60 * 60 * 24) {
				LogUtil.logDebug(TAG, "appinfo 可以使用缓存");
				AppInfoData.getInstance().setApiKey(apiKey);
				// Missing cached values read as "" or false.
				AppInfoData.getInstance().setAppId(
						SpCacheManager.getInstance(context).getString(
								"com.iflytek.flowSale.APPID", ""));
				AppInfoData.getInstance().setAppKey(
						SpCacheManager.getInstance(context).getString(
								"com.iflytek.flowSale.APPKEY", ""));
				AppInfoData.getInstance().setAppTag(
						SpCacheManager.getInstance(context).getString(
								"com.iflytek.flowSale.APPTAG", ""));
				AppInfoData.getInstance().setEnabled(
						SpCacheManager.getInstance(context).getBoolean(
								"com.iflytek.flowSale.ENABLE",
								false));
				// Unlike the message-15 path, this calls init directly, without onAppInfoReady's
				// enabled check; dispatchRequests still stops when the disabled flag is read.
				init();
			} else {
				handler.sendEmptyMessage(17);
			}
		}
	}

	/**
	 * Each receiver field is nulled after unregistering, so a second call skips it. All five alarm
	 * ids used in this class are cancelled, and pending UBA events are uploaded last.
	 */
	private void releaseResources() {
		// unregister receiver

		try {
			if (networkReceiver != null) {
				context.unregisterReceiver(networkReceiver);
				networkReceiver = null;
			}
			if (dateChangeReceiver != null) {
				context.unregisterReceiver(dateChangeReceiver);
				dateChangeReceiver = null;
			}
			if(localFlowReceiver != null)
			{
				context.unregisterReceiver(localFlowReceiver);
				localFlowReceiver = null;
			}
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable(TAG,
					"MainService unregisterReceiver exception", e);
		}

		// quit handler thread
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread = null;
		}

		TimeSetter.cancelAlarm(context, 3);
		TimeSetter.cancelAlarm(context, 13);
		TimeSetter.cancelAlarm(context, 18);
		TimeSetter.cancelAlarm(context, 14);
		TimeSetter
				.cancelAlarm(context, 10);

		if (flowUsageRecorder != null) {
			flowUsageRecorder.stopStatistics();
			flowUsageRecorder = null;
		}

		UBAAdapter.upload(context);
	}

	private void checkConfiguration() {
		// Uses the current configuration, for callers that have no Configuration from
		// onConfigurationChanged.
		Configuration config = context.getResources().getConfiguration();
		dispatchNotices(config);
	}

	/**
	 * 仅在blc开关打开、数据网络且竖屏时展示消息，一次只展示一个
	 * 
	 * @param configuration
	 */
	private void dispatchNotices(Configuration configuration) {
		LogUtil.logDebug(TAG, "检查&分发消息");

		boolean blc = SpCacheManager.getInstance(context).getBoolean(
				"com.iflytek.flowSale.BLC_FLAG", false);

		if (!blc) {
			LogUtil.logDebug(TAG, "blc开关关闭,无法展示消息");
		} else if (!NetworkUtils.isMobileConnected(context)) {
			LogUtil.logDebug(TAG, "非数据网络不展示消息");
		} else if (configuration != null
				&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			List<CTRNoticeData> noticeList = NoticeDataManager.getInstance(
					context).getCtrNoticeList();
			if (noticeList == null || noticeList.size() == 0) {
				LogUtil.logDebug(TAG, "没有消息可以展示");
				return;
			}

			LogUtil.logDebug(TAG, noticeList.size() + " 个消息需要展示,"
					+ "但是一次只展示一个");
			// Only the first stored notice is passed; the rest wait for a later check.
			CTRNoticeData noticeToshow = noticeList.get(0);
			showNotice(noticeToshow);
		} else {
			LogUtil.logDebug(TAG, "非竖屏下不展示消息");
		}

	}

	/**
	 * A notice shows only within the stored request frequency (ms, default 86,400,000, also used
	 * when the value is not positive) after it was saved. Example: frequency 3,600,000 and a
	 * notice saved 2 hours ago clears all notices. If dispatchCtr returns false, the notice is
	 * kept.
	 */
	private void showNotice(CTRNoticeData notice) {
		long frequence = SpCacheManager.getInstance(context).getLong(
				"com.iflytek.flowSale.CTR_NOTICE_FREQUENCY", 1000 * 60 * 60 * 24);
		if (frequence <= 0)
			frequence = 1000 * 60 * 60 * 24;
		if (notice != null
				&& Math.abs(System.currentTimeMillis() - notice.getNoticeTime()) <= frequence) {
			LogUtil.logDebug(TAG, "数据网络和竖屏下展示消息");
			if (getNoticeShower().dispatchCtr(notice)) {
				// 弹出了再清除
				NoticeDataManager.getInstance(context).removeCtrNotice(
						notice.getTraceid());
				// 保存展示时间
				SpCacheManager.getInstance(context).putLong(
						"com.iflytek.flowSale.LAST_CTR_NOTICE_SHOW",
						System.currentTimeMillis());
			}
		} else {
			LogUtil.logDebug(TAG, "消息为空或者消息过期,清除所有消息");
			NoticeDataManager.getInstance(context).clearCtrNotices();
		}
	}

	private void onConfigReady() {
		// The config alarm is re-armed, then the notice stage runs at once through task 13.
		scheduleConfigRequest();
		// 注册了blc后，开关打开了的话，就能获取到消息，要转到下一个步骤
		handleTask(13);
	}

	private NoticeDispatcher getNoticeShower() {
		// Created on first use.
		if (noticeShower == null) {
			noticeShower = new NoticeDispatcher(context);
		}
		return noticeShower;
	}

	/**
	 * Maps message numbers to steps: 17 app info (15 ok, 16 fail); 1 login (4, 5); 2 caller (6,
	 * 7); 3 config (8, 9); 13 notices (11, 12); 18 local notice (19, 20).
	 */
	public class MessageHandler extends Handler {
		MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 17:
				loadAppInfo();
				break;
			case 1:
				LogUtil.logVerbose(TAG, "Start Login");
				loginAnonymously();
				break;
			case 2:
				LogUtil.logVerbose(TAG, "Start Getting Caller");
				fetchCaller();
				break;
			// Any onResult from login posts 4, whatever its code, so this branch follows every
			// login response that is not an error.
			case 4:
				LogUtil.logVerbose(TAG, "Login Success");
				if (NetworkUtils.isMobileConnected(context))
					handler.sendEmptyMessage(2);
				else {
					LogUtil.logDebug(TAG, "没有数据网络,不取号");
				}
				UBAAdapter.logWithDefault(context,
						"FT12002",
						"d_result",
						DKeyValue.KEY_12002_D_RESULT.success.toString());
				break;
			case 5:
				LogUtil.logVerbose(TAG, "Login Fail");
				UBAAdapter.logWithDefault(context,
						"FT12002",
						"d_result",
						DKeyValue.KEY_12002_D_RESULT.fail.toString());
				break;
			case 6:
				// Fetch success is posted even when the caller is empty. The IMSI saved here is
				// what init later compares to detect a SIM change.
				LogUtil.logVerbose(TAG, "Get Caller Success");
				// 保存取号的imsi
				String imsi = SDKAppConfig.getInstance(context).getImsi();
				extDataManager.saveIMSI(imsi);
				handleTask(3);
				UBAAdapter.logWithDefault(context,
						"FT12001",
						"d_result",
						DKeyValue.KEY_12001_D_RESULT.success.toString());
				break;
			case 7:
				LogUtil.logVerbose(TAG, "Get Caller Fail");
				// Without a caller, the chain falls back to the local-notice request.
				handler.sendEmptyMessage(18);
				UBAAdapter.logWithDefault(context,
						"FT12001",
						"d_result",
						DKeyValue.KEY_12001_D_RESULT.fail.toString());
				break;
			case 3:
				LogUtil.logVerbose(TAG, "Start Getting Config");
				fetchConfig();
				break;
			case 8:
				LogUtil.logVerbose(TAG, "Get Config Success.");
				onConfigReady();
				break;
			case 9:
				LogUtil.logVerbose(TAG, "Get Config Fail.");
				scheduleConfigRequest();
				break;
			case 18:
				// The local notice is fetched only while no caller is known.
				if (localNoticeManager.shouldRequestLocalNotice(context)
						&& TextUtils.isEmpty(extDataManager.getCaller())) {
					fetchLocalNotice();
				} else {
					LogUtil.logDebug(TAG, "没有满足本地配置请求请求条件");
				}
				break;
			case 19:
				scheduleLocalNoticeRequest();
				LogUtil.logVerbose(TAG, "get LocalNotice Success");
				break;
			case 20:
				scheduleLocalNoticeRequest();
				LogUtil.logVerbose(TAG, "get LocalNotice Fail");
				break;
			case 13:
				LogUtil.logVerbose(TAG, "Start Getting Notice");
				fetchCtrNotice();
				break;
			case 11:
				LogUtil.logVerbose(TAG, "Get Notice Success");
				LogUtil.logDebug(TAG, "请求成功");
				scheduleNoticeRequest();
				checkConfiguration();
				break;
			case 12:
				LogUtil.logVerbose(TAG, "Get Notice Fail Or There is No Notice To Show");
				scheduleNoticeRequest();
				checkConfiguration();
				break;
			case 15:
				// Re-checks validity because AppInfoData can be changed between posting 15 and
				// handling it.
				if (AppInfoData.getInstance().isValid()) {
					LogUtil.logDebug(TAG, "已经获取到appid等信息");
					LogUtil.logVerbose(TAG, "Get Appid Success");
					onAppInfoReady();
				} else {
					LogUtil.logDebug(TAG, "未能获取到appid等完整信息");
					LogUtil.logVerbose(TAG,
							"Get Appid Fail.Check Your ApiKey");
				}
				break;
			case 16:
				LogUtil.logDebug(TAG, "app信息获取失败");
				LogUtil.logVerbose(TAG, "Get Appid Fail.Check Your ApiKey");
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}

	/**
	 * A disabled service stops here: neither init nor statistics start.
	 */
	private void onAppInfoReady() {
		if (AppInfoData.getInstance().isEnabled()) {
			// 下发参数
			SDKAppConfig.getInstance(context).setAppKey(
					AppInfoData.getInstance().getAppKey());
			init();
		} else {
			LogUtil.logDebug(TAG, "流量销售服务不能正常启动。下发参数为false");
			LogUtil.logVerbose(TAG, "TeleService Closed.");
		}
	}

	private void loginAnonymously() {
		// get uid
		RequestData data = new RequestData();
		// onError sends 5; onResult sends 4 whatever the code.
		data.setListener(new RequestListener() {

			@Override
			public void onError(String errorCode, String desc) {
				LogUtil.logDebug(TAG, "匿名登录,onError");
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResult(String errorCode, String desc,
					RequestError data) {
				LogUtil.logDebug(TAG, "匿名登录,onResult");
				handler.sendEmptyMessage(4);
			}
		});
		loginManager.login(context, data);
	}

	private void fetchConfig() {
		RequestData data = new RequestData();
		// onError means failure (9, re-arm config alarm); onResult means config ready (8).
		data.setListener(new RequestListener() {

			@Override
			public void onError(String errorCode, String desc) {
				handler.sendEmptyMessage(9);
			}

			@Override
			public void onResult(String errorCode, String desc,
					RequestError data) {
				handler.sendEmptyMessage(8);
			}
		});
		configManager.sendRequest(context, data);
	}

	/**
	 * The request time is saved on both paths; scheduleNoticeRequest adds the frequency to it. On
	 * success with notices, older ones are cleared and the new set is stamped with the current
	 * time, which showNotice uses as its freshness base.
	 */
	private void fetchCtrNotice() {
		RequestData data = new RequestData();
		data.setListener(new RequestListener() {

			@Override
			public void onError(String errorCode, String desc) {
				LogUtil.logDebug(TAG, "errorCode = " + errorCode + ",desc = "
						+ desc);
				LogUtil.logDebug(TAG, "消息请求失败,记录本次消息请求时间,"
						+ new Date(System.currentTimeMillis()));
				// 消息请求失败,记录本次消息请求时间
				SpCacheManager.getInstance(context).putLong(
						"com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR",
						System.currentTimeMillis());
				UBAAdapter
						.logWithDefault(
								context,
								"FT14001",
								"d_result",
								DKeyValue.KEY_14001_D_RESULT.fail.toString());
				handler.sendEmptyMessage(12);
			}

			@Override
			public void onResult(String errorCode, String desc,
					RequestError data) {
				// 无论成功失败，都要记录消息请求时间
				LogUtil.logDebug(TAG, "记录消息请求时间,"
						+ new Date(System.currentTimeMillis()));
				SpCacheManager.getInstance(context).putLong(
						"com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR",
						System.currentTimeMillis());

				if (data != null && "000000".equals(data.getErrorCode())) {
					CTRNoticeData resultData = (CTRNoticeData) data;
					LogUtil.logDebug(TAG, "获取消息成功~" + resultData.toString());

					LogUtil.logVerbose(TAG, "Get Notice Success.");
					List<CTRNotice> noticeList = resultData.getCTRNoticeList();
					if (noticeList != null && noticeList.size() > 0) {
						LogUtil.logDebug(TAG, "有消息,存储,清除所有的旧消息");
						NoticeDataManager.getInstance(context)
								.clearCtrNotices();
						resultData.setNoticeTime(System.currentTimeMillis());
						NoticeDataManager.getInstance(context)
								.addCtrNotice(resultData);
						UBAAdapter
								.logWithDefault(
										context,
										"FT14001",
										"d_result",
										DKeyValue.KEY_14001_D_RESULT.yes
												.toString());
					} else {
						LogUtil.logDebug(TAG, "没有下发消息");
						UBAAdapter
								.logWithDefault(
										context,
										"FT14001",
										"d_result",
										DKeyValue.KEY_14001_D_RESULT.no
												.toString());
					}

					// 保存请求频率
					long frequence = 60 * 60 * 24;
					try {
						frequence = Long.valueOf(resultData.getFrequence());
					} catch (Exception e) {
						LogUtil.logErrorWithThrowable(TAG, "e:", e);
					}
					LogUtil.logDebug(TAG, "消息请求频率:" + frequence);
					if (frequence > 0)
						SpCacheManager
								.getInstance(context)
								.putLong(
										"com.iflytek.flowSale.CTR_NOTICE_FREQUENCY",
										1000 * frequence);

					handler.sendEmptyMessage(11);
				} else {
					UBAAdapter.logWithDefault(context,
							"FT14001",
							"d_result",
							DKeyValue.KEY_14001_D_RESULT.fail.toString());
					handler.sendEmptyMessage(12);
				}
			}
		});
		ctrNoticeManager.sendRequest(context, data);
	}

	/**
	 * A notice with an empty title blocks storing the whole set; an empty list leaves canShow true
	 * and is stored. Both outcomes post 19, so only errors and non-"000000" codes post 20.
	 */
	private void fetchLocalNotice() {
		RequestData data = new RequestData();
		data.setListener(new RequestListener() {

			@Override
			public void onError(String errorCode, String desc) {
				LogUtil.logDebug(TAG, "errorCode = " + errorCode + ",desc = "
						+ desc);
				SpCacheManager.getInstance(context).putLong(
						"com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ",
						System.currentTimeMillis());
				UBAAdapter
						.logWithDefault(
								context,
								"FT13002",
								"d_result",
								DKeyValue.KEY_FT13002_DRESULT.fail
										.toString());
				handler.sendEmptyMessage(20);
			}

			@Override
			public void onResult(String errorCode, String desc,
					RequestError data) {
				// 无论成功失败，都要记录消息请求时间
				LogUtil.logDebug(TAG, "记录消息请求时间,"
						+ new Date(System.currentTimeMillis()));
				SpCacheManager.getInstance(context).putLong(
						"com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ",
						System.currentTimeMillis());

				if (data != null && "000000".equals(data.getErrorCode())) {
					LocalNoticeData resultData = (LocalNoticeData) data;
					boolean canShow = true;

					LogUtil.logDebug(TAG, "c, notice = "
							+ resultData.toString());

					LogUtil.logVerbose(TAG, "Get Notice Success.");
					List<CTRNotice> noticeList = resultData.getNoticeList();
					for (CTRNotice notice : noticeList) {
						if (TextUtils.isEmpty(notice.getTitle())) {
							canShow = false;
						}
					}

					if (canShow) {
						LogUtil.logDebug(TAG,
								"本地消息title不为空,有消息~~~存储消息");
						NoticeDataManager.getInstance(context)
								.setLocalNoticeData(resultData);

						UBAAdapter.logWithDefault(context,
								"FT13002", "d_result",
								DKeyValue.KEY_FT13002_DRESULT.success
										.toString());
					} else {
						UBAAdapter
								.logWithDefault(
										context,
										"FT13002",
										"d_result",
										DKeyValue.KEY_FT13002_DRESULT.fail
												.toString());
					}
					handler.sendEmptyMessage(19);
				} else {
					UBAAdapter.logWithDefault(context,
							"FT13002", "d_result",
							DKeyValue.KEY_FT13002_DRESULT.fail.toString());
					handler.sendEmptyMessage(20);
				}
			}
		});
		localNoticeManager.requestLocalNotice(context, data);
	}

	/**
	 * The lookup time is saved under "callhour" on every outcome. The caller is saved only when
	 * non-empty, but a "000000" code posts 6 either way.
	 */
	private void fetchCaller() {
		RequestData data = new RequestData();
		data.setListener(new RequestListener() {

			@Override
			public void onError(String errorCode, String desc) {
				LogUtil.logDebug(TAG, "记录本次取号时间,"
						+ new Date(System.currentTimeMillis()));
				FlowSaleExtDataManager.getInstance(context).saveHourOrTimes(
						"callhour", System.currentTimeMillis());
				handler.sendEmptyMessage(7);
			}

			@Override
			public void onResult(String errorCode, String desc,
					RequestError data) {
				LogUtil.logDebug(TAG, "记录本次取号时间,"
						+ new Date(System.currentTimeMillis()));
				FlowSaleExtDataManager.getInstance(context).saveHourOrTimes(
						"callhour", System.currentTimeMillis());
				if (data != null && "000000".equals(data.getErrorCode())) {
					TelephonyPhoneInfo resultData = (TelephonyPhoneInfo) data;
					LogUtil.logDebug(TAG, resultData.toString());
					if (!TextUtils.isEmpty(resultData.getCaller())) {
						LogUtil.logDebug(TAG, "Get Caller Success, caller = "
								+ resultData.getCaller());
						FlowSaleExtDataManager.getInstance(context).saveCaller(
								resultData.getCaller());
					}

					handler.sendEmptyMessage(6);
				} else {
					handler.sendEmptyMessage(7);
				}
			}
		});
		callerManager.sendRequest(context, data);
	}

	/**
	 * nextTime = last request + period. Example: last at 10:00 with a period of 3,600,000 gives
	 * 11:00. With no recorded request, last is 0 and nextTime is far in the past.
	 */
	private void scheduleNoticeRequest() {
		long lastRequestTime = SpCacheManager.getInstance(context).getLong(
				"com.iflytek.flowSale.LAST_CTR_NOTICE_HOUR", 0);
		// lastRequestTime就是记录本次请求的
		long noticeReqPeriod = SpCacheManager.getInstance(context).getLong(
				"com.iflytek.flowSale.CTR_NOTICE_FREQUENCY", 1000 * 60 * 60 * 24);
		if (noticeReqPeriod <= 0)
			noticeReqPeriod = 1000 * 60 * 60 * 24;
		LogUtil.logDebug(TAG, "获取消息的时间间隔: " + noticeReqPeriod);
		long nextTime = lastRequestTime + noticeReqPeriod;
		LogUtil.logDebug(TAG, "下次获取消息的时间" + new Date(nextTime));

		TimeSetter.cancelAlarm(context, 13);
		TimeSetter.scheduleOneShotAlarm(context,
				13, nextTime);
	}

	private void scheduleLocalNoticeRequest() {
		long lastRequestTime = SpCacheManager.getInstance(context).getLong(
				"com.iflytek.flowSale.LAST_LOCAL_NOTICE_REQ", 0);
		// lastRequestTime就是记录本次请求的
		float noticeReqPeriod = NoticeDataManager.getInstance(context)
				.getFrequence();
		LogUtil.logDebug(TAG, "获取本地提醒配置的时间间隔: " + noticeReqPeriod);
		// The float frequency is added to a millisecond timestamp, with its fractional part
		// dropped by the cast.
		long nextTime = lastRequestTime + (long) noticeReqPeriod;
		LogUtil.logDebug(TAG, "下次获取本地提醒配置的时间" + new Date(nextTime));

		TimeSetter.cancelAlarm(context, 18);
		TimeSetter.scheduleOneShotAlarm(context,
				18, nextTime);
	}

	private void scheduleConfigRequest() {
		long lastRequestTime = SpCacheManager.getInstance(context).getLong(
				"com.iflytek.flowSale.LAST_BLC_CONFIG_HOUR", 0);
		// Fixed interval of 24 * 60 * 60 * 1000 = 86,400,000 ms after the stored config request
		// time.
		long nextTime = lastRequestTime + 24 * 60 * 60 * 1000;

		LogUtil.logDebug(TAG, "下次请求配置信息时间是:" + new Date(nextTime));

		TimeSetter.cancelAlarm(context, 3);
		TimeSetter.scheduleOneShotAlarm(context,
				3, nextTime);
	}

}
