/*
 * An abstract checked exception carrying a message and a resolution Intent, held in a private
 * field.
 */
package play.availability;

import android.content.Intent;

public abstract class IntentException extends Exception {
    private final Intent resolution;

    public IntentException(String message, Intent intent) {
        super(message);
        this.resolution = intent;
    }
}
