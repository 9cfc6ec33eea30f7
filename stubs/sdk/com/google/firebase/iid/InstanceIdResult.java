// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID is a device
// service backed by Google's servers): the install's id and messaging token.
package com.google.firebase.iid;

public final class InstanceIdResult {
  private final String id;
  private final String token;

  InstanceIdResult(String id, String token) {
    this.id = id;
    this.token = token;
  }

  public String getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
}
