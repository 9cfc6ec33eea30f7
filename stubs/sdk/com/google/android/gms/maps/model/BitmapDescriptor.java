// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** The image a marker is drawn with. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
