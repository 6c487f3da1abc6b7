/*
 * Declares a single id constant, _all, with the value zero.
 */
package com.dortetix.beautyface;

public class BR {
  public static final int _all = 0;
}
