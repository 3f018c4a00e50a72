package oracle.iam.policyengine.vo.conditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.exception.ValueObjectException;
import oracle.iam.policyengine.vo.Util;

/**
 * This class provides facility to handle conditions on date types. 
 * This is a final class. Its constructor is private.
 */
final class DateConditionHelper extends AbstractConditionHelper {
	/**
	 * Date to string format
	 */
	private static String DATE_TO_STRING_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";

	/**
	 * Private constructor.
	 */
	private DateConditionHelper() {
		// Private constructor.	
	}

	/**
	 * This method provides a static facility to check if both the parameters 
	 * are equal.
	 * @param arg1 first operand
	 * @param arg2 second operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is equal to arg2, otherwise false
	 */
	static boolean eq(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		// The builder collects the string form of the date that was compared, so the output map
		// receives the date actually used, including one parsed from a string operand.
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		// Output is written only when the comparison holds; on a false result the map is left
		// untouched.
		if ((res == 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res == 0);
	}


	/**
	 * This method provides a static facility to check if both the parameters 
	 * are not equal.
	 * @param arg1 first operand
	 * @param arg2 second operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is not equal to arg2, otherwise false
	 */
	static boolean ne(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		if ((res != 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res != 0);
	}


	/**
	 * This method compares two dates and it returns true if arg1 is greater than arg2. 
	 * @param arg1 the first date operand
	 * @param arg2 the second date operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is greater than arg2, otherwise false
	 */
	static boolean gt(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		if ((res > 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res > 0);
	}


	/**
	 * This method compares two dates and it returns true if arg1 is less than arg2. 
	 * @param arg1 the first date operand
	 * @param arg2 the second date operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is less than arg2, otherwise false
	 */
	static boolean lt(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		if ((res < 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res < 0);
	}


	/**
	 * This method compares two dates and it returns true if arg1 is greater than or equal to arg2. 
	 * @param arg1 the first date operand
	 * @param arg2 the second date operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is greater than or equal arg2, otherwise false
	 */
	static boolean gte(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		if ((res >= 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res >= 0);
	}


	/**
	 * This method compares two dates and it returns true if arg1 is less than or equal to arg2. 
	 * @param arg1 the first date operand
	 * @param arg2 the second date operand
	 * @param outputKey output key
	 * @param outputMap map
	 * @return true if arg1 is less than or equal arg2, otherwise false
	 */
	static boolean lte(Object arg1, Object arg2, String outputKey, Map<String, Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compareTo(arg1, arg2, sb);

		if ((res <= 0) && (outputMap != null)) {
			outputMap.put(outputKey, sb.toString());
		}

		return (res <= 0);
	}


	/**
	 * This method compares two dates. Each date can be a Date value or String value. 
	 * @param arg1 the first date operand
	 * @param arg2 the second date operand
	 * @param sb the string builder
	 * @return the comparison result of arg1 against arg2
	 */
	private static int compareTo(Object arg1, Object arg2, StringBuilder sb) {
		// Two Date objects compare by their millisecond instant, so the result's sign is what
		// matters, not its size.
		int res = 0;

		try {
			// Only Date/Date, Date/String and String/Date pairs are accepted; two strings, null or
			// any other type end in the exception below.
			if ((arg2 instanceof Date) && (arg1 instanceof Date)) {
				res = ((Date) arg1).compareTo((Date) arg2);
				// The result of toString is discarded; the append alone fills the builder.
				sb.append((Date)arg1).toString();
			} else if ((arg2 instanceof String) && (arg1 instanceof Date)) {
				Date arg2Date = getDateFromString((String) arg2);
				res = ((Date) arg1).compareTo(arg2Date);
				sb.append((Date)arg1).toString();
			} else if ((arg1 instanceof String) && (arg2 instanceof Date)) {
				// When the string is the first operand it is parsed first, so the sign of the
				// result still reflects arg1 against arg2.
				Date thatDateVal = getDateFromString((String) arg1);
				res = thatDateVal.compareTo((Date) arg2);
				sb.append(thatDateVal).toString();
			} else {
				throw new IllegalArgumentException("Invalid date type");
			}
		} catch (ValueObjectException e) {
			// This is for the string src
			throw new IllegalArgumentException("Invalid date format");
		}

		return res;
	}

	/**
	 * This method converts a string to a date value.
	 * @param src source string
	 * @return returns the date
	 * @throws ValueObjectException exception results if the date format is invalid
	 */
	private static Date getDateFromString(String src) throws ValueObjectException {
		Date date = null;

		try {
			// A new formatter is built on each call because SimpleDateFormat is not thread safe.
			// The pattern matches the default Date.toString form, so a date rendered by toString
			// parses back here.
			date = new SimpleDateFormat(DATE_TO_STRING_FORMAT).parse(src);
		} catch (ParseException e) {
			// Strings not in the toString form fall back to the shared utility parser; only when
			// both fail is the value rejected.
			try {
				date = Util.stringToDate(src);
			} catch (ParseException f) {
				throw new ValueObjectException("Invalid date format: " + src);
			}
		}

		return date;
	}
}
