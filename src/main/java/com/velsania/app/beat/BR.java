/*
 * Data-binding variable ids, which DataBinderMapperImpl's lookup maps back to names.
 */
package com.velsania.app.beat;

public class BR {
  public static final int _all = 0;

  public static final int rewardcatlog = 1;
}
