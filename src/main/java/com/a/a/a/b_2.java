/*
 * Holds one public integer constant named dataBinding and nothing else.
 */
package com.a.a.a;

public final class b_2 {
  public static final int dataBinding = 2131623940;
}
