/*
 * Checks that the Hyper-V restore and snapshot scheduler operations turn their setters into one
 * request on the host. Each test compares the whole request list with an expected line of the form
 * "request opcode on target: name=value, ...", where vectors print in brackets, so parameter
 * names, order and values are pinned at once.
 */
package vrts.vxvm.util.objects2;

import static org.junit.Assert.assertEquals;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;
import static vrts.TestSupport.requests;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.vxvm.util.HyperVVHDType;

/**
 * The Hyper-V restore and snapshot scheduler requests as a caller fills them.
 */
public class HyperVRequestsTest {

	private VmObject host;

	@Before
	public void setUp() throws Exception {
		// The data is reloaded before each test, and every test below expects the request list to
		// hold only its own request.
		loadTestData();
		host = new VmObject(find("host1"));
	}

	@Test
	public void restoreRequest() throws Exception {
		HyperVRestore op = new HyperVRestore(host);
		op.setXMLFileName("C:\\backup\\vm1.xml");
		op.setRestoreType(1);
		op.setSubcomponents(new Vector(Arrays.asList("VM1", "VM2")));
		// The two flags OR together to the flag=3 the expected line shows.
		op.setFlags(HyperVRestore.FORCEFULLY_RESTORE_VOLUME | HyperVRestore.OVERRIDE_MISSING_ORIGINAL_VOLUME);
		assertEquals(0, op.doOperation().getResult());
		assertEquals("[request 12005 on host1: XMLFileName=C:\\backup\\vm1.xml, RestoreType=1, "
				+ "SubComponentNamez=[VM1, VM2], flag=3]", requests().toString());
	}

	@Test
	public void snapshotSchedulerRequest() throws Exception {
		HyperVSnapshotScheduler op = new HyperVSnapshotScheduler(host);
		op.setTaskName("Nightly");
		// -1 read as an unsigned 32-bit number is 2^32 − 1 = 4294967295, the OP_CODE value
		// expected below.
		op.setOpCode(-1);
		op.setComponentNamez(new Vector(Arrays.asList("VM1")));
		op.setStartTime(new TimeTicks(1700000000L));
		op.setUseRepeatInterval(true);
		op.setRepeatInterval(60L);
		op.setDaysOfWeek0(5);
		op.setSnapshotType(2);
		op.doOperation();
		assertEquals("[request 14001 on host1: TASK_NAME=Nightly, OP_CODE=4294967295, ComponentNamez=[VM1], "
				+ "START_TIME=1700000000, USE_REPEAT_INTERVAL=true, REPEAT_INTERVAL=60, DAYS_OF_WEEK0=5, "
				+ "VssSnapshotOpType=2]", requests().toString());
	}

	@Test
	public void snapshotSchedulerSendsDriveLettersAndMountPathsApart() throws Exception {
		// Only the two setters called here show up in the request, so parameters never set are
		// left out of it.
		HyperVSnapshotScheduler op = new HyperVSnapshotScheduler(host);
		op.setDriveLetters(new Vector(Arrays.asList("E:")));
		op.setMountPaths(new Vector(Arrays.asList("C:\\mnt\\data")));
		op.doOperation();
		assertEquals("[request 14001 on host1: DRIVE_LETTERZ=[E:], MOUNT_PATHZ=[C:\\mnt\\data]]", requests().toString());
	}

	@Test
	public void differencingDiskTypeText() {
		assertEquals("Differencing", HyperVVHDType.toString(HyperVVHDType.Differencing));
	}
}
