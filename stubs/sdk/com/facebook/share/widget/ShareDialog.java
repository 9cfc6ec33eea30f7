// Stand-in for com.facebook.share.widget.ShareDialog (Facebook sharing goes to Facebook's
// servers). Shows nothing: it keeps what would be shared in LAST_SHARED for tests.
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
  public static volatile ShareContent LAST_SHARED;

  public ShareDialog(Activity activity) {
  }

  /** Link content can always be shown (the SDK falls back to its web dialog). */
  public static boolean canShow(Class<? extends ShareContent> contentType) {
    return ShareLinkContent.class.isAssignableFrom(contentType);
  }

  public void show(ShareContent content) {
    LAST_SHARED = content;
  }
}
