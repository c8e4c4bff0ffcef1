/*
 * Holds ready-made number and date formats and the service factory for the given app context.
 * Every format is built at construction with the device's default locale, so month names follow
 * that locale.
 */
package app.format;

import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.services.AppContext;
import app.services.ServiceFactory;
import app.services.ServiceLocator;

public class Formatters {
    public final Format percentFormat = NumberFormat.getPercentInstance();
    public final Format dateTimeYearFormat = new SimpleDateFormat("d MMMM yyyyг., HH:mm", Locale.getDefault());
    public final Format dateTimeFormat = new SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault());
    public final Format timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final Format dayMonthFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
    public final Format dayMonthYearFormat = new SimpleDateFormat("d MMMM yyyyг.", Locale.getDefault());
    public final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Prints hours, minutes and seconds on the GMT clock whatever the device time zone. For
     * example, 15:30:00 local time in a GMT+3 zone prints as 12:30:00.
     */
    public final Format utcTimeFormat;
    public final ServiceFactory services;


    public Formatters(AppContext appContext) {
        final SimpleDateFormat utcTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        utcTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.utcTimeFormat = utcTimeFormat;
        services = ServiceLocator.getInstance().getFactory(appContext);
    }
}
