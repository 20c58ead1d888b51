package net.it.work.redpmodule;

/**
 * Variable ids for this module's layouts. Each id must stay unique and stable.
 */
public class BR {
  public static final int _all = 0;

  public static final int addressInfo = 1;

  public static final int flowInfo = 2;

  public static final int listener = 3;

  public static final int range = 4;

  public static final int tag = 5;

  public static final int text = 6;

  public static final int titleModel = 7;

  public static final int titlebarModel = 8;
}
