/*
 * Reads JSON date strings in the yyyy-MM-dd HH:mm:ss pattern for Jackson, parsing them in the
 * default time zone.
 */
package app.geo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer extends JsonDeserializer<Date> {
    static String datePattern = "yyyy-MM-dd HH:mm:ss";
    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // A new format per call keeps SimpleDateFormat, which is not thread-safe, out of shared
        // use; Locale.ROOT keeps parsing independent of the device language.
        DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.ROOT);
        try {
            return dateFormat.parse(jsonParser.getText());
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as an unchecked
            // IllegalArgumentException wrapping the ParseException.
            throw new IllegalArgumentException(e);
        }
    }

}
