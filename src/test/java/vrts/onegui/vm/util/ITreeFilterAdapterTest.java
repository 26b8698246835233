/*
 * Builds ITreeFilterAdapter trees from named objects in the test storage data and compares each
 * tree with an expected nested string. The data is reloaded before each test, so find always works
 * on a fresh current server.
 */
package vrts.onegui.vm.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.util.objects.VISISObject;

public class ITreeFilterAdapterTest {

	@Before
	public void load() {
		TestSupport.loadTestData();
	}

	/**
	 * Wraps each named object as a VISISObject in argument order; TestSupport.find throws if a
	 * name is absent.
	 */
	private static Vector objects(String... names) {
		Vector v = new Vector();
		for (String name : names) {
			v.add(new VISISObject(TestSupport.find(name)));
		}
		return v;
	}

	/** The tree as "name(child child ...)". */
	private static String text(ITreeFilter filter) {
		return text((DefaultMutableTreeNode) filter.getTreeModel().getRoot());
	}

	private static String text(DefaultMutableTreeNode node) {
		Object o = node.getUserObject();
		// Folder nodes hold a plain String, and object nodes hold a VISISObject shown by its name;
		// any other user object would fail the cast.
		StringBuilder s = new StringBuilder(o instanceof VISISObject ? ((VISISObject) o).getName() : (String) o);
		for (int i = 0; i < node.getChildCount(); i++) {
			// The first child opens the parenthesis and later children are separated by a space,
			// so a node a with children b and c gives a(b c), and a leaf gives just its name.
			s.append(i == 0 ? "(" : " ").append(text((DefaultMutableTreeNode) node.getChildAt(i)));
		}
		return node.getChildCount() > 0 ? s.append(")").toString() : s.toString();
	}

	/** Recursive: each level holds the children of every type, in the order of the types. */
	@Test
	public void folderOfGroupsWithVolumesAndDisks() {
		// true selects the recursive form; the type order volume then disk is why Volume1 and
		// Volume2 come before Harddisk1 and Harddisk2 at each level.
		ITreeFilter filter = new ITreeFilterAdapter(objects("DG1", "CachePool"), "Groups",
				new Vector(Arrays.asList("vrts_vxvm_volume", "vrts_vxvm_disk")), true);
		assertEquals("Groups(DG1(Volume1(Harddisk1) Volume2(Harddisk2) Harddisk1 Harddisk2)"
				+ " CachePool(CA1_CV(Harddisk3 Harddisk4) CA1_1_CV(Harddisk4) Harddisk3 Harddisk4))", text(filter));
	}

	/** Not recursive: the whole tree is trimmed to the branches that end in the type. */
	@Test
	public void folderOfHostTrimmedToCacheAreas() {
		// With one type and false, CA1_1 appears both under CA1 and directly under CachePool, so
		// an object can show up more than once in the trimmed tree.
		ITreeFilter filter = new ITreeFilterAdapter(objects("host1"), "Hosts", "vrts_vxvm_cachearea", false);
		assertEquals("Hosts(host1(CachePool(CA1(CA1_1 CA1_2) CA1_1 CA2) Cache(CA1(CA1_1 CA1_2) CA2)))", text(filter));
	}
}
