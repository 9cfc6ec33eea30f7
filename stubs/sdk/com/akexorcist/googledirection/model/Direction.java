// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.model.Direction, a
// client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.model;

import java.util.List;

/** A directions answer: its status and, when OK, the routes found. */
public final class Direction {
    private final String status;
    private final List<Route> routeList;

    public Direction(String status, List<Route> routeList) {
        this.status = status;
        this.routeList = routeList;
    }

    public String getStatus() {
        return status;
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
