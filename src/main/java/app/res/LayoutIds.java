/*
 * Holds two non-final static int ids that any caller may reassign.
 */
package app.res;

public abstract class LayoutIds {

  public static int mainLayoutId = 2131034206;
  public static int secondLayoutId = 2131034207;
}
