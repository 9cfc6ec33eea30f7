// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.constant.RequestResult,
// a client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection.constant;

/** The status of a directions answer. */
public final class RequestResult {
    public static final String OK = "OK";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String ZERO_RESULTS = "ZERO_RESULTS";
    public static final String MAX_WAYPOINTS_EXCEEDED = "MAX_WAYPOINTS_EXCEEDED";
    public static final String INVALID_REQUEST = "INVALID_REQUEST";
    public static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
    public static final String REQUEST_DENIED = "REQUEST_DENIED";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

    private RequestResult() {
    }
}
