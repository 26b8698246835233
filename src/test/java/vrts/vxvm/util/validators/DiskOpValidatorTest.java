package vrts.vxvm.util.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;

import java.util.Vector;

import org.junit.Test;

import vrts.vxvm.util.objects2.VmDisk;

/**
 * The disk menu rule of the disk group wizard: a free disk is allowed, a disk in use refused.
 */
public class DiskOpValidatorTest {

	@Test
	public void canCreateDiskGroup() throws Exception {
		loadTestData();
		Vector free = new Vector();
		free.add(new VmDisk(find("Harddisk5")));
		Vector used = new Vector();
		used.add(new VmDisk(find("Harddisk1")));
		assertTrue(DiskOpValidator.canCreateDiskGroup(free));
		assertFalse(DiskOpValidator.canCreateDiskGroup(used));
		assertEquals(2, DiskOpValidator.nError);
	}
}
