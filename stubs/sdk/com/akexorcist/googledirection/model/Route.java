// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.model.Route, a client of
// Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.model;

import java.util.List;

public final class Route {
    private final List<Leg> legList;

    public Route(List<Leg> legList) {
        this.legList = legList;
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
