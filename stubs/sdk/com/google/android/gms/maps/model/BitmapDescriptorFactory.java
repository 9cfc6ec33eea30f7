// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptorFactory
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor();
    }
}
