/*
 * Redeclares the standard AWT drag source callbacks under a VM interface type, adding no methods
 * of its own.
 */
package vrts.onegui.vm.util;

import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 *  An extension of DragSourceListener.
 */
public interface VDragSourceListener extends DragSourceListener {

	/**
	 * Implementers must provide all five callbacks.
	 */
	void dragEnter(DragSourceDragEvent dsde);
	void dragOver(DragSourceDragEvent dsde);
	void dragExit(DragSourceEvent dse);
	void dragDropEnd(DragSourceDropEvent dsde);
	void dropActionChanged(DragSourceDragEvent dsde);

}
