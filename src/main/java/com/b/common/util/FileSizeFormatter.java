package com.b.common.util;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Formats a byte count through the platform Formatter, using the context's locale for the number
 * and unit.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    /** The size in the platform's short form, such as "12 kB" or "1.2 GB". */
    public static String format(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
