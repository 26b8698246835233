package vrts.onegui.util;

import java.text.DecimalFormatSymbols;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * String helpers of the widget library. The separators are those of the default locale.
 */
public class VoStringUtil {

	/** Strips c from both ends of s only: "010.0" with '0' gives "10.". */
	public static String stripCharacter(String s, char c) {
		int start = 0;
		int end = s.length();
		while (start < end && s.charAt(start) == c) {
			start++;
		}
		while (end > start && s.charAt(end - 1) == c) {
			end--;
		}
		return s.substring(start, end);
	}

	/** Strips the white space at both ends; inner spaces are kept. */
	public static String stripWhite(String s) {
		return s.trim();
	}

	public static int countCharactersInString(String s, char c) {
		int count = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == c) {
				count++;
			}
		}
		return count;
	}

	/**
	 * False only for the characters above 127 that can be part of a Java identifier, e.g. 'é';
	 * every ASCII character gives true.
	 */
	public static boolean isEnglishCharacter(char ch) {
		return !(Character.isJavaIdentifierPart(ch) && ch > 127);
	}

	/** Removes every grouping separator: "1,234,567" gives "1234567". */
	public static String removeGroupChars(String s) {
		char gs = new DecimalFormatSymbols().getGroupingSeparator();
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) != gs) {
				result.append(s.charAt(i));
			}
		}
		return result.toString();
	}

	/** Drops the decimal separator and everything after it: "12.75" gives "12". */
	public static String removeDecimals(String s) {
		int index = s.indexOf(new DecimalFormatSymbols().getDecimalSeparator());
		return index < 0 ? s : s.substring(0, index);
	}

	/** The white-space separated words of s, as Strings. */
	public static Vector parseString(String s) {
		Vector words = new Vector();
		StringTokenizer tokenizer = new StringTokenizer(s);
		while (tokenizer.hasMoreTokens()) {
			words.addElement(tokenizer.nextToken());
		}
		return words;
	}

	private VoStringUtil() {
	}
}
