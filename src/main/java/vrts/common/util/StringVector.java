package vrts.common.util;

import java.util.Vector;

/**
 * A Vector of Strings.
 */
public class StringVector extends Vector<String> {

	private static final long serialVersionUID = 1L;
}
