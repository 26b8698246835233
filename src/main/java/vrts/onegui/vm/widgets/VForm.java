package vrts.onegui.vm.widgets;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.util.VButtonIconLabel;
import vrts.common.util.VOrientation;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.util.VCleanup;
import vrts.onegui.vm.util.VFormTable;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VGuiUtil;
import vrts.onegui.vm.util.VUpdatePreferences;

/**
 * A VForm represents a base class for any dialog.  A VForm contains an
 * optional toolbar and any number of AWT-like components.  These components
 * need to be added to the layout manager independent of the form.
 * The base class provides a set of behaviors applicable to most dialogs.
 * This ensures a common look and feel.
 * 
 * @see VPanel 
 * @see VToolbar
 */
public abstract class VForm extends JPanel implements VCleanup, VUpdatePreferences
{
    /**
     * static. The table of all forms. 
     */
    private static final VFormTable formTable = new VFormTable();
    /**
     * protected. The toolbar displayed in this form.
     */
    protected VToolbar              toolbar = null;
    /**
     * true if the toolbar is being displayed.
     */
    boolean toolbarDisplayed = false;
    /**
     * The component in the center of this VForm
     * which is displayed by default.
     */
    Component content = null;
    /**
     * private. The border layout manager.
     */
    private BorderLayout layout = new BorderLayout(0, 0);

    
    /**
     * Public, constant.  Returns the table of all forms.
     * @return The table of all forms.
     */  
    public VFormTable getFormTable(){
        return formTable;
    }

    /**
     * Constructor for internal use only.
     */  
    public VForm(){
        super();
        setLayout(layout);
        // Every form registers in the shared static table and stays referenced there until cleanup
        // removes it.
        formTable.addForm(this);
    }

    /**
     * Abstract. Any derived class need to provide a toolbar which is
     * displayed on the top of the form.  Child classes use this form.
     * @return VToolbar with icons of the form needs.
     */
    public abstract VToolbar createToolbar();

    /**
     * Public. Adds a toolbar to a form. If a toolbar was added previously,
     * it will not be added.
     * @param t  The toolbar to add.
     */
    public void addToolbar(VToolbar t){
        // t must not be null: it is stored and dereferenced before the check below.
        toolbar = t;
        String pos = toolbar.getOrientationLayoutPosition();

        // enforce layout alignment framework independant of user set orientation
        toolbar.setAlignment();
        
        // If a toolbar is already displayed, t becomes the field but is not added to the panel.
        if(toolbar != null && !toolbarDisplayed){
            add(t, pos);
            t.setParent(this);
            toolbarDisplayed = true;
        }
    }

    /**
     * Public. Removes a toolbar to a form.
     * @param t  The toolbar to remove.
     */
    public void removeToolbar(VToolbar t){
        // Whatever t is passed gets removed. The flag is the only record of display.
        if(toolbarDisplayed) {
            remove(t);
            toolbarDisplayed = false;
        }
    }

    /**
     * Public. Re-adds the toolbar at the position of its current orientation.
     */
    public void reorientToolbar( ){
        // Removing first clears the displayed flag, so the add re-inserts the toolbar at the
        // position of its current orientation.
        VToolbar tbar = toolbar;
        removeToolbar( tbar );
        addToolbar( tbar );
     }    

    private void doComponentLayout() {
        // Repacks the enclosing frame so its size follows the toolbar change. Without a frame
        // nothing happens, and a non-JFrame only logs a warning.
        final Component parent = VGuiUtil.getVFrameParent( this );     
        if ( parent == null )
            return;
        if ( parent instanceof JFrame )
            ((JFrame)parent).pack();
        else
            VoBug.warn( "VForm: Can't pack" );
    }

    /**
     * Public. Allows the user to set the style of buttons
     * which are displayed in the toolbar.
     * @param mode  The type of button displayed with the toolbar.
     */
    public void setToolbarButtonDisplayMode(VButtonIconLabel mode){
        // The old toolbar must be removed while the flag is set. Otherwise the new one from
        // createToolbar would be skipped by addToolbar.
        removeToolbar(toolbar);
        toolbar.cleanup(); 
        toolbar = createToolbar();
        addToolbar(toolbar);
        doComponentLayout();
    }

    /**
     * Public. Allows the user set the position of the toolbar.
     * @param orientation  The orientation of the toolbar.
     */
    public void setToolbarPosition(VOrientation orientation){
        // Removed before reorienting so addToolbar places it at the new orientation's border
        // position.
        removeToolbar(toolbar);
        toolbar.setVOrientation(orientation);
        addToolbar(toolbar);
        updateUI();
        doComponentLayout();
    }

    /**
     * public. Allows the user to make the toolbar visible or hidden.
     * 
     * @param flag 
     *        {@code true} make the toolbar visible
     *        {@code false} make the toolbar hidden
     * @return the value of the "showToolbar" preference.
     */
    public boolean showToolbar(boolean flag){
        if(flag) {
            addToolbar(toolbar);
        } else {
            removeToolbar(toolbar);
        }
        toolbar.doLayout(); // make the layout take effect
        doComponentLayout(); // make the corresponding dialog repack
        // Returns the stored "showToolbar" preference, not flag. That entry must hold a Boolean or
        // the cast throws.
        return ((Boolean)VGuiGlobals.vup.get("showToolbar")).booleanValue();
    }

    /**
     * Public. Adds a component to the center of the form.  If you
     * want to use a different layout manager, then don't use
     * setComponent, but add each component independantly.
     * 
     * @param comp  The new component.
     */
    public void setComponent(Component comp){
        // content is remembered so cleanup can remove it and clean it up.
        content = comp;
        add(comp, "Center");
    }

    /**
     * Public. If for any reason a window needs to be
     * 'hidden', this function allows the form to clean up
     * as if the window were closing when dispose() is called.
     */
    public void cleanup() {
        if (VoBug.DEBUGFINALIZE)
            VoBug.finalize("Cleanup: " + getClass().getName() + "[" + getName() + "]");

        if (formTable != null)
        {
            formTable.removeForm(this);
        }
        // Only direct children are visited. Those implementing VCleanup are cleaned, except the
        // toolbar and content, which are cleaned below.
        for (int index = 0, count = getComponentCount(); index < count; index++)
        {
            Component comp = getComponent(index);
            if( comp instanceof VCleanup && comp != toolbar && comp != content )
                ((VCleanup)comp).cleanup();
        }

        if (toolbar != null)
        {
            removeToolbar(toolbar);
            toolbar.cleanup();
            toolbar = null;
        }
        
        if (content != null)
        {
            remove(content);
            // now the real stuff, if possible
            if( content instanceof VCleanup )
                ((VCleanup)content).cleanup();
            else
                if(VoBug.DEBUGFINALIZE) 
                    VoBug.finalize("VForm: couldn't cleanup 'content', not a VCleanup");
        }//content
        // Cleared so later calls skip content, as toolbar is set to null above.
        content = null;
    }

    public void updatePreferences(PreferenceEvent event)
    {
        // Forwards the event only to direct children that implement VUpdatePreferences.
        for (int i=0, n=getComponentCount(); i<n; i++)
        {
            Component comp = getComponent(i);

            if (comp instanceof VUpdatePreferences)
                ((VUpdatePreferences)comp).updatePreferences(event);
        }
    }
}
