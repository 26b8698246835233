/*
 * Redeclares the standard AWT drag gesture callback under a VM interface type.
 */
package vrts.onegui.vm.util;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/**
 *  An extension of DragGestureListener.
 */
public interface VDragGestureListener extends DragGestureListener {

	void dragGestureRecognized(DragGestureEvent dge);
}
