/*
 * Runs each disk group menu rule on a one-group selection it allows and one it refuses. DG1 is
 * imported, DG3 deported, and DG4 is the group canUpgrade accepts.
 */
package vrts.vxvm.util.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import vrts.vxvm.util.objects2.VmDiskGroup;

/**
 * The disk group menu rules: one group each rule allows, one it refuses.
 */
public class DiskGroupOpValidatorTest {

	@Before
	public void setUp() {
		loadTestData();
	}

	/**
	 * Wraps one group in a Vector, the form in which the rules take a selection.
	 */
	private static Vector dg(String name) throws Exception {
		Vector v = new Vector();
		v.add(new VmDiskGroup(find(name)));
		return v;
	}

	@Test
	public void canImport() throws Exception {
		assertTrue(DiskGroupOpValidator.canImport(dg("DG3")));
		assertFalse(DiskGroupOpValidator.canImport(dg("DG1")));
		// nError is static and keeps what the last check left, so it is read right after the
		// refused call.
		assertEquals(1, DiskGroupOpValidator.nError);
	}

	@Test
	public void canDeport() throws Exception {
		assertTrue(DiskGroupOpValidator.canDeport(dg("DG1")));
		assertFalse(DiskGroupOpValidator.canDeport(dg("DG3")));
	}

	@Test
	public void canUpgrade() throws Exception {
		assertTrue(DiskGroupOpValidator.canUpgrade(dg("DG4")));
		assertFalse(DiskGroupOpValidator.canUpgrade(dg("DG1")));
	}

	@Test
	public void canCreateVolume() throws Exception {
		assertTrue(DiskGroupOpValidator.canCreateVolume(dg("DG1")));
		assertFalse(DiskGroupOpValidator.canCreateVolume(dg("DG3")));
		// A refused volume create on the deported group leaves 2, not the 1 that a refused import
		// leaves.
		assertEquals(2, DiskGroupOpValidator.nError);
	}

	@Test
	public void canMigrateStorage() throws Exception {
		assertTrue(DiskGroupOpValidator.canMigrateStorage(dg("DG1")));
		assertFalse(DiskGroupOpValidator.canMigrateStorage(dg("DG3")));
		assertEquals(2, DiskGroupOpValidator.nError);
	}
}
