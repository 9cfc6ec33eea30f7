// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.AutocompleteSessionToken
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the searches of one typing session. */
public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
