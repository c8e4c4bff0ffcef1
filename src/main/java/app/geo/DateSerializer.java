/*
 * Writes Dates as JSON strings in the same yyyy-MM-dd HH:mm:ss pattern, using Locale.ROOT and the
 * default time zone; format can also be called on its own.
 */
package app.geo;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * класс стандартный сериализатор, работает по принципу DateDeserializer
 */
public class DateSerializer extends JsonSerializer {
    static String datePattern = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date value) {
        DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.ROOT);

        // A null date yields null instead of reaching DateFormat.format.
        if (value == null) {
            return null;
        }

        return dateFormat.format(value);
    }

    /**
     * The class extends the raw JsonSerializer, so Jackson calls this Object overload, which casts
     * and forwards to the Date overload; a non-Date value fails with ClassCastException.
     */
    @Override
    public void serialize(Object date, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serialize((Date)date, jsonGenerator, serializerProvider);
    }

    public void serialize(Date date, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        String formatted = format(date);
        jsonGenerator.writeString(formatted);
    }
}
