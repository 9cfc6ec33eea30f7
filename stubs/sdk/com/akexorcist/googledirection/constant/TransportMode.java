// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.constant.TransportMode,
// a client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.constant;

public final class TransportMode {
    public static final String WALKING = "walking";

    private TransportMode() {
    }
}
