/*
 * Keeps one shared list of shutdown listeners: components register with add and remove, and
 * fireShutdownEvent calls shutdown on each one.
 */
package vrts.onegui.util;

import javax.swing.event.EventListenerList;

import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;

public class VDialogRegistry {
    
    private EventListenerList listenerList = null;
    private static VDialogRegistry dialogRegistry = null;
    
    private VDialogRegistry() {
        listenerList = new EventListenerList();
    }
    
    /**
     * The instance is created on first call and returned on every later call.
     */
    public static VDialogRegistry getDialogRegistry() {
        if (dialogRegistry == null)
            dialogRegistry = new VDialogRegistry();
        return dialogRegistry;
    }
    
    public synchronized void addShutdownListener( VShutdownListener listener ) {
        listenerList.add(VShutdownListener.class, listener );
    }
    
    public synchronized void removeShutdownListener( VShutdownListener listener ) {
        listenerList.remove(VShutdownListener.class, listener );
    }
    
    public void fireShutdownEvent(VShutdownEvent evt) { 
    	
    	Object[] eventListeners = listenerList.getListenerList();
        for (int i = 0; i < eventListeners.length; i++) { 
        	// The array alternates Class entries and listeners; this test skips the Class entries,
        	// so listeners are called in the order they were added.
        	if( VShutdownListener.class.isAssignableFrom(eventListeners[i].getClass()) ) {
        		( (VShutdownListener)eventListeners[i] ).shutdown( evt );
        	}
        }
    }

}
