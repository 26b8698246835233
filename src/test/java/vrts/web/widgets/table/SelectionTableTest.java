/*
 * Renders a selection table over two volumes, once with check boxes and once with a radio group,
 * and posts a choice back to get the chosen objects.
 */
package vrts.web.widgets.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import vrts.util.objects.VISISObject;

/**
 * The selection table posting its check boxes or radio group back as the chosen objects.
 */
public class SelectionTableTest {

	private VISISObject vol1;
	private VISISObject vol2;
	private Vector all;
	/**
	 * The renderer gives the table's title and shows each object by its name.
	 */
	private ISelectionTableRenderer renderer = new ISelectionTableRenderer() {
		public String getTitle() {
			return "Volumes";
		}

		public String getDisplay(VISISObject obj) {
			return obj.getName();
		}
	};
	private Map<String, String[]> posted = new HashMap<String, String[]>();

	@Before
	public void setUp() {
		loadTestData();
		vol1 = new VISISObject(find("Volume1"));
		vol2 = new VISISObject(find("Volume2"));
		all = new Vector(Arrays.asList(vol1, vol2));
	}

	@Test
	public void multipleModeKeepsItsId() {
		SelectionTable t = new SelectionTable(all, renderer, "T1");
		String html = t.toString();
		assertEquals("T1", t.getID());
		assertTrue(html.contains("<input type='checkbox' name='seltab_vol2'>Volume2</td>"));
		// The check-box array and the check function both carry the table id T1 in their names.
		assertTrue(html.contains("var sel_checksT1 = new Array( document.forms[0].seltab_vol1,document.forms[0].seltab_vol2);"));
		assertEquals("checkNextT1()", t.getSelectionSignature());
		assertTrue(t.getSelectionCheckScript("Select one").contains("function checkNextT1() {"));
		posted.put("seltab_vol2", new String[] {"on"});
		// A posted check box named seltab_vol2 with value "on" selects Volume2 only.
		t.setParameters(posted);
		assertEquals(Arrays.asList(vol2), t.getSelectedObjects());
	}

	@Test
	public void singleModePostsTheCheckedRadio() {
		// The empty Vector preselects nothing, and false gives single mode, drawn as one radio
		// group named groupS.
		SelectionTable t = new SelectionTable(all, new Vector(), renderer, "S", false);
		String html = t.toString();
		// Even with nothing preselected, the first row's radio is checked.
		assertTrue(html.contains("<input type='radio' checked='true' name='groupS' value='seltab_vol1'>"));
		assertEquals("", t.getSelectionCheckScript("Select one"));
		posted.put("groupS", new String[] {"seltab_vol2"});
		t.setParameters(posted);
		// The posted value of groupS names the chosen row's box, seltab_vol2, which maps back to
		// Volume2.
		assertEquals(Arrays.asList(vol2), t.getSelectedObjects());
	}
}
