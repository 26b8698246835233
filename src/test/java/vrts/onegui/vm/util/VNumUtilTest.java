package vrts.onegui.vm.util;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class VNumUtilTest {

	private static final char D = new DecimalFormatSymbols().getDecimalSeparator();

	/** Sizes in 512-byte sectors, shown in the largest unit they reach. */
	@Test
	public void gridDisplayPicksTheBestUnit() {
		assertEquals("1" + D + "00 MB", VNumUtil.sizeToGridDisplayUnits(2048, (byte) 5, VNumUtil.SHORT_DISPLAY, 2, 512));
		assertEquals("10" + D + "00 GB", VNumUtil.sizeToGridDisplayUnits(20971520, (byte) 5, VNumUtil.SHORT_DISPLAY, 2, 512));
		assertEquals("1" + D + "50 TB", VNumUtil.sizeToGridDisplayUnits(3221225472L, (byte) 5, VNumUtil.SHORT_DISPLAY, 2, 512));
	}

	/** The asked unit, or the next smaller one when the byte total is below one of it. */
	@Test
	public void sizetounitsComparesTheByteTotal() {
		assertEquals("10g", VNumUtil.sizetounits(20971520, (byte) 3, 512));
		assertEquals("1t", VNumUtil.sizetounits(2147483648L, (byte) 4, 512));
		assertEquals("1m", VNumUtil.sizetounits(2048, (byte) 3, 512));
	}
}
