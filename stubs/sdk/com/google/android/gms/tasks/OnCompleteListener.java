// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
