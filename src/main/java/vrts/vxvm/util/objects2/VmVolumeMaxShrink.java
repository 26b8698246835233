package vrts.vxvm.util.objects2;

/**
 * Asks how far a volume can shrink; the answer holds "maxshrink" (Uint64, sectors).
 */
public class VmVolumeMaxShrink extends VmOperation {

	public VmVolumeMaxShrink(VmVolume object) {
		super(0, 6065);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
