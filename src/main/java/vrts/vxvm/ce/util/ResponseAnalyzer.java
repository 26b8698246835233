package vrts.vxvm.ce.util;

import java.util.Vector;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;

/**
 * Reads the answers of read-only operation requests.
 */
public class ResponseAnalyzer {

	/** The command lines a read-only request answered ("commands", one a line); empty when none. */
	public static Vector getCommands(OperationResponse response) {
		Vector commands = new Vector();
		Property p = response == null ? null : response.getPropertySet().getProperty("commands");
		if (p != null && p.getValue() != null) {
			for (String line : p.getValue().toString().split("\n")) {
				if (line.trim().length() > 0) {
					commands.add(line);
				}
			}
		}
		return commands;
	}
}
