/*
 * Walks both texts with separate indexes, because two equal digit runs may differ in length; digit
 * runs are compared as numbers and all other characters by their UTF-16 codes.
 */
package vrts.vxvm.ce.gui.util;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders texts such as object names with their runs of digits taken as numbers, so that
 * "Harddisk2" comes before "Harddisk10".
 */
public class VmCompareNumberInString implements Comparator {

	public int compare(Object o1, Object o2) {
		String text1 = String.valueOf(o1);
		String text2 = String.valueOf(o2);
		int i = 0;
		int j = 0;
		while (i < text1.length() && j < text2.length()) {
			if (Character.isDigit(text1.charAt(i)) && Character.isDigit(text2.charAt(j))) {
				int end1 = digitsEnd(text1, i);
				int end2 = digitsEnd(text2, j);
				// BigInteger keeps runs longer than a long from overflowing; "007" and "7" are
				// equal here, so "a007" and "a7" compare as 0.
				int numberOrder = new BigInteger(text1.substring(i, end1)).compareTo(new BigInteger(text2.substring(j, end2)));
				if (numberOrder != 0) {
					return numberOrder;
				}
				i = end1;
				j = end2;
			} else {
				if (text1.charAt(i) != text2.charAt(j)) {
					return text1.charAt(i) - text2.charAt(j);
				}
				i++;
				j++;
			}
		}
		// Compares what is left unread: "disk" against "disk1" gives 0 - 1 = -1.
		return (text1.length() - i) - (text2.length() - j);
	}

	private static int digitsEnd(String s, int start) {
		int end = start;
		while (end < s.length() && Character.isDigit(s.charAt(end))) {
			end++;
		}
		return end;
	}
}
