/*
 * Stand-in for the console's table customizer interface (host code, not part of this project).
 */
package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;

public interface ICustomize {

	/** Sets the columns and cells of a table view (an ObTableViewCustomizer) whose rows are like data. */
	void update(IData data, Object view);
}
