/*
 * Holds one non-final static int id that any caller may reassign.
 */
package app.res;

public abstract class ThemeAttrs {

  public static int attrId = 2130903186;
}
