package vrts.vxvm.ce.gui.util;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders texts such as object names with their runs of digits taken as numbers, so that
 * "Harddisk2" comes before "Harddisk10".
 */
public class VmCompareNumberInString implements Comparator {

	public int compare(Object o1, Object o2) {
		String s1 = String.valueOf(o1);
		String s2 = String.valueOf(o2);
		int i = 0;
		int j = 0;
		while (i < s1.length() && j < s2.length()) {
			if (Character.isDigit(s1.charAt(i)) && Character.isDigit(s2.charAt(j))) {
				int end1 = digitsEnd(s1, i);
				int end2 = digitsEnd(s2, j);
				int c = new BigInteger(s1.substring(i, end1)).compareTo(new BigInteger(s2.substring(j, end2)));
				if (c != 0) {
					return c;
				}
				i = end1;
				j = end2;
			} else {
				if (s1.charAt(i) != s2.charAt(j)) {
					return s1.charAt(i) - s2.charAt(j);
				}
				i++;
				j++;
			}
		}
		return (s1.length() - i) - (s2.length() - j);
	}

	private static int digitsEnd(String s, int start) {
		int end = start;
		while (end < s.length() && Character.isDigit(s.charAt(end))) {
			end++;
		}
		return end;
	}
}
