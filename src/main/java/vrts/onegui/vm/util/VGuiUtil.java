package vrts.onegui.vm.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.rmi.UnmarshalException;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import vrts.common.preferences.VHashMap;
import vrts.common.ui.frame.VBaseFrame;
import vrts.common.util.VException;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VScrollableErrorDialog;
import vrts.onegui.vm.menus.VoMenu;
import vrts.onegui.vm.menus.VoPopupMenu;
import vrts.util.resource.VLocalizedResource;

/**
 * Utility methods, for this package.
 *
 */
public final class VGuiUtil {

    /**
     * Pixel offsets used to cascade windows. moveLocation adds both to the location on every call,
     * and the dialog and frame placement methods add verticalIncrement once more when no previous
     * location is given.
     */
    private static int verticalIncrement   = 25;
    private static int horizontalIncrement = 20;
    /**
     * Cached result of getToolkitType. -1 means it has not been computed yet.
     */
    static int         _toolkitType        = -1;

    /**
     * Walks up from comp, comp itself included, and returns the first VBaseFrame found. If there
     * is none, failSafe decides between a new VBaseFrame and null, so a dialog can always be given
     * an owner. comp must not be null.
     */
    public static VBaseFrame getVFrameParent(Component comp,
            boolean failSafe) {
        Component parent = comp;
        if (parent instanceof VBaseFrame) {
            return (VBaseFrame) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof VBaseFrame) {
                return (VBaseFrame) parent;
            }
        }
        return (failSafe ? new VBaseFrame() : null);
    }

    public static VBaseFrame getVFrameParent(Component comp) {
        return getVFrameParent(comp, false);
    }

    /**
     * Same walk as getVFrameParent, but stops at any JFrame. The fail-safe value is still a new
     * VBaseFrame.
     */
    public static JFrame getJFrameParent(Component comp, boolean failSafe) {
        Component parent = comp;
        if (parent instanceof JFrame) {
            return (JFrame) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof JFrame) {
                return (JFrame) parent;
            }
        }
        return (failSafe ? new VBaseFrame() : null);
    }

    public static JFrame getJFrameParent(Component comp) {
        return getJFrameParent(comp, false);
    }

    /**
     * Returns comp or its nearest ancestor implementing VInfoAreaPopulater, or null when none
     * does.
     */
    public static VInfoAreaPopulater getInfoAreaPopulator(Component comp) {
        Component parent = comp;
        if (parent instanceof VInfoAreaPopulater) {
            return (VInfoAreaPopulater) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof VInfoAreaPopulater) {
                return (VInfoAreaPopulater) parent;
            }
        }
        return null;
    }

    /**
     * Returns comp or its nearest JRootPane ancestor, or null.
     */
    public static JRootPane getRootPaneParent(Component comp) {
        Component parent = comp;
        if (parent instanceof JRootPane) {
            return (JRootPane) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof JRootPane) {
                return (JRootPane) parent;
            }
        }
        return null;
    }

    /**
     * Returns comp or its nearest JTabbedPane ancestor, or null.
     */
    public static JTabbedPane getTabbedPaneParent(Component comp) {
        Component parent = comp;
        if (parent instanceof JTabbedPane) {
            return (JTabbedPane) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof JTabbedPane) {
                return (JTabbedPane) parent;
            }
        }
        return null;
    }

    /**
     * Get the top-level component from <code>Container co</code> which
     * intersects the point (<code>x</code>,<code>y</code>).
     */
    public static Component findTopComponentAt(Container co, int x, int y) {

        Component compAt;
        Container cp = co;
        int xx = x;
        int yy = y;
        // A container with no children is itself the deepest component at the point.
        int compCount = cp.getComponentCount();

        // if we reached a leaf node...
        if (compCount == 0) {
            return cp;
        }

        while (cp.getComponentCount() > 0) {
            // getComponentAt gives null outside the bounds and the container itself when no child
            // covers the point. Either case ends the descent at the current container.
            if ((compAt = cp.getComponentAt(xx,yy)) != null
                    && cp != compAt) {
                if (! (compAt instanceof Container) ) {
                    return compAt;
                } else {
                    cp = (Container)compAt;
                    // Child locations are relative to their parent, so the point is shifted into
                    // the child's space. For example, (50,40) over a child at (10,5) becomes
                    // (40,35).
                    Point pt = cp.getLocation();
                    // Adjust coordinates for descending relative parent
                    xx -= pt.x;
                    yy -= pt.y;
                }
            } else {
                return cp;
            }
        }

        // Should never get here, but gotta return something...
        return cp;
    }

    /**
     * Disposes all frames in the related frames list.
     */
    public static void disposeAllFrames(VBaseFrame frame) {

        // Each related frame is hidden, then disposed. The frame passed in is disposed only if it
        // appears in its own related list.
        Vector frames = frame.getRelatedFrames();
        int size = frames.size();
        for (int i=0; i < size; i++) {
            VBaseFrame f = (VBaseFrame) frames.elementAt(i);
            f.setVisible(false);
            f.dispose();
        }
    }

    /**
     * The new dialog needs to be located to the right and slightly lower than
     * the original dialog, unless their is no more room on the screen.
     * If either parameter is <code>null</code> or the old frame is not
     * showing, the point (0,0) is returned.
     * The new location can be updated in the <code>Point</code> parameter.
     * The last location given as the last parameter
     * will be the point of reference if it is not <code>null</code>, or
     * movedRight and moveDown will be added to the Point location's <code>x</code>
     * and <code>y</code> values.
     */
    public final static Point getDialogLocation(VBaseFrame oldFrame,
            VDialog newDialog, Point lastLoc) {

        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so both checks must come before it.
        if (oldFrame == null || newDialog == null)
            return new Point(0,0);
        if (!oldFrame.isShowing())
            return new Point(0,0);
        Point loc = oldFrame.getLocationOnScreen();
        // With no previous location, the first dialog lands one horizontalIncrement right and two
        // verticalIncrements down from the frame. A frame at (100,100) gives (120,150). A non-null
        // lastLoc is changed in place and returned, so passing it back cascades further.
        if (lastLoc == null) {
            lastLoc = loc;
            lastLoc.y += verticalIncrement;
        }
        return moveLocation(oldFrame, newDialog.getBounds(), lastLoc);
    }

    /**
     * Returns the location of the event, replaced by the amount the popup
     * would extend past the screen edge where it does not fit.
     */
    public static Point getDesiredPopupMenuLocation(MouseEvent e,
            VoPopupMenu popup) {
        return getDesiredAnyMenuLocation(e, popup);
    }

    /**
     * Returns the location of the event, replaced by the amount the menu
     * would extend past the screen edge where it does not fit.
     */
    public static Point getDesiredMenuLocation(MouseEvent e,
            VoMenu menu) {
        return getDesiredAnyMenuLocation(e, menu);
    }

    /**
     * The event's source must lie inside a JFrame, because the loop below climbs parents until it
     * reaches that frame.
     */
    private static Point getDesiredAnyMenuLocation(MouseEvent e,
            Component menuOrPopupMenu) {
        Point location = new Point(e.getPoint());

        Component menuOrPopupMenuSource = (Component)e.getSource();
        JFrame parentFrame = getJFrameParent(menuOrPopupMenuSource);

        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        Point lastloc = new Point();
        lastloc.x = 0;
        lastloc.y = 0;

        /*****
         Calculate the total offset of the menu's
         relative to the main frame.
         *****/
        while( menuOrPopupMenuSource != parentFrame) {
            Point menuLoc = menuOrPopupMenuSource.getLocation();
            lastloc.x += menuLoc.x;
            lastloc.y += menuLoc.y;
            menuOrPopupMenuSource = menuOrPopupMenuSource.getParent();
        }

        Point origMenuLoc = parentFrame.getLocation();
        Dimension d = menuOrPopupMenu.getPreferredSize();

        // When the menu would pass the screen bottom, y becomes the overflow as a positive amount.
        // For example, with screen height 768, frame y 100, offset 500 and menu height 200, the
        // sum is 800, so y = 32.
        if (origMenuLoc.y+d.height+lastloc.y > screenDim.height) {
            location.y = -(screenDim.height -
                    (origMenuLoc.y+d.height+lastloc.y));
        }
        if (origMenuLoc.x + d.width+lastloc.x > screenDim.width) {
            location.x = -(screenDim.width -
                    (origMenuLoc.x + d.width+lastloc.x));
        }
        return location;
    }

    /**
     * The new frame needs to be located to the right and slightly lower than
     * the original frame, unless their is no more room on the screen.
     * The new location can be updated in the <code>Point</code> parameter.
     * The last location given as the last parameter
     * will be the point of reference if it is not <code>null</code>, or
     * movedRight and moveDown will be added to the Point location's <code>x</code>
     * and <code>y</code> values.
     */
    public final static Point getFrameLocation(VBaseFrame oldFrame,
            VBaseFrame newFrame, Point lastLoc) {
        // Unlike getDialogLocation, there is no null or showing check, so oldFrame must be
        // showing.
        Point loc = oldFrame.getLocationOnScreen();
        if (lastLoc == null) {
            lastLoc = loc;
            lastLoc.y += verticalIncrement;
        }
        return moveLocation(oldFrame, newFrame.getBounds(), lastLoc);
    }

    /**
     * Shifts loc in place by both increments. Each axis whose window edge would pass the screen is
     * reset to 0 on its own. On a 1024-wide screen, x 900 becomes 920, and a 200-wide window (1120
     * > 1024) resets x to 0.
     */
    private static Point moveLocation(VBaseFrame vbf, Rectangle dialogSize, Point loc) {
        Dimension screenSize = vbf.getToolkit().getScreenSize();
        final int movedRight = horizontalIncrement;
        final int moveDown = verticalIncrement;
        loc.x += movedRight;
        loc.y += moveDown;
        if((loc.x + dialogSize.width) > screenSize.width)
            loc.x = 0;
        if((loc.y + dialogSize.height) > screenSize.height)
            loc.y = 0;
        return loc;
    }

    /**
     * Utility method to locate a VDialog's parent.
     */
    public static VDialog getVDialogParent(Component comp) {
        Component parent = comp;
        if (parent instanceof VDialog) {
            return (VDialog) parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof VDialog) {
                return (VDialog) parent;
            }
        }
        return null;
    }

    /**
     * Utility method to get the parent of a component. This is used when
     * determining the parent of a VDefaultButton.
     */
    public static Component getDefaultButtonParent(Component comp) {
        // Same search as getVDialogParent, but returned as a plain Component.
        Component parent = comp;
        if (parent instanceof VDialog) {
            return parent;
        }
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof VDialog) {
                return parent;
            }
        }
        return null;
    }

    /**
     * Utility method to get the VDialog or VBaseFrame parent of a comp. This is used
     * when determining the parent of a VCursor.
     */
    public static Component getCursorParent(Component comp) {
        Component parent = comp;
        // The search starts at comp's parent, so comp itself is never returned.
        while ((parent = parent.getParent()) != null) {
            if ((parent instanceof VDialog) || (parent instanceof VBaseFrame)) {
                return parent;
            }
        }
        return null;
    }

    /**
     * Utility method to get the JScrollPane parent of a comp, or the comp
     * itself if it is one.
     */
    public static JScrollPane getScrollPaneParent(Component comp) {
        Component parent = comp;
        if (parent instanceof JScrollPane) {
            return (JScrollPane) parent;
        }
        // When no ancestor matches, the loop ends with parent null, and null is returned.
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof JScrollPane) {
                return (JScrollPane) parent;
            }
        }
        return (JScrollPane) parent;
    }

    /**
     * Utility method to get the JSplitPane parent of a comp, or the comp
     * itself if it is one.
     */
    public static JSplitPane getSplitPaneParent(Component comp) {
        Component parent = comp;
        if (parent instanceof JSplitPane) {
            return (JSplitPane) parent;
        }
        // When no ancestor matches, the loop ends with parent null, and null is returned.
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof JSplitPane) {
                return (JSplitPane) parent;
            }
        }
        return (JSplitPane) parent;
    }

    /**
     * Flattens the tree depth first. Each container's descendants are listed before the container
     * itself. cont itself is not in the list.
     */
    public static Vector getComponentList(Container cont) {
        final int count = cont.getComponentCount();
        Vector list = new Vector();
        for (int i=0; i < count; i++) {
            Component c = cont.getComponent(i);
            if (c instanceof java.awt.Container) {
                if (!(c instanceof JDialog) || !(c instanceof JFrame)) {
                    Vector sublist = getComponentList((Container)c);
                    final int size = sublist.size();
                    for (int j=0; j < size; j++) {
                        list.addElement(sublist.elementAt(j));
                    }
                }
            }
            list.addElement(c);
        }
        return list;
    }

    /**
     * Keeps only buttons, text fields and check boxes, and each at most once. contains compares
     * with equals.
     */
    private static void addTabbedComponent(Vector list, Component c) {
        if ((c instanceof JButton) || (c instanceof JTextField) || (c instanceof JCheckBox)) {
            if (!list.contains(c)) {
                list.addElement(c);
            }
        }
    }

    /**
     * Same traversal order as getComponentList, filtered through addTabbedComponent, so duplicates
     * from nested lists are dropped.
     */
    public static Vector getTabbedComponentList(Container cont) {
        final int count = cont.getComponentCount();
        Vector list = new Vector();
        for (int i=0; i < count; i++) {
            Component c = cont.getComponent(i);
            if (c instanceof java.awt.Container) {
                if (!(c instanceof JDialog) || !(c instanceof JFrame)) {
                    Vector sublist = getTabbedComponentList((Container)c);
                    final int size = sublist.size();
                    for (int j=0; j < size; j++) {
                        addTabbedComponent(list, (Component)sublist.elementAt(j));
                    }
                }
            }
            addTabbedComponent(list, c);
        }
        return list;
    }

    /*********************************************************************************/
    /***-------------------- Exception Handling Utilities -----------------------***/
    /*********************************************************************************/

    /**
     * Utility method which displays a Missing Resource Exception.
     */
    public static void displayException(Component comp, String title,
            MissingResourceException e, String bundle) {
        StringBuffer msg = new StringBuffer();
        msg.append("Missing Resource: ");
        msg.append(bundle);
        msg.append("\n");
        msg.append(VoBug.getStackTrace(e));
        msg.append("\n");
        // failSafe is true, so the error dialog always has a VBaseFrame owner, even for a detached
        // comp.
        VBaseFrame frame = VGuiUtil.getVFrameParent(comp, true);
        new VScrollableErrorDialog(frame, title, msg.toString(), false).setVisible(true);
    }

    /**
     * Utility method which displays an exception in an error dialog. The
     * message depends on whether the exception is a VException, an
     * UnmarshalException or any other exception.
     */
    public static void displayException(Component comp, VLocalizedResource resb,
            String title, Exception e) {
        VBaseFrame frame = VGuiUtil.getVFrameParent(comp, true);
        if (e instanceof VException) {
            // A VException localizes its own message with resb. When that gives null, a generic
            // resource text is shown instead.
            String msg = ((VException) e).getMessage(resb);
            if (msg == null)
                msg = resb.getText("UNDEFINED_PROBLEM");
            new VScrollableErrorDialog(frame, title, msg, false).setVisible(true);
        } else if (e instanceof UnmarshalException) {
            StringBuffer msg = new StringBuffer();
            // Unlike the general branch, no newline separates the text from the stack trace.
            msg.append(resb.getText("UNMARSHALL_EXCEPTION"));
            msg.append(VoBug.getStackTrace(e));
            msg.append("\n");
            new VScrollableErrorDialog(frame, title, msg.toString(), false).setVisible(true);
        } else {
            StringBuffer msg = new StringBuffer();
            msg.append(resb.getText("UNEXPECTED_ERROR"));
            msg.append("\n");
            msg.append(VoBug.getStackTrace(e));
            msg.append("\n");
            new VScrollableErrorDialog(frame, title, msg.toString(), false).setVisible(true);
        }
    }

    /**
     * Resets every field to the value a new GridBagConstraints starts with. insets is assigned the
     * shared VGuiGlobals.emptyInsets object, so it must be replaced, never modified in place.
     */
    public static void clearGridBagConstraints(GridBagConstraints gbc) {
        gbc.gridx      = GridBagConstraints.RELATIVE;
        gbc.gridy      = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth  = 1;
        gbc.weightx    = 0.0;
        gbc.weighty    = 0.0;
        gbc.anchor     = GridBagConstraints.CENTER;
        gbc.fill       = GridBagConstraints.NONE;
        gbc.insets     = VGuiGlobals.emptyInsets;
        gbc.ipadx      = 0;
        gbc.ipady      = 0;
    }

    public static GridBagConstraints cloneGridBagConstraints(GridBagConstraints gbc) {
        return copyGridBagConstraints(gbc, new GridBagConstraints());
    }

    /**
     * The copy is shallow: src and dst share the same Insets object afterwards.
     */
    public static GridBagConstraints copyGridBagConstraints(GridBagConstraints src,
            GridBagConstraints dst) {
        dst.gridx      = src.gridx;
        dst.gridy      = src.gridy;
        dst.gridheight = src.gridheight;
        dst.gridwidth  = src.gridwidth;
        dst.weightx    = src.weightx;
        dst.weighty    = src.weighty;
        dst.anchor     = src.anchor;
        dst.fill       = src.fill;
        dst.insets     = src.insets;
        dst.ipadx      = src.ipadx;
        dst.ipady      = src.ipady;
        return dst;
    }
    /**
     * Gets current toolkit type: 0 for Windows, 1 for Motif, 2 for any other.
     */
    public static int getToolkitType() {
        // Computed once and cached. The match is a case-sensitive substring test on the toolkit's
        // class string, which begins with "class ".
        if (_toolkitType == -1) {
            String str = Toolkit.getDefaultToolkit().getClass().toString();
            if (str.indexOf("win") != -1) {
                _toolkitType = 0;
            } else if (str.indexOf("otif") != -1) {
                _toolkitType = 1;
            } else {
                _toolkitType = 2;
            }
        }

        return _toolkitType;
    }

    /**
     * dump all the keys in the VHashMap
     */
    public static void dumpPreferenceKeys(VHashMap map){
        // Every key must be a String, or the cast below throws ClassCastException.
        Enumeration keys = map.keys();

        System.out.println("Keys::");
        while (keys.hasMoreElements()) {
            System.out.println("\n\t"+(String)keys.nextElement());
        }
        System.out.println("\n");
    }

    /**
     * @return the largest width and height
     */
    public static Dimension getMaximumDimension(Dimension a, Dimension b) {
        // Each axis is compared on its own, so the result can mix the two inputs. (100,50) and
        // (80,70) give (100,70).
        int max_width = ((a.width > b.width) ? a.width : b.width);
        int max_height = ((a.height > b.height) ? a.height : b.height);
        return new Dimension(max_width,max_height);
    }
}
