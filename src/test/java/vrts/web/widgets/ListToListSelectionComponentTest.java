/*
 * Renders a two-list picker, checks that every handler its HTML names is defined in its script,
 * and posts a selection back to read the chosen values.
 */
package vrts.web.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import vrts.web.javascript.JSUtility;

/**
 * The two-list picker: its page, its script, and the chosen list posted back.
 */
public class ListToListSelectionComponentTest {

	@Test
	public void chosenListComesBackFromSelectedValues() {
		ListToListSelectionComponent c = new ListToListSelectionComponent(Arrays.asList("a", "b"),
				Arrays.asList("x", "y"), "Available", "Selected", Locale.US);
		String html = c.toString();
		// The chosen list x,y is carried comma-joined in the hidden SelectedValues field.
		assertTrue(html.contains("<input type=\"hidden\" name=\"SelectedValues\" value=\"x,y\">"));
		// every handler the page calls is defined by the component's script
		String js = ListToListSelectionComponent.getJavaScript();
		// Captures the function name of each on<event>="name( attribute in the HTML.
		Matcher m = Pattern.compile("on\\w+=\"(\\w+)\\(").matcher(html);
		int handlers = 0;
		for (; m.find(); handlers++) {
			assertTrue(m.group(1), js.contains("function " + m.group(1) + "(form)"));
		}
		// The picker's HTML is expected to call exactly six handlers.
		assertEquals(6, handlers);

		Map<String, String[]> posted = new HashMap<String, String[]>();
		posted.put("Add", new String[] {"Add >"});
		posted.put("SelectedValues", new String[] {"b,x"});
		// Although the Add button is posted too, the chosen list comes from SelectedValues, which
		// gives b and x in that order.
		c.setParameters(posted);
		assertEquals(Arrays.asList("b", "x"), c.getSelectedValues());
	}

	@Test
	public void nameCheckScriptLoads() {
		assertTrue(JSUtility.getScript(JSUtility.NAME_CHECK).contains("function checkName(field, message)"));
	}
}
