/*
 * Supplies one shared system clipboard: the static accessor fetches it from the default AWT
 * toolkit and caches it, and the instance methods forward to that cached clipboard. The cache is
 * only filled by getVClipboard, so it must be called before any instance method.
 */
package vrts.onegui.vm.util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

public class VClipboard extends Clipboard {

    private static Clipboard clipboard = null;

    public VClipboard(String name) {
	super(name); // Required, but unused
    }

    /**
     *  Returns the System's clipboard to all VM classes
     */
    public static Clipboard getVClipboard() {
	// Only the first call asks the toolkit; later calls return the same cached clipboard.
	if(clipboard == null)
	    clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	return clipboard;
    }

    public String getName() {
	return clipboard.getName();	
    }
    
    public void setContents(Transferable contents, ClipboardOwner owner) {
	clipboard.setContents(contents, owner);	
    }

    public Transferable getContents(Object requestor) {
	return clipboard.getContents(requestor);	
    }


}
