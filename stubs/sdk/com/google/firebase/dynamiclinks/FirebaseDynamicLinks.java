// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Dynamic Links are resolved
// by Google's servers). Resolves locally: a link with a "link" query parameter yields that deep
// link; any other absolute hierarchical link is taken as the deep link itself. From an intent it
// reads the "deeplink" extra when the DYNAMIC_LINK_DATA extra is present, else the intent's data.
// No link gives a successful task with a null result, as the SDK does.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
  public static final String EXTRA_DYNAMIC_LINK_DATA =
      "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA";

  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  public DynamicLink.Builder createDynamicLink() {
    return new DynamicLink.Builder();
  }

  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Uri uri = null;
    if (intent != null) {
      String deepLink = intent.hasExtra(EXTRA_DYNAMIC_LINK_DATA)
          ? intent.getStringExtra("deeplink") : null;
      uri = deepLink != null ? Uri.parse(deepLink) : intent.getData();
    }
    return getDynamicLink(uri);
  }

  public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
    if (dynamicLink == null || !dynamicLink.isHierarchical() || dynamicLink.getScheme() == null) {
      return Tasks.forResult(null);
    }
    String link = dynamicLink.getQueryParameter("link");
    return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : dynamicLink));
  }
}
