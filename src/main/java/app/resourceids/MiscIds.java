/*
 * One public static, non-final int field, read as MiscIds.miscFor.
 */
package app.resourceids;

public abstract class MiscIds {
    public static int miscFor = 2130968576;
}
