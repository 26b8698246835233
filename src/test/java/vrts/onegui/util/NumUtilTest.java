package vrts.onegui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NumUtilTest {

	/** A unit word after a space is read whatever its length; an unknown one is a number format error. */
	@Test
	public void unitWordsAfterASpace() {
		assertEquals(4L, NumUtil.sizeToLong("4 Sectors", 512));
		try {
			NumUtil.sizeToLong("1 Kbytess", 512);
			fail();
		} catch (NumberFormatException expected) {
		}
	}
}
