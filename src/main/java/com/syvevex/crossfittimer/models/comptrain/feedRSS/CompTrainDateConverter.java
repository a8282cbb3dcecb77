/*
 * Converts RSS feed dates between text and Date using one fixed pattern: weekday, day, month name,
 * year, 24-hour time and zone offset.
 */
package com.syvevex.crossfittimer.models.comptrain.feedRSS;

import com.tickaroo.tikxml.TypeConverter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CompTrainDateConverter implements TypeConverter {

	private String dateFormat = "EEE, dd MMM yyyy HH:mm:ss Z";

	public String formatDate(Date date) throws Exception {
		// Locale.US keeps weekday and month names in English whatever the device locale is.
		// Building a new formatter on every call means no instance is shared between threads.
		final SimpleDateFormat formatter        = new SimpleDateFormat(dateFormat, Locale.US);
		return formatter.format(date);
	}

	public Date parseDate(String date) throws Exception {
		final SimpleDateFormat formatter        = new SimpleDateFormat(dateFormat, Locale.US);
		return formatter.parse(date);
	}

	@Override
	public Object read(String value) throws Exception {
		return parseDate(value);
	}

	@Override
	public String write(Object value) throws Exception {
		return formatDate((Date) value);
	}
}
