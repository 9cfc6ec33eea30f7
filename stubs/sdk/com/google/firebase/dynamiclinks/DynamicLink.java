// Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its builders (Dynamic Links are
// a Google server service). buildShortDynamicLink() builds the link locally from the parameters:
// <domain prefix>/?link=<deep link>&apn=<android package>&ibi=<ios bundle>&isi=<app store id>.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The Android and iOS parameter builders feed DynamicLink.Builder, which keeps the deep link,
 * domain prefix and parameters until buildShortDynamicLink. That call returns a finished task: a
 * failed one when the link or prefix is unset, otherwise the built link, leaving out the iOS store
 * id when none was set.
 */
public final class DynamicLink {

  public static final class AndroidParameters {
    final String packageName;

    AndroidParameters(String packageName) {
      this.packageName = packageName;
    }

    public static final class Builder {
      private final String packageName;

      public Builder(String packageName) {
        this.packageName = packageName;
      }

      public AndroidParameters build() {
        return new AndroidParameters(packageName);
      }
    }
  }

  public static final class IosParameters {
    final String bundleId;
    final String appStoreId;

    IosParameters(String bundleId, String appStoreId) {
      this.bundleId = bundleId;
      this.appStoreId = appStoreId;
    }

    public static final class Builder {
      private final String bundleId;
      private String appStoreId;

      public Builder(String bundleId) {
        this.bundleId = bundleId;
      }

      public Builder setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
        return this;
      }

      public IosParameters build() {
        return new IosParameters(bundleId, appStoreId);
      }
    }
  }

  public static final class Builder {
    private Uri link;
    private String domainUriPrefix;
    private AndroidParameters androidParameters;
    private IosParameters iosParameters;

    Builder() {
    }

    public Builder setLink(Uri link) {
      this.link = link;
      return this;
    }

    public Builder setDomainUriPrefix(String domainUriPrefix) {
      this.domainUriPrefix = domainUriPrefix;
      return this;
    }

    public Builder setAndroidParameters(AndroidParameters androidParameters) {
      this.androidParameters = androidParameters;
      return this;
    }

    public Builder setIosParameters(IosParameters iosParameters) {
      this.iosParameters = iosParameters;
      return this;
    }

    public Task<ShortDynamicLink> buildShortDynamicLink() {
      if (link == null || domainUriPrefix == null) {
        return Tasks.forException(
            new IllegalArgumentException("A dynamic link needs a link and a domain uri prefix"));
      }
      Uri prefix = Uri.parse(domainUriPrefix);
      Uri.Builder uri = prefix.buildUpon();
      if (prefix.getPath() == null || prefix.getPath().isEmpty()) {
        uri.path("/");
      }
      uri.appendQueryParameter("link", link.toString());
      if (androidParameters != null) {
        uri.appendQueryParameter("apn", androidParameters.packageName);
      }
      if (iosParameters != null) {
        uri.appendQueryParameter("ibi", iosParameters.bundleId);
        if (iosParameters.appStoreId != null) {
          uri.appendQueryParameter("isi", iosParameters.appStoreId);
        }
      }
      return Tasks.forResult(new ShortDynamicLink(uri.build()));
    }
  }
}
