/*
 * Builds the browser cache script for one primary select D1, whose value "First" drives a check
 * box, a select and a text field. The tests check the exact script, the escaping of quoted values,
 * and the refusal of a dependant not declared for D1.
 */
package vrts.web.javascript.browsercache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import vrts.web.javascript.JSUtility;

/**
 * The cache script for a check box, a select and a text field that depend on one select.
 */
public class CacheGeneratorTest {

	private CacheGenerator cache = new CacheGenerator();
	private ComponentInfo check = new ComponentInfo("C1", 0);
	private ComponentInfo select = new ComponentInfo("D2", 2);
	private ComponentInfo text = new ComponentInfo("T1", 3);
	/**
	 * Declares D1's dependants in this order; the returned key is what every add call below must
	 * pass.
	 */
	private Object key = cache.definePrimaryDependantCompMap(new ComponentInfo("D1", 2),
			Arrays.asList(check, select, text));

	@Test
	public void cacheScriptForOnePrimaryValue() throws Exception {
		cache.addDependantToggleButtonInfo(key, "First", check, Boolean.TRUE, false);
		cache.addDependantSelectInfo(key, "First", select, Arrays.asList("Sixth", "Seventh"), true);
		cache.addTextFieldInfo(key, "First", text, "abc", false);
		String js = cache.getBrowserCache();
		String base = JSUtility.getScript("/vrts/web/javascript/browsercache/basic_cache.jsc");
		// the base script defines what the generated lines use
		assertTrue(base.contains("var compList") && base.contains("var cache") && base.contains("function refill(form, key)"));
		// After the base script and a blank line, compList names the dependants comma-joined in
		// declared order. vFirstData then holds a Data and a State statement per dependant, and
		// cache["D1_First"] stores the array. The last boolean of each add call becomes the State
		// line, so true gives D2.disabled = true. The select's options go to cache["D1_First_D2"],
		// the key its refill call names.
		assertEquals(base + "\r\n\r\n"
				+ "compList[\"D1\"] = \"C1,D2,T1\";\r\n"
				+ "\r\nvar vFirstData = new Array();"
				+ "\r\nvFirstData[\"DataC1\"] = \"C1.checked = true;\";"
				+ "\r\nvFirstData[\"StateC1\"] = \"C1.disabled = false;\";"
				+ "\r\nvFirstData[\"DataD2\"] = \"refill(form,\\\"D1_First_D2\\\");\";"
				+ "\r\ncache[\"D1_First_D2\"] = \"Sixth,Seventh\";"
				+ "\r\nvFirstData[\"StateD2\"] = \"D2.disabled = true;\";"
				+ "\r\nvFirstData[\"DataT1\"] = \"T1.value = \\\"abc\\\";\";"
				+ "\r\nvFirstData[\"StateT1\"] = \"T1.disabled = false;\";"
				+ "\r\ncache[\"D1_First\"] = vFirstData;\r\n", js);
	}

	@Test
	public void quotesAndBackslashesStayInTheirStrings() throws Exception {
		cache.addTextFieldInfo(key, "First", text, "say \"hi\" C:\\", false);
		cache.addDependantSelectInfo(key, "First", select, Arrays.asList("2\" disk"), false);
		String js = cache.getBrowserCache();
		// the statement T1.value = "say \"hi\" C:\\"; sits in a string of its own
		assertTrue(js.contains("vFirstData[\"DataT1\"] = \"T1.value = \\\"say \\\\\\\"hi\\\\\\\" C:\\\\\\\\\\\";\";"));
		// A select option is escaped only once, since it is plain data rather than a nested
		// statement.
		assertTrue(js.contains("cache[\"D1_First_D2\"] = \"2\\\" disk\";"));
	}

	@Test
	public void undefinedDependantIsRefused() throws Exception {
		try {
			cache.addTextFieldInfo(key, "First", new ComponentInfo("T2", 3), "x", false);
			fail();
		} catch (UnDefinedComponentInfoException e) {
			assertTrue(e.getMessage().contains("T2"));
		}
		// nothing was added for it
		assertTrue(cache.getBrowserCache().endsWith("compList[\"D1\"] = \"C1,D2,T1\";\r\n"));
	}
}
