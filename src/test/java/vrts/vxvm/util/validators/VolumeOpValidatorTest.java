/*
 * Applies each volume menu rule to a one-volume selection it should allow and one it should
 * refuse, relying on the states the data file gives the volumes.
 */
package vrts.vxvm.util.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import vrts.vxvm.util.objects2.VmVolume;

/**
 * The volume menu rules: one volume each rule allows, one it refuses. Volume2 is stopped, has no
 * file system and is a cluster resource; Volume3 lies in a deported disk group.
 */
public class VolumeOpValidatorTest {

	@Before
	public void setUp() {
		loadTestData();
	}

	/**
	 * Wraps one volume in a Vector, the selection form every rule takes.
	 */
	private static Vector vol(String name) throws Exception {
		Vector v = new Vector();
		v.add(new VmVolume(find(name)));
		return v;
	}

	@Test
	public void canOnlineVolume() throws Exception {
		assertTrue(VolumeOpValidator.canOnlineVolume(vol("Volume2")));
		// Being stopped does not block going online, but lying in a deported group does.
		assertFalse(VolumeOpValidator.canOnlineVolume(vol("Volume3")));
	}

	@Test
	public void canOfflineVolume() throws Exception {
		assertTrue(VolumeOpValidator.canOfflineVolume(vol("Volume1")));
		// Taking offline is refused for Volume2, which is already stopped.
		assertFalse(VolumeOpValidator.canOfflineVolume(vol("Volume2")));
	}

	@Test
	public void canVolumeVxCacheOperation() throws Exception {
		assertTrue(VolumeOpValidator.canVolumeVxCacheOperation(vol("Volume1")));
		assertFalse(VolumeOpValidator.canVolumeVxCacheOperation(vol("Volume3")));
	}

	@Test
	public void canShrink() throws Exception {
		assertTrue(VolumeOpValidator.canShrink(vol("Volume1")));
		// Volume2 is refused by shrink and by reclaim alike, while the running Volume1 passes
		// both.
		assertFalse(VolumeOpValidator.canShrink(vol("Volume2")));
	}

	@Test
	public void canReclaim() throws Exception {
		assertTrue(VolumeOpValidator.canReclaim(vol("Volume1")));
		assertFalse(VolumeOpValidator.canReclaim(vol("Volume2")));
	}

	@Test
	public void snapshotRulesOnAHostWithoutMiscObject() throws Exception {
		// SnapReadyVol passes both snapshot and snap-back on a host that has no misc object.
		assertTrue(VolumeOpValidator.canSnapShot(vol("SnapReadyVol")));
		assertTrue(VolumeOpValidator.canSnapBack(vol("SnapReadyVol")));
	}
}
