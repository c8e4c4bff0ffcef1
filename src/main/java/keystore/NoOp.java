/*
 * Static method with an empty body; calling it has no effect.
 */
package keystore;

public abstract class NoOp
{
    public static void noOp()
    {
    }
}
