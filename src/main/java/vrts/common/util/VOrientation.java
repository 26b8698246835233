package vrts.common.util;

/**
 * A horizontal or vertical orientation. The constants are the only instances.
 */
public class VOrientation {

	public static final VOrientation HORIZONTAL = new VOrientation("HORIZONTAL");
	public static final VOrientation VERTICAL = new VOrientation("VERTICAL");

	private final String name;

	private VOrientation(String name) {
		this.name = name;
	}

	/** The class name, "=" and the constant's name, e.g. "vrts.common.util.VOrientation=VERTICAL". */
	public String toString() {
		return getClass().getName() + "=" + name;
	}
}
