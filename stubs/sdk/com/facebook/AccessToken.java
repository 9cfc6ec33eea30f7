// Stand-in for com.facebook.AccessToken (Facebook login is a sign-in service). The stand-in
// login issues tokens of the form "facebook:<email>", which the replacement backend accepts.
package com.facebook;

import java.util.Date;

public final class AccessToken {
  private final String token;
  private final Date expires;

  public AccessToken(String token, Date expires) {
    this.token = token;
    this.expires = expires;
  }

  public String getToken() {
    return token;
  }

  public boolean isExpired() {
    return new Date().after(expires);
  }
}
