/*
 * Gives each bindable property name a small integer id, 0 through 8, which binding code uses in
 * place of the name.
 */
package com.pelralia.melmenex;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int classInfo = 2;

  public static final int dmState = 3;

  public static final int isFlowerType = 4;

  public static final int m = 5;

  public static final int titleName = 6;

  public static final int viewModel = 7;

  public static final int vm = 8;
}
