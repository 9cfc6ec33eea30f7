// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID is a device
// service backed by Google's servers): the install's messaging token.
package com.google.firebase.iid;

public final class InstanceIdResult {
  private final String token;

  InstanceIdResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
