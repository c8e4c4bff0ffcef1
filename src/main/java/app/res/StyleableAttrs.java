/*
 * Pairs an int array of ids with named index fields that select entries from it.
 */
package app.res;

public abstract class StyleableAttrs {

  public static int tryIndex = 1;
  public static int caseIndex = 2;
  public static int elseIndex = 3;
  public static int gotoIndex = 4;
  public static int thisIndex = 5;
  public static int breakIndex = 6;
  public static int catchIndex = 7;
  public static int classIndex = 8;
  public static int constIndex = 9;
  public static int finalIndex = 10;
  public static int superIndex = 11;
  public static int throwIndex = 12;
  public static int newIndex = 0;

  /**
   * The thirteen index fields run from 0 to 12 with no gaps, so each picks a distinct entry;
   * inserting or removing an entry shifts what every later index selects.
   */
  public static int[] styleableIds = {
      16843071, 16843072, 2130903179, 2130903180, 2130903181, 2130903183,
      2130903184, 2130903185, 2130903297, 2130903298, 2130903300, 2130903301,
      2130903303
  };
}
