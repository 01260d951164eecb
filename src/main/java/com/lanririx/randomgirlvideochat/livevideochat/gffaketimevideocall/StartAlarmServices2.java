/*
 * Same start counting as StartAlarmServices, without the creation and start toasts. The second
 * start of an instance cancels the alarm for Model_data.pending_intent() and stops the service,
 * and binding returns null.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

public class StartAlarmServices2  extends Service {

    int id=0;

    /** Called when the service is being created. */
    @Override
    public void onCreate() {

    }

    /** Called when the service is started. */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent,startId);
        PendingIntent pendingIntent=Model_data.getdata().pending_intent();
        // id is 0 on the first start and is incremented only afterwards, so the first start leaves
        // the alarm alone.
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
