package vrts.onegui.vm.util;

import java.util.Enumeration;
import java.util.Hashtable;

import vrts.common.ui.frame.VBaseFrame;
import vrts.common.util.VButtonIconLabel;
import vrts.common.util.VOrientation;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.widgets.VForm;

/**
 *  An object of this class holds a list of VForm objects.
 *  These are referenced by one to call methods on all of
 *  them, such as setToolbarButtonDisplayMode.  A VForm
 *  must add itself to this object to be on the list.
 */
public class VFormTable {
    
    /**
     * Each form is both key and value, so adding a form already present keeps a single entry.
     * Hashtable rejects a null form.
     */
    private Hashtable ht = new Hashtable();

    public void addForm(VForm b) {
	ht.put(b, b);
    }

    public void removeForm(VForm b) {
	ht.remove(b);
    }

    public int getNumForms() {
	return ht.size();
    }

    public void setAllToolbarButtonDisplayModes(VButtonIconLabel b) {
	// Hashtable enumeration order is unspecified, so forms are updated in no particular order.
	Enumeration en = ht.keys();
	while (en.hasMoreElements()) {
	    VForm form = (VForm) en.nextElement();
	    form.setToolbarButtonDisplayMode(b);
	}
    }

    public void setAllToolbarPositions(VOrientation p) {
	Enumeration en = ht.keys();
	while (en.hasMoreElements()) {
	    VForm form = (VForm) en.nextElement();
	    form.setToolbarPosition(p);
	}
    }

    public void showAllToolbars(boolean val) {
	Enumeration en = ht.keys();
	VForm form;
	while (en.hasMoreElements()) {
	    form = (VForm) en.nextElement();
	    // Repaint after toggling so the change becomes visible.
	    form.showToolbar(val);
	    form.repaint();
	}
    }

    public void paintAllForms() {
	Enumeration en = ht.keys();
	VForm form;
	VBaseFrame frame;
	while (en.hasMoreElements()) {
            form = (VForm) en.nextElement();
            // Invalidate then validate makes the enclosing frame lay out again; the form itself is
            // not repainted here.
            frame = VGuiUtil.getVFrameParent(form);
	    frame.invalidate();
	    frame.validate();	
        }
    }

    public void printAllForms() {
	VoBug.test("****number of forms: " + ht.size());
	Enumeration en = ht.keys();
	VForm form;
	while (en.hasMoreElements()) {
	    form = (VForm) en.nextElement();
	    VoBug.test("****frame: " + form);
	}
    }

}
