// Stand-in for Google Play services' com.google.android.gms.common.api.Api (Google Play services
// needs Google's device services and servers, which these machines lack).
package com.google.android.gms.common.api;

/** Names a service a GoogleApiClient connects to. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
