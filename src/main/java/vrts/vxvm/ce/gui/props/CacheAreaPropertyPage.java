package vrts.vxvm.ce.gui.props;

import java.util.Enumeration;

import vrts.ob.gui.core.Environment;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.isis.DefaultPropertyPage;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.vxvm.util.objects2.CacheArea;

/**
 * This is not a page itself. Its constructor rearranges the pages held by the supplied handler.
 */
public class CacheAreaPropertyPage {

    /**
     * Constructor for the CacheAreaPropertyPage object
     *
     * @param caProp      CacheArea object
     * @param prop        Property pages handler
     */
    public CacheAreaPropertyPage(CacheArea caProp, IPropertyPages prop ) {
        // If not debug mode , remove the default property pages
        if( !Environment.getDebug()) {
            // Outside debug mode every DefaultPropertyPage is removed. The cache area panel
            // inserted at index 0 below then comes first. In debug mode the defaults stay after
            // it.
            Enumeration props = prop.getPropertyPages();
            IPropertyPage pageToRemove = null;

            while( props.hasMoreElements()) {
                pageToRemove = ( IPropertyPage )props.nextElement();
                if( pageToRemove instanceof DefaultPropertyPage ) {
                    prop.removePropertyPage( pageToRemove );
                }
            }
        }

        // Insert cache area property page
        prop.insertPropertyPage( new CacheAreaPropertyPanel(caProp) , 0);
    }
}
