// Stand-in for the GoogleDirection library's com.akexorcist.googledirection.DirectionCallback, a
// client of Google's Directions server (which these machines cannot reach).
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
