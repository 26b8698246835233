package vrts.vxvm.util;

/**
 * Bits of a volume's "vxvmstate".
 */
public class VolState {

	public static final int stopped = 0x1;
	public static final int unusable = 0x2;
	public static final int missing = 0x4;
	public static final int shrinking = 0x8;
}
