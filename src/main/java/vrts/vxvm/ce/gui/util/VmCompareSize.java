package vrts.vxvm.ce.gui.util;

import java.util.Comparator;

import vrts.onegui.vm.util.VoConstants;

/**
 * Orders size texts, a number alone or followed by a unit ("10.00 GB"), by the size they stand for.
 */
public class VmCompareSize implements Comparator {

	private static final String[] UNITS = { "KB", "MB", "GB", "TB" };

	public int compare(Object o1, Object o2) {
		return Double.compare(size(o1), size(o2));
	}

	private static double size(Object value) {
		String[] parts = String.valueOf(value).trim().split("\\s+");
		double size = Double.parseDouble(parts[0]);
		for (int i = 0; parts.length > 1 && i < UNITS.length; i++) {
			if (parts[1].equals(VoConstants.guiLocalizedResource.getText(UNITS[i]))) {
				size *= Math.pow(1024, i + 1);
			}
		}
		return size;
	}
}
