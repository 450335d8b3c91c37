/*
 * Integer ids of the data-binding variables, which models pass to ViewDataBinding.setVariable to
 * pick the variable to set. Data binding reserves _all, id 0, to mean every property at once.
 */
package jp.ixbenor.mydiary;

public class BR {
  public static final int _all = 0;

  public static final int backgroundColor = 1;

  public static final int diary = 2;

  public static final int diaryDate = 3;

  public static final int diaryMaxLength = 4;

  public static final int diaryTextCount = 5;

  public static final int font = 6;

  public static final int index = 7;

  public static final int isOpenSection = 8;

  public static final int item = 9;

  public static final int viewModel = 10;
}
