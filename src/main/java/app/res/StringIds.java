/*
 * Holds one non-final static int id that any caller may reassign.
 */
package app.res;

public abstract class StringIds {

  public static int stringId = 2131755253;
}
