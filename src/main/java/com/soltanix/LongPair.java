/*
 * Holds two public mutable long values with no added behaviour or checks.
 */
package com.soltanix;

public class LongPair {
  public long first;
  public long second;
}
