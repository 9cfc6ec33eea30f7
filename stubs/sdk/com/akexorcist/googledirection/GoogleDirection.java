// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.GoogleDirection, a
// client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public final class GoogleDirection {
    private GoogleDirection() {
    }

    /** The key would identify the app to Google; the stand-in computes routes itself. */
    public static DirectionRequest withServerKey(String serverKey) {
        return new DirectionRequest();
    }
}
