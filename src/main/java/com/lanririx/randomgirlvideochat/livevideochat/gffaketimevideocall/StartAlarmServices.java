/*
 * Service that shows a toast when created and on every start, and counts starts in id. On the
 * second start of the same instance, it cancels the alarm for the PendingIntent returned by
 * Model_data.pending_intent() and stops itself. Binding only shows a toast and returns null.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

public class StartAlarmServices extends Service {

    /**
     * Count of onStart calls so far; it is checked before being incremented, so cancelling happens
     * only on the second start.
     */
    int id=0;

    /** Called when the service is being created. */
    @Override
    public void onCreate() {
        Toast.makeText(this, "Starting alarm servicesssssss", Toast.LENGTH_LONG).show();

    }

    /** Called when the service is started. */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent,startId);
        PendingIntent pendingIntent=Model_data.getdata().pending_intent();
        Toast.makeText(this, "got alarm", Toast.LENGTH_LONG).show();
        if (id == 1) {
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
            stopSelf();
        }
        id++;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Toast.makeText(this, "MyAlarmService.onBind()", Toast.LENGTH_LONG).show();
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Toast.makeText(this, "MyAlarmService.onUnbind()", Toast.LENGTH_LONG).show();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
