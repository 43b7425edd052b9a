package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formats of the lists and headers (epoch milliseconds). */
public final class DateFormats {
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private DateFormats() {
    }

    public static String formatDateTime(long millis) {
        return DATE_TIME_FORMAT.format(new Date(millis));
    }
}
