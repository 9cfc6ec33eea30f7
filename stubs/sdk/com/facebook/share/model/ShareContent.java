// Stand-in for com.facebook.share.model.ShareContent (Facebook sharing goes to Facebook's
// servers): what a share dialog is asked to share.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
  private final Uri contentUrl;

  protected ShareContent(Uri contentUrl) {
    this.contentUrl = contentUrl;
  }

  public Uri getContentUrl() {
    return contentUrl;
  }
}
