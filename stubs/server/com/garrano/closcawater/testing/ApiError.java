// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

/** An error answer of the replacement backend: the status and {"error": text} in the caller's language. */
final class ApiError extends RuntimeException {
  private static final long serialVersionUID = 1L;
  final int status;
  final String spanish;

  ApiError(int status, String english, String spanish) {
    super(english);
    this.status = status;
    this.spanish = spanish;
  }

  String text(String lang) {
    return lang.equals("es") ? spanish : getMessage();
  }
}
