// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (Google Play services needs
// Google's device services and servers, which these machines lack).
package com.google.android.gms.tasks;

/** Makes finished tasks; the other stand-ins answer through these. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        if (e == null) throw new NullPointerException("exception must not be null");
        return new Task<>(null, e);
    }
}
