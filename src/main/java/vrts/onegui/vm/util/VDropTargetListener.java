/*
 * Redeclares the standard AWT drop target callbacks under a VM interface type, adding no methods
 * of its own.
 */
package vrts.onegui.vm.util;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 *  An extension of DropTargetListener.
 */
public interface VDropTargetListener extends DropTargetListener {
	/**
	 * Implementers must provide all five callbacks.
	 */
	void dragEnter(DropTargetDragEvent dtde);
	void dragOver(DropTargetDragEvent dtde);
	void dragExit(DropTargetEvent dte);
	void drop(DropTargetDropEvent dtde);
	void dropActionChanged(DropTargetDragEvent dtde);
}
