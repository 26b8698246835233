/*
 * Debugging helpers that print arrays to standard output and compare int or byte arrays element by
 * element. Each whole-array overload passes index 0 and the array length to its range version.
 * printHexBrief picks between one full printHex dump and a head-and-tail pair of dumps.
 */
package vrts.onegui.util;

public class ArrayUtil {
	public static void print(Object[] ary) {
		print(ary, true);
	}

	/**
	 * With newLine true each element gets its own line; with false elements are space-separated.
	 * The closing println always runs, so true leaves a blank line after the last element.
	 */
	public static void print(Object[] ary, boolean newLine) {
		for (int i = 0; i < ary.length; i++) {
			System.out.print(ary[i]);
			System.out.print(newLine ? "\n" : " ");
		}

		System.out.println();
	}

	public static void print(byte[] ary) {
		print(ary, 0, ary.length);
	}

	/**
	 * Prints len elements starting at index num; a range reaching past the array end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void print(byte[] ary, int num, int len) {
		for (int i = num; i < num + len; i++) {
			System.out.print(ary[i] + " ");
		}

		System.out.println();
	}

	public static boolean equals(int[] ary1, int[] ary2) {
		if (ary1.length != ary2.length) {
			return false;
		}

		// Lengths already match, so every index is valid in both arrays; the first mismatch
		// returns false.
		for (int i = ary1.length - 1; i >= 0; i--) {
			if (ary1[i] != ary2[i]) {
				return false;
			}
		}

		return true;
	}

	public static boolean equals(byte[] ary1, byte[] ary2) {
		if (ary1.length != ary2.length) {
			return false;
		}

		for (int i = ary1.length - 1; i >= 0; i--) {
			if (ary1[i] != ary2[i]) {
				return false;
			}
		}

		return true;
	}

	public static void printChars(byte[] ary, int num, int len) {
		for (int i = num; i < num + len; i++) {
			// Signed bytes above 127 are negative, so they also print as '.'; no newline is
			// written.
			System.out.print(((ary[i] < 32) && !Character.isWhitespace((char)ary[i])) ? '.' : (char)ary[i]);
		}
	}

	public static void printHex(byte[] ary) {
		printHex(ary, 0, ary.length);
	}

	/**
	 * Dumps 16 bytes per line as two-digit hex with an extra gap after each group of 8, then a tab
	 * and the printable characters.
	 */
	public static void printHex(byte[] ary, int num, int len) {
		int count = 0;
		byte[] asciiLine = new byte[16];
		int max = num + len;

		for (int i = num; i < max; i++) {
			// Masking maps a negative byte such as -1 to 255, so it prints "ff" rather than eight
			// digits.
			String hexString = Integer.toHexString(ary[i] & 0xff);            
			if ( hexString.length() < 2)
				hexString = "0" + hexString;
			System.out.print( hexString + " ");
 
			asciiLine[count] = (ary[i] < 32) ? (byte)'.' : ary[i];

			if ((count + 1) % 8 == 0) {
				System.out.print(' ');
			}

			// count cycles 0 to 15; reaching 0 means a full line, so its ASCII column is printed.
			count = (count + 1) % 16;

			if (count == 0) {
				System.out.print('\t');
				System.out.println(new String(asciiLine));
			}
		}

		// A partial last line is padded with three spaces per missing byte so its ASCII column
		// lines up; only lastCount characters are printed because the rest of asciiLine still
		// holds the previous line's bytes.
		if (count != 0) {
			int lastCount = count;

			while (count < 16) {

				if ((count + 1) % 8 == 0) {
					System.out.print(' ');
				}

				System.out.print("   ");
				count++;
			}

			System.out.print('\t');
			System.out.println(new String(asciiLine, 0, lastCount));
		}

		System.out.println();
	}

	public static void printHexBrief(byte[] ary) {
		printHexBrief(ary, 0, ary.length);
	}

	/**
	 * Up to 32 bytes print in full; for num 0 and len 100 it prints bytes 0-15, "...", then 84-99.
	 */
	public static void printHexBrief(byte[] ary, int num, int len) {
		if (len <= 32) {
			printHex(ary, num, len);
		} else {
			printHex(ary, num, 16);
			System.out.println("...");
			printHex(ary, num + len - 16, 16);
		}
	}
	

	public static void printHex(byte ary) {
		String hexString = Integer.toHexString(ary & 0xff);            
		if ( hexString.length() < 2)
			hexString = "0" + hexString;
		System.out.print(hexString);	
	}
	public static void print(int[] ary) {
		print(ary, 0, ary.length);
	}

	public static void print(int[] ary, int num, int len) {
		for (int i = num; i < num + len; i++) {
			System.out.print(ary[i] + " ");
		}

		System.out.println();
	}
}
