/*
 * Inserts strings with extra decimal separators into a VoDecimalDocument and checks that each
 * separator beyond the first is dropped.
 */
package vrts.onegui.vm.util;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class VoDecimalDocumentTest {

	/**
	 * The default locale's separator is used, so the test holds under any locale.
	 */
	private static final char D = new DecimalFormatSymbols().getDecimalSeparator();

	/** The document never holds a second decimal separator, wherever it is inserted. */
	@Test
	public void oneDecimalSeparatorAtMost() throws Exception {
		VoDecimalDocument doc = new VoDecimalDocument();
		doc.insertString(0, "1" + D + "2" + D + "3", null);
		assertEquals("1" + D + "23", doc.getText(0, doc.getLength()));
		// Inserting a digit and a separator at offset 1 keeps the 4 and drops the new separator:
		// 1.23 becomes 14.23.
		doc.insertString(1, "4" + D, null);
		assertEquals("14" + D + "23", doc.getText(0, doc.getLength()));
	}
}
