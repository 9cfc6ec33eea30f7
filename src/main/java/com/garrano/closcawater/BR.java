/*
 * Defines the single binding property id, _all, as the value 0.
 */
package com.garrano.closcawater;

public class BR {
  public static final int _all = 0;
}
