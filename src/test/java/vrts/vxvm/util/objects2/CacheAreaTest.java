package vrts.vxvm.util.objects2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;
import static vrts.TestSupport.requests;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import vrts.vxvm.util.VxVmLibCommon;

/**
 * The cache area wrapper as the views and dialogs read it, and a create request.
 */
public class CacheAreaTest {

	@Before
	public void setUp() {
		loadTestData();
	}

	@Test
	public void cacheAreaAsTheViewsReadIt() throws Exception {
		CacheArea ca1 = VmObjectFactory.createCacheArea(find("CA1"));
		assertEquals(VxVmLibCommon.resource.getText("CACHEAREASTATE_ONLINE"), ca1.getState());
		assertEquals(VxVmLibCommon.resource.getText("CACHEAREASTATE_OFFLINE"),
				VmObjectFactory.createCacheArea(find("CA2")).getState());
		assertEquals("[Harddisk3, Harddisk4]", ca1.getDisksForCacheArea().toString());
		assertEquals("CachePool", ca1.getParentCachepool().getName());
		// a freshly built wrapper preselects the same area in a combo
		assertEquals(ca1, VmObjectFactory.getCacheAreas(find("Volume1")).elementAt(0));
		// the create and grow pages offer only basic disks; the disk group page refuses IDE disks
		VmDisk free = new VmDisk(find("Harddisk5"));
		assertEquals(VxVmLibCommon.resource.getText("DISK_BASIC_ID"), free.getDiskType());
		assertNotEquals(VxVmLibCommon.resource.getText("DISK_BASIC_ID"), new VmDisk(find("Harddisk3")).getDiskType());
		assertEquals(VxVmLibCommon.resource.getText("IDE_BUS"), free.getBusType());
	}

	@Test
	public void createRequestGoesToTheFirstSSD() throws Exception {
		VmDisk ssd = new VmDisk(find("Harddisk5"));
		Vector ssds = new Vector();
		ssds.add(ssd);
		CreateCacheAreaOperation op = new CreateCacheAreaOperation(ssd);
		op.setCacheAreaName("CA3");
		op.setSelectedSSDs(ssds);
		op.setDefaultCacheFlag(0x102);
		assertEquals(0, op.doOperation().getResult());
		assertEquals("[request 15001 on Harddisk5: CacheObjectName=CA3, daids=[Harddisk5], flags=258]",
				requests().toString());
	}
}
