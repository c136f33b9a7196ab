package com.obsalio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the screens.
 */
public final class DateUtil {

	/** Formats a server time in epoch seconds as yyyy-MM-dd. */
	public static String formatDate(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
	}
}
