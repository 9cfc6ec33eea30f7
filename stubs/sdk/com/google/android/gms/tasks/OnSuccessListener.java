// Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
