package vrts.onegui.util;

import java.text.DecimalFormatSymbols;

/**
 * NumUtil contains operations on Numerical in the Java environment.
 *
 */
public class NumUtil {

	public static final byte BLOCKS = 0;
	public static final byte KILOS = 1;
	public static final byte MEGAS = 2;
	public static final byte GIGAS = 3;
	public static final byte TERAS = 4;
	public static final byte BEST = 5;
	public static byte defaultunits = MEGAS;

	public static String SSTRING = " Sectors";
	public static String KSTRING = " Kbytes";
	public static String MSTRING = " Mbytes";
	public static String GSTRING = " Gbytes";
	public static String TSTRING = " Tbytes";

	/**
	 * These are binary multiples: MEGA is 1,048,576 and GIGA is 1,073,741,824.
	 */
	public static long KILO = 1024;
	public static long MEGA = KILO * 1024;
	public static long GIGA = MEGA * 1024;
	public static long TERA = GIGA * 1024;
	public static String VCHARS = "1234567890 ";

	/**
	 * This method converts a string to a long
	 * integer in device blocks.
	 *
	 * @param in_sstr size string with possible units specifier: T, G, M, K, or S/B.
	 *               The unit may also be given after a space as a prefix of
	 *               one of the unit strings (e.g. "Mbytes"). A number without
	 *               a unit is taken as device blocks. The decimal separator of
	 *               the default locale is accepted.
	 * @param devblocksize size of a device block in bytes
	 * @return size represented by in_sstr in units of device blocks;
	 *         0 for a null or empty string, -1 for "-1".
	 * @throws NumberFormatException for unparsable numerical syntax
	 * @see java.text.DecimalFormatSymbols
	 */
	public static final long sizeToLong(String in_sstr, int devblocksize)
	    throws NumberFormatException {
		char defaultdecimal;

		// Initialize
		String unitText = "";
		String numberText = "";
		String sstr = "";

		defaultdecimal = new DecimalFormatSymbols().getDecimalSeparator();
		String decimal = "" + defaultdecimal;
		// Only digits, space and the locale decimal separator are allowed. Only "-1" may carry a
		// sign; any other leading '-' leaves the number empty and throws.
		String valid = VCHARS + decimal;

		if (in_sstr == null) {
			return 0L;
		}

		sstr = in_sstr.trim();

		if (sstr.length() <= 0) {
			return 0L;
		}

		// special case: -1 is passed through unchanged
		if (sstr.equals("-1")) {
			return -1L;
		}

		// parse the default unit size
		char last = sstr.charAt(sstr.length() - 1);
		int space = sstr.indexOf(' ');

		if (space != -1) {
			// Unit is everything after first space.
			// Format of entry --> num<space>unit
			unitText = sstr.substring(space).trim();
			numberText = sstr.substring(0, space).trim();
		} else {
			int i;

			// Without a space, the number is the leading run of valid characters and the rest is
			// the unit. "10G" splits into "10" and "G"; "1.5Mb" splits into "1.5" and "Mb".
			for (i = 0; i < sstr.length(); i++) {
				if (valid.indexOf(sstr.charAt(i)) == -1) {
					break;
				}
			}

			unitText = sstr.substring(i).trim();
			numberText = sstr.substring(0, i).trim();
		}

		if(numberText.length() == 0) {
			throw new NumberFormatException("Invalid size - "+in_sstr);
		}

		if (unitText.length() > 1) {
			// A unit of two or more characters must be a prefix of a unit string; "Mb", "Mbyte"
			// and "Mbytes" all mean M. The unit strings begin with a space, hence the trim().
			if (TSTRING.trim().startsWith(unitText)) {
				last = 'T';
			} else if (GSTRING.trim().startsWith(unitText)) {
				last = 'G';
			} else if (MSTRING.trim().startsWith(unitText)) {
				last = 'M';
			} else if (KSTRING.trim().startsWith(unitText)) {
				last = 'K';
			} else if (SSTRING.trim().startsWith(unitText)) {
				last = 'S';
			} else {
				throw new NumberFormatException("Invalid size - " + in_sstr);
			}
		}

		// A trailing decimal separator is dropped, so "10." is read as 10.
		if (numberText.charAt(numberText.length() - 1) == defaultdecimal) {
			numberText = numberText.substring(0, numberText.length() - 1);
		}

		String tmpStr = numberText;

		if (tmpStr.length() == 0) {
			throw new NumberFormatException("Invalid size - " + in_sstr);
		}

		char mode;

		switch (last) {
			case 'b':
			case 'B':
			case 'S':
			case 's':
				mode = 'S';
				break;

			case 'k':
			case 'K':
				mode = 'K';
				break;

			case 'm':
			case 'M':
				mode = 'M';
				break;

			case 'g':
			case 'G':
				mode = 'G';
				break;

			case 't':
			case 'T':
				mode = 'T';
				break;

			default:
				// a trailing digit, space or decimal separator means no unit
				if (valid.indexOf(last) == -1) {
					throw new NumberFormatException("Invalid size " + in_sstr);
				}
				mode = 'S';
				break;
		}

		// a lone decimal separator means a size of 0
		if (tmpStr.equals(decimal)) {
			return 0L;
		}

		double dval;

		//replace the locale's decimal separator for parsing
		try {
			// Double parsing needs '.'; in a comma locale, "1,5" becomes "1.5".
			tmpStr = tmpStr.replace(defaultdecimal,'.');
			dval = Double.valueOf(tmpStr).doubleValue();
		} catch (Exception ex) {
		    VoBug.test("illegal size: " + tmpStr);
		    throw new NumberFormatException("Illegal Size: " + tmpStr);
		}

		// The cast truncates toward zero. With a devblocksize of 512, "1.5K" gives 1.5*1024/512 =
		// 3 blocks; with 4096, "1K" gives 0.25, stored as 0. devblocksize must be positive.
		long lval = (long)dval;

		switch (mode) {
			default:
				lval = (long)dval;
				break;

			case 'k':
			case 'K':
				// The product is computed as a double, so it does not wrap; too large a result
				// becomes Long.MAX_VALUE when cast.
				lval = (long)(dval * KILO / devblocksize);
				break;

			case 'm':
			case 'M':
				lval = (long)(dval * MEGA / devblocksize);
				break;

			case 'g':
			case 'G':
				lval = (long)(dval * GIGA / devblocksize);
				break;

			case 't':
			case 'T':
				lval = (long)(dval * TERA / devblocksize);
				break;

			case 's':
			case 'S':
				lval = (long)dval;
				break;
		}

		return lval;
	}


	public static boolean isEven(int x){
		double dub = .0 + x;
		// Rounding x/2 up and doubling returns x only for even numbers: 7 gives 8, and -3 gives
		// -2.
		if (dub == Math.ceil(dub/2)*2){
			return true;
		}
		return false;
	}


}
