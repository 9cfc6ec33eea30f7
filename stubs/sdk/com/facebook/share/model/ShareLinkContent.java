// Stand-in for com.facebook.share.model.ShareLinkContent (Facebook sharing goes to Facebook's
// servers): a link with an optional quote.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
  private final String quote;

  private ShareLinkContent(Builder builder) {
    this.quote = builder.quote;
  }

  public String getQuote() {
    return quote;
  }

  public static final class Builder {
    private String quote;

    /** The link is not kept: nothing reads it back. */
    public Builder setContentUrl(Uri contentUrl) {
      return this;
    }

    public Builder setQuote(String quote) {
      this.quote = quote;
      return this;
    }

    public ShareLinkContent build() {
      return new ShareLinkContent(this);
    }
  }
}
