/*
 * Sets phone state through Robolectric shadows and hands FlowSaleService the intents started for
 * it. A count of delivered intents makes each one go once, in order; a stop destroys the service,
 * and the next start builds a new one.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.iflytek.flow.core.FlowSaleService;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * STAND-IN for the host phone's system, on Robolectric: the part of Android that a host app relies on
 * and Robolectric only records. It sets a phone's state (a connected network, mounted storage,
 * portrait), delivers the intents started for FlowSaleService to one running service (creating it on
 * the first, destroying it on stopService) and fires the alarms the SDK arms.
 */
public final class Host {
    private final Application app;
    private ServiceController<FlowSaleService> service;
    private int delivered;

    public Host(Application app) {
        this.app = app;
    }

    /** A phone with its SIM, on mobile data or on wifi (the other network disconnected), with its storage mounted, held in portrait. */
    public Host phone(boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                mobile ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        int other = mobile ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        shadowOf(cm).setNetworkInfo(other, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                other, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");
        shadowOf(tm).setDeviceId("860000000000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        return this;
    }

    public FlowSaleService service() {
        return service == null ? null : service.get();
    }

    /** Hands every started or stopped FlowSaleService intent to the service, as the system would. */
    public void deliver() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        while (delivered < started.size()) {
            Intent intent = started.get(delivered++);
            if (service == null) {
                service = Robolectric.buildService(FlowSaleService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, delivered);
        }
        if (shadowOf(app).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
    }

    /** Fires the pending alarm armed with this task id; false if none is armed. */
    public boolean fireAlarm(int taskId) throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(taskId);
        if (alarm == null) {
            return false;
        }
        // Unlike Android, which drops a one-shot alarm once it goes off, the alarm stays in the
        // shadow's schedule here and can fire again; no clock moves to its trigger time.
        alarm.operation.send();
        deliver();
        return true;
    }

    /** When the alarm armed with this task id goes off; -1 if none is armed. */
    public long alarmTime(int taskId) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(taskId);
        return alarm == null ? -1 : alarm.getTriggerAtMs();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(int taskId) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("taskid", -1) == taskId) {
                return alarm;
            }
        }
        return null;
    }

    /** Runs the main looper and delivers service intents until the condition holds; false on timeout. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            deliver();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
