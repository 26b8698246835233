/*
 * Renders a size field with its unit combo and checks the key-filter script it relies on. It then
 * posts a value and a unit and reads the size back in 512-byte blocks.
 */
package vrts.web.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

import vrts.web.javascript.JSUtility;

/**
 * The size field: a size posted in GB, in blocks.
 */
public class VSizeFieldTest {

	@Test
	public void sizeInGigabytes() {
		HashMap<String, Long> units = new HashMap<String, Long>();
		units.put("Sectors", 512L);
		units.put("KB", 1024L);
		units.put("MB", 1048576L);
		units.put("GB", 1073741824L);
		VSizeField f = new VSizeField(512, true, "Enter a size", units);
		String html = f.toString();
		// A HashMap iterates in no set order, yet the options are expected smallest unit first.
		assertTrue(html.contains("<option>Sectors</option><option>KB</option><option>MB</option><option>GB</option>"));
		// the key filter the field calls
		String filter = JSUtility.getFilterSize(Locale.GERMANY);
		// For a German locale the filter's decimal character is a comma.
		assertTrue(filter.startsWith("var DECIMAL_CHAR = ','; \n\n"));
		assertTrue(html.contains("saveKey(event)") && filter.contains("function saveKey(e)"));
		assertTrue(html.contains("keyPress(event, ") && filter.contains("function keyPress(e, value, decimal)"));

		// getField and getCombo give script references under document.forms[0].; stripping that
		// prefix leaves the parameter names the form posts.
		String field = f.getField().substring("document.forms[0].".length());
		String combo = f.getCombo().substring("document.forms[0].".length());
		Map<String, String[]> posted = new HashMap<String, String[]>();
		posted.put(field, new String[] {"1.5"});
		posted.put(combo, new String[] {"GB"});
		f.setParameters(posted);
		// 1.5 GB is 1.5 × 1073741824 = 1610612736 bytes, and 1610612736 / 512 = 3145728 blocks.
		assertEquals(3145728L, f.getSize());
		assertEquals("GB", f.getSizeDisplayUnit());
	}

	@Test
	public void bytesAreCheckedInBlocks() {
		HashMap<String, Long> units = new HashMap<String, Long>();
		units.put("Bytes", 1L);
		units.put("KB", 1024L);
		VSizeField f = new VSizeField(512, true, "Enter a size", units);
		// 100 bytes are 0 blocks once posted, so the script must count bytes in blocks too
		assertTrue(f.getSizeCheckScript().contains("*(Math.pow(1024," + f.getCombo() + ".selectedIndex)*1/512);"));
	}
}
