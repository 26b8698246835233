/*
 * Stand-in for the console's client extension entry point (host code, not part of this project).
 */
package vrts.ob.gui.extension;

public interface IClientExtension {

	ICommon getCommonHandler();
}
