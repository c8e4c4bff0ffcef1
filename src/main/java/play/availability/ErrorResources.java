/*
 * Holds one public, non-final static int that any code may read or reassign.
 */
package play.availability;

public abstract class ErrorResources {
    public static int errorStringId = 2131689604;
}
