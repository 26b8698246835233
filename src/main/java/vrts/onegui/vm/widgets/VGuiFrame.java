package vrts.onegui.vm.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Observable;
import java.util.Observer;

import vrts.common.preferences.VPreferences;
import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.preferences.event.PreferenceListener;
import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.onegui.vm.util.VCleanup;
import vrts.onegui.vm.util.VGuiUtil;
import vrts.onegui.vm.util.VReadOnlyMode;
import vrts.onegui.vm.util.VUpdatePreferences;
import vrts.onegui.vm.util.VoConstants;
import vrts.util.resource.VLocalizedResource;

/**
 * Base frame that follows the read-only mode, passes preference
 * changes to its contents and closes on shutdown events.
 */

public class VGuiFrame extends VBaseFrame implements Observer, VCleanup, PreferenceListener,
                                                          WindowListener, VShutdownListener

{

    private static final long serialVersionUID = 1L;
    /**
     * private, A reference to the parent of this VFrame (if any).
     */
    private Container parent = null;
    /**
     * private, The registry of Dialogs in this application.
     */
    private VDialogRegistry registry = null;
    /**
     * Initialized as a field so it is ready before buildFrame registers this frame as its
     * observer.
     */
    protected VReadOnlyMode rom = VReadOnlyMode.getReadOnlyMode();
    
    String baseTitle;

    /**
     * A private flag indicating whether we've been cleaned up or not.
     */
    private boolean cleaned = false;

    /**
     * Constructor.
     */
    public VGuiFrame() {
        super();
	baseTitle = "";
        buildFrame();
    }
    
    /**
     * Constructor.  
     */  
    public VGuiFrame(String title) { 
        super(title, null, false); 
         
	baseTitle = title;
	
        buildFrame();
    }

    /**
     * Constructor.  
     */  
    public VGuiFrame(Container baseContainer, boolean autoDelete) { 
        super(baseContainer, autoDelete); 
         
	baseTitle = "";
	
        buildFrame();
    }

    /**
     * Constructor.  
     */  
    public VGuiFrame(String title, Container baseContainer, boolean autoDelete) { 
        super(title, baseContainer, autoDelete); 
         
	baseTitle = title;
	
        buildFrame();
    }

    /**
     * Registers with read-only mode, preferences and the dialog registry. These keep the frame
     * reachable until cleanup unregisters it.
     */
    private void buildFrame() {

	// listen for changes in read-only mode
        rom.addObserver(this);
        
        VPreferences.addPreferenceListener(this);
        
        // m_parent comes from VBaseFrame. A Frame parent lends this frame its icon.
        parent = m_parent;
        if ( parent != null && parent instanceof Frame)
	    this.setIconImage( ((Frame)parent).getIconImage() );

        addWindowListener(this);
        //Add the registry of dialogs
        registry = VDialogRegistry.getDialogRegistry();
        //register itself
        registry.addShutdownListener(this);
    }

    /**
     * Public.  Centers a frame within the screen.
     */
    public void center() 
    {
        int baseX, baseY;
        int linedown = 0;
        Dimension d;

        // Worked example: a 1280x1024 screen and a 400x300 preferred size give the location
        // (640-200, 512-150) = (440, 362). The preferred size is used, not the actual size.
        d = getToolkit().getScreenSize();
        baseY = d.height;
        baseX = d.width/2;
        baseY = baseY/2;
        d = getPreferredSize();
        baseX -= d.width / 2;
        baseY -= d.height / 2;
        // linedown is always 0 here, so this shifts nothing.
        baseY -= linedown;
        setLocation(baseX, baseY);
    }//center()


    /**
     * Public.  Centers a frame on its parent, or on the screen
     * if it has no parent.
     */
    public void centerOnParent() {
        // Worked example: a parent at (100,50) sized 800x600 with a 400x300 frame gives
        // (100+400-200, 50+300-150) = (300, 200). A frame larger than its parent gets negative
        // offsets.
        if(parent == null) {
            center();
            return;
        }

        Point xy = parent.getLocation();
        Dimension d = parent.getSize();
        int baseY = d.height;
        int baseX = d.width/2;
        baseY = baseY/2;

        baseX = baseX + xy.x;
        baseY = baseY + xy.y;
        
        d = getPreferredSize();
        baseX -= d.width / 2;
        baseY -= d.height / 2;
        setLocation(baseX, baseY);
    }//centerOnParent()

    /**
     * Public. Will call centerOnParent() before showing the window.
     * 
     * @param flag
     *        {true:) show the window
     *        {false:} hide the window
     */
    public void setVisible(boolean flag) {
        // Every show re-centers, so a position set earlier is lost.
        if(flag) centerOnParent();
        super.setVisible(flag);
    }//setVisible()

    /**
     * Public. Called when someone calls notifyObservers.
     * 
     * @param o    The observerable object.
     * @param arg  Any additional arguments.
     */
    public void update(Observable o, Object arg) {
        // Read-only notifications must pass a Boolean arg or the cast throws. Any other observable
        // only causes a repaint.
        if ( o instanceof VReadOnlyMode ) {
	    adjustTitle( ((Boolean)arg).booleanValue() );
	}
        repaint();
    }
  
    public void preferenceChanged(PreferenceEvent event)
    {
        // Only direct children of the content pane receive the event.
        Container c = getContentPane();
        for (int i=0, n=c.getComponentCount(); i<n; i++)
        {
            Component comp = c.getComponent(i);

            if (comp instanceof VUpdatePreferences)
                ((VUpdatePreferences)comp).updatePreferences(event);
        }
    }

    public void preferenceAdded(PreferenceEvent event)
    { }

    public void preferenceRemoved(PreferenceEvent event)
    { }

    public void windowClosing(WindowEvent e)
    {
        // Closing the window hides and disposes it, and dispose runs cleanup.
        cleanupAndExit();
    }
    public void windowClosed(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    { 
    }
    
    public void windowIconified(WindowEvent e)
    { }

    public void windowDeiconified(WindowEvent e)
    { }

    public void windowActivated(WindowEvent e)
    { }

    public void windowDeactivated(WindowEvent e)
    { }

    protected void adjustTitle(boolean readOnly) {
	if ( readOnly ) {
	    // The localized read-only suffix is appended to baseTitle, so toggling never stacks
	    // suffixes.
	    super.setTitle( baseTitle + VoConstants.guiLocalizedResource.getText("READ_ONLY") );
	} else {
	    super.setTitle( baseTitle );
	}
    }

    public void setTitle( String title ) {
	// Must not run after cleanup, which sets rom to null.
	baseTitle = title;
	adjustTitle( rom.isReadOnly() );
    }

    /**
     * Public. Show an exception inside a message box
     * @param vr   resource class
     * @param e   Exception
     */
    public void showException(VLocalizedResource vr, Exception e) {
        showException(vr, getTitle(), e);
    }
        
    /**
     * Public. Show an exception inside a message box
     * @param vr   resource class
     * @param title   - message box title
     * @param e   Exception
     */
    public void showException(VLocalizedResource vr, String title, Exception e) {
        // The exception is logged and printed before the message box is shown.
        VoBug.fail( e.getMessage() );
        e.printStackTrace();
        VGuiUtil.displayException(this, vr, title, e);
    }
    
    // version of shutdown which just closes the dialog
    public void shutdown( VShutdownEvent e){
        cleanupAndExit();
    }
    
    /**
     * Reports the finalization when finalize debugging is enabled.
     */
    protected void finalize(){
        if (VoBug.DEBUGFINALIZE)
            VoBug.finalize("Finalize: " + this.getClass().getName() + "[" + getName() + "]");
    }//finalize()

    public void cleanupAndExit(){
        // Hiding with false skips re-centering.
        setVisible(false);
        dispose(); 
    }
    
    public void cleanup() {
    
        // Guards against repeated cleanup, since dispose always calls it and callers may too.
        if (cleaned)
            return;
        
        if (VoBug.DEBUGFINALIZE)
            VoBug.finalize("\tCleanup: " + this.getClass().getName());
        
        if (rom != null)
        {
            rom.deleteObserver(this);
            rom = null;
        }
        
        VPreferences.removePreferenceListener(this);
        
        if ( registry != null ) {
            registry.removeShutdownListener(this);
            registry = null;
        }
        
        cleaned = true;
    }//cleanup()

    /**
     * Public, Cleans up and closes the window. A parent VBaseFrame
     * without components is disposed as well.
     */
    public void dispose() 
    {
        // cleanup
        cleanup();

        if (VoBug.DEBUGFINALIZE)
            VoBug.finalize("Dispose(VFrame): " + this.getClass().getName() + "[" + getName() + "]");
        
        super.dispose();
        
        // A parent is disposed only when it is a VBaseFrame left with no components. It is
        // forgotten either way, so a second dispose skips this.
        if( parent != null && parent.getComponentCount() == 0 ) {
            if (VoBug.DEBUGTEST)
                VoBug.test("VFrame(dispose):: new Frame used as VFrame parent, dispose it");
            if( parent instanceof VBaseFrame )
                ((VBaseFrame)parent).dispose();
            parent = null;
        }
        parent = null;
    }//dispose()
}
