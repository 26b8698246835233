/*
 * Builds a dialog that shows a volume's name read-only and lets the user either pick one of the
 * volume's cache areas or tick a box to use default caching. On OK it runs an operation that
 * enables caching on that volume. The constructor fills the combo and wires the checkbox so that
 * ticking it disables the combo. okAction calls doTask, which reads the checkbox and combo to set
 * up the operation, and closes the dialog only when the operation reports a zero result.
 */
package vrts.vxvm.ce.gui.voltasks;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.EnableCachingOnVolumeOperation;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmVolume;

public class VmEnableCachingDialog extends VmTaskDialog
{

    private static final long serialVersionUID = 1L;
    /**
     * The volume given to the constructor; doTask builds the caching operation from it and also
     * passes it as the only data volume.
     */
    private VmVolume          vol;
    private VLabel            lblCacheArea;
    private VoComboBox        cmbCacheArea;
    private VoCheckBox        chkDefaultCache;


    public VmEnableCachingDialog( VBaseFrame frame, VmVolume vol )
    {

        super( frame, false, "VmEnableCachingDialog_TITLE", vol );

        this.vol = vol;
        lblCacheArea = new VLabel( VxVmCommon.resource.getText( "VmEnableCachingDialog_CACHEAREA" ) );

        // Create a content panel
        VContentPanel vCont = new VContentPanel();

        String volumeName = vol.getName();

        VLabel lblVolName = new VLabel( VxVmCommon.resource.getText( "VmEnableCachingDialog_VOLNAME" ) );
        VoTextField txtVolName = vCont.placeCaption( lblVolName,
                                             0,
                                             0,
                                             1,
                                             0,
                                             25,
                                             volumeName,
                                             VGuiGlobals.insets_5_0_0_0 );
        txtVolName.setPreferredSize( new Dimension( 200, 23 ) );
        txtVolName.setEditable( false );
        lblVolName.getAccessibleContext().setAccessibleDescription( VxVmCommon.resource.getText( "VOLUME_NAME_DESCR" ) );
        lblVolName.setLabelFor( txtVolName );

        // Starts empty, so a volume without IData still gets an empty combo, and defaultCacheArea
        // stays null.
        Vector cacheAreas = new Vector();
        CacheArea defaultCacheArea = null;
        IData volumeData = vol.getIData();
        if ( volumeData != null )
        {
            cacheAreas = VmObjectFactory.getCacheAreas( volumeData );
            defaultCacheArea = VxVmCommon.getDefaultCacheArea( volumeData );
        }
        cmbCacheArea = new VoComboBox( cacheAreas, 1 );
        cmbCacheArea.setPreferredSize( new Dimension( 200, 25 ) );
        vCont.placeComboBoxCaption( lblCacheArea,
                                    cmbCacheArea,
                                    0,
                                    15,
                                    VGuiGlobals.insets_5_0_0_0 );
        lblCacheArea.getAccessibleContext().setAccessibleDescription( VxVmCommon.resource.getText( "CACHEAREA_NAME_DESCR" ) );
        lblCacheArea.setLabelFor( cmbCacheArea );

        chkDefaultCache = new VoCheckBox( VxVmCommon.resource.getText( "CHECK_USE_DEFAULT_CACHING" ) );
        MnemonicUtil.setMnemonicToControl( VxVmCommon.resource.getMnemonic( "CHECK_USE_DEFAULT_CACHING" ),
                                           chkDefaultCache );
        chkDefaultCache.getAccessibleContext().setAccessibleDescription( VxVmCommon.resource.getText( "CHECK_USE_DEFAULT_CACHING" ) );
        chkDefaultCache.setEnabled( true );

        chkDefaultCache.addChangeListener( new ChangeListener()
        {

            public void stateChanged( ChangeEvent ce )
            {
                // With no cache areas the listener returns early, so the combo stays disabled
                // whatever the checkbox state.
                if ( cmbCacheArea.getItemCount() == 0 )
                    return;
                if ( chkDefaultCache.isSelected() )
                {
                    cmbCacheArea.setEnabled( false );
                }
                else
                {
                    cmbCacheArea.setEnabled( true );
                }
            }
        } );

        // With an empty list the checkbox is preselected, so doTask skips setCacheArea and relies
        // on default caching.
        if ( cmbCacheArea.getItemCount() == 0 )
        {
            cmbCacheArea.setEnabled( false );
            chkDefaultCache.setSelected( true );
        }
        vCont.placeComponentCaption( "",
                                     chkDefaultCache,
                                     -1,
                                     25,
                                     -1,
                                     15,
                                     new Insets( 5, 0, -15, 0 ) );

        // With no default cache area the checkbox is disabled and frozen in its current state; if
        // the list was also empty, it stays ticked and cannot be cleared.
        if ( defaultCacheArea == null )
        {
            chkDefaultCache.setEnabled( false );
        }

        setVContentPanel( vCont );
        pack();
    }


    public final void helpAction( ActionEvent ae )
    {
        final String helpTopic = "EnableCachingOnVolumeDialog";
        showHelpDocument( helpTopic );
    } // helpAction


    /**
     * The wait cursor is shown only while doTask runs and is reset whether it succeeds or fails.
     * super.okAction, which closes the dialog, runs only on success, so a failed operation leaves
     * the dialog open for another try.
     */
    protected final void okAction( ActionEvent ae )
    {
        setWaitCursor( true );
        boolean status = doTask();
        if ( status )
            super.okAction( ae );
        setWaitCursor( false );
    }


    /****************************************************************************
     * enableCaching to volume
     ****************************************************************************/
    private boolean doTask()
    {
        try
        {
            EnableCachingOnVolumeOperation ec = new EnableCachingOnVolumeOperation( vol );

            // The operation takes its data volumes as a Vector, so the single volume is wrapped in
            // a one-element list.
            Vector vVolumes = new Vector();
            vVolumes.addElement( vol );
            ec.setDataVolume( vVolumes );

            // A cache area is set only when the checkbox is clear and the combo has a selection. A
            // null selection, as with an empty combo, leaves the area unset, the same as choosing
            // default caching.
            if ( !chkDefaultCache.isSelected() )
            {
                Object selectedArea = cmbCacheArea.getSelectedItem();
                if ( selectedArea != null )
                    ec.setCacheArea( ( ( CacheArea ) selectedArea ).getIData() );
            }

            OperationResponse response = ec.doOperation();

            // Any nonzero result counts as failure. For example, a result of 1 returns false and
            // okAction keeps the dialog open.
            if ( response.getResult() != 0 )
            {
                return false;
            }
            return true;
        }
        catch ( XError e )
        {
            // An XError is logged for diagnosis and reported as failure. No message is shown to
            // the user from this method.
            Bug.rmitchell( this, "Exception caught = " + e );
            Bug.log( e );
            return false;
        }
    }
}
