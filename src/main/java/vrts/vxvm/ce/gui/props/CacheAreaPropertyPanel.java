/*
 * Read-only property page for one cache area: an icon and name heading, a separator, then rows for
 * state, size and whether the area is the default. The constructor stores the area and builds the
 * UI at once, so the area must be non-null when the panel is created. onConfirm does nothing, so
 * this page never writes changes back. getTitle reads a resource key, and getComponent returns the
 * panel itself.
 */
package vrts.vxvm.ce.gui.props;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.onegui.vm.widgets.VSeparator;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.CacheArea;

public class CacheAreaPropertyPanel extends VPanel implements IPropertyPage {
    private static final long serialVersionUID = 1L;
    /**
     * Set by the constructor before buildUI reads the area's name, state, size and default flag.
     */
    private CacheArea cacheArea = null;

    /**
     * Constructor for the CacheAreaPropertyPanel object
     *
     * @param caProp      CacheArea object
     */
    public CacheAreaPropertyPanel(CacheArea caProp ){
        cacheArea = caProp;
        buildUI();
    }
    /**
     * Build User Interface
     */
    private void buildUI() {
        VContentPanel  contentPanel = new VContentPanel();
        this.setLayout(new GridBagLayout());
        // Create UI elements
        ImageIcon icon = VxVmImages.CACHE_AREA_LARGE ;
        VLabel diskLabel = new VLabel(null, icon, SwingConstants.LEFT);
        VLabel txtCAName = new VLabel(cacheArea.getName());
        VLabel txtState = new VLabel(cacheArea.getState());
        // The size combo receives the raw size as a decimal string together with the block size of
        // the area's data. Editing is turned off and unit conversion on, so the user can view the
        // value in other units but cannot change it.
        int blockSize = VxVmCommon.getBlockSize(cacheArea.getIData());
        VDecIntTextCombo cacheSize = new VDecIntTextCombo(new Long(cacheArea.getSize()).toString(), 8, 0, 5);
        cacheSize.setBlockSize(blockSize);
        cacheSize.enableEdit(false);
        cacheSize.enableConversion(true);
        // isDefault() true shows the literal text "Yes"; otherwise "No" is shown.
        String isDefault = "No";
        if (cacheArea.isDefault()){
            isDefault = "Yes";
        }
        VLabel txtIsDefault = new VLabel (isDefault);
        VSeparator separator = new VSeparator();
        // Row 0 holds the icon and name side by side. The separator spans both columns in row 1,
        // and the captions fill rows 2 to 4.
        contentPanel.add(diskLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0));
        contentPanel.add( txtCAName, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0));
        contentPanel.placeComponent(separator, 0, 1, 2, 1);
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText("CACHE_AREA_STATE_ID"), txtState, 0, 2, 1, 1, new Insets(6, 0, 6, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText("CACHE_AREA_SIZE_ID"), cacheSize, 0, 3, 1, 1, new Insets(0, 0, 6, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText("CACHE_AREA_DEFAULT_ID"), txtIsDefault, 0, 4, 1, 1, new Insets(0, 0, 6, 0));
        // The whole content panel sits in this panel's GridBagLayout with a 10-pixel margin on
        // every side, anchored to the top left.
        this.add(contentPanel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    }
    /**
     * No field on this page is editable, so there is nothing to apply when the page is confirmed.
     */
    public void onConfirm() {
    }
    /**
     * Return Localisation specific Title for property page
     *
     * @return    The title value
     */
    public String getTitle() {
        return VxVmCommon.resource.getText("CacheAreaPropertyPanel_TITLE");
    }
    /**
     * Return components for property page
     *
     * @return    The component value
     */
    public JComponent getComponent() {
        return this;
    }
}
