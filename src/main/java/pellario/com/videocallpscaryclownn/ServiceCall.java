/*
 * Waits the number of seconds in the "time" extra, then opens CallActivity in a new task and stops
 * the service. The wait is a delayed task on the main looper, so the ring runs on the main thread.
 */
package pellario.com.videocallpscaryclownn;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Waits the "time" extra, in seconds, then rings with CallActivity and stops itself.
 */
public class ServiceCall extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing "time" extra gives 0, so the ring is posted with no delay.
        int time = intent.getIntExtra("time", 0);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent call = new Intent(getApplicationContext(), CallActivity.class);
                // Starting an activity from a service context, which is not an activity, needs
                // FLAG_ACTIVITY_NEW_TASK.
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
                stopSelf();
            }
        }, time * 1000L);
        // If the system kills the service, it is not recreated, so a pending ring is lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
