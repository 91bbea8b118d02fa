package belmetix.app;

import android.content.Intent;
import android.os.IBinder;

// The Starter service of a B4XPages project, as small as B4A's: it only makes sure that the
// process globals are set up when the process starts through the service.
public class starter extends android.app.Service {

@Override
public void onCreate() {
super.onCreate();
main.initializeProcessGlobals();
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
return START_NOT_STICKY;
}

@Override
public IBinder onBind(Intent intent) {
return null;
}
}
