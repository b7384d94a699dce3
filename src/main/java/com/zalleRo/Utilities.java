/*
 * Static helpers for checking input strings. Integers are checked by trying to parse them. Dates
 * are checked and read in the default locale's short date style.
 */
package com.zalleRo;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class Utilities {
	
	public static boolean isNumeric(String num) {
		boolean isNum = false;
		try {
			// Any string that parseInt rejects, null included, gives false instead of an
			// exception.
			Integer.parseInt(num);
			isNum = true;
		} catch (NumberFormatException nfe) {
		}
		return isNum;
	}
	
	public static boolean isValidDateStr(String date) {
		boolean isValidDate = false;
		try {
			DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
			// Non-lenient parsing rejects out-of-range fields, such as a thirteenth month, instead
			// of rolling them into the next year.
			df.setLenient(false);	
			df.parse(date);
		
			isValidDate = true;
		} catch (ParseException e) {
		} catch (IllegalArgumentException f){
		}
		return isValidDate;
	}
	
	/**
	 * Reads the date in the same default-locale short style that isValidDateStr accepts; null
	 * when it doesn't parse.
	 */
	public static Date parseDateStr(String date) {
		try {
			return DateFormat.getDateInstance(DateFormat.SHORT).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
