// Stand-in for com.facebook.AccessToken (Facebook login is a sign-in service). The stand-in
// login issues tokens of the form "facebook:<email>", which the replacement backend accepts.
package com.facebook;

import java.util.Date;
import java.util.Set;

public final class AccessToken {
  private final String token;
  private final String userId;
  private final Set<String> permissions;
  private final Date expires;

  public AccessToken(String token, String userId, Set<String> permissions, Date expires) {
    this.token = token;
    this.userId = userId;
    this.permissions = permissions;
    this.expires = expires;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public Set<String> getPermissions() {
    return permissions;
  }

  public Date getExpires() {
    return expires;
  }

  public boolean isExpired() {
    return new Date().after(expires);
  }
}
