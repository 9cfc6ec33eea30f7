// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (push delivery is a device
// service fed by Google's servers). A plain Service whose callbacks do nothing by default; a test
// hands a message in with service.onMessageReceived(new RemoteMessage.Builder(..).addData(..).build()).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
