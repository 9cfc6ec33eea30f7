// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (short links are made by
// Google's servers). Here the "short" link is the self-contained long link built from the
// builder's parameters, which FirebaseDynamicLinks.getDynamicLink resolves back.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class ShortDynamicLink {
  private final Uri shortLink;

  ShortDynamicLink(Uri shortLink) {
    this.shortLink = shortLink;
  }

  public Uri getShortLink() {
    return shortLink;
  }
}
