// Stand-in for com.google.firebase.messaging.RemoteMessage (push messages come from Google's
// messaging service). Tests build one with the Builder and hand it to the service.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data;

  private RemoteMessage(Map<String, String> data) {
    this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
  }

  public Map<String, String> getData() {
    return data;
  }

  public static final class Builder {
    private final Map<String, String> data = new LinkedHashMap<>();

    /** The recipient is not kept: nothing reads it back. */
    public Builder(String to) {
    }

    public Builder addData(String key, String value) {
      data.put(key, value);
      return this;
    }

    public RemoteMessage build() {
      return new RemoteMessage(data);
    }
  }
}
