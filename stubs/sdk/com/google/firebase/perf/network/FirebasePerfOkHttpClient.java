// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance
// reports timings to Google's servers). It only runs the OkHttp call.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
  private FirebasePerfOkHttpClient() {
  }

  public static void enqueue(Call call, Callback callback) {
    call.enqueue(callback);
  }
}
