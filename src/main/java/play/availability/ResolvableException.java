/*
 * Adds an int status code to the message and resolution Intent of IntentException.
 */
package play.availability;

import android.content.Intent;

public class ResolvableException extends IntentException {
    private final int statusCode;

    public ResolvableException(int i, String str, Intent intent) {
        super(str, intent);
        this.statusCode = i;
    }
}
