package vrts.vxvm.ce.gui.widgets;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import vrts.onegui.vm.util.VoConstants;
import vrts.onegui.vm.widgets.VAbstractScrollPanePanel;

/**
 * Two-list picker: objects move between the available list (list 1, left) and the selected list
 * (list 2, right); an object is in one of them at a time. Lists show the objects' toString.
 */
public class List2ListPanel extends VAbstractScrollPanePanel {

	private static final long serialVersionUID = 1L;

	/** A list of objects that can be read and changed as a whole. */
	public static class ObjectList extends JList {

		private static final long serialVersionUID = 1L;
		private final DefaultListModel model = new DefaultListModel();

		ObjectList() {
			setModel(model);
		}

		public Vector getAllObjects() {
			return new Vector(Arrays.asList(model.toArray()));
		}

		Vector getSelectedObjects() {
			return new Vector(Arrays.asList(getSelectedValues()));
		}

		void addObjects(Vector objects) {
			for (Object o : objects) {
				if (!model.contains(o)) {
					model.addElement(o);
				}
			}
		}

		public void removeObjects(Vector objects) {
			for (Object o : objects) {
				model.removeElement(o);
			}
		}
	}

	private final ObjectList list1 = new ObjectList();
	private final ObjectList list2 = new ObjectList();

	public List2ListPanel() {
		leftPane = list1;
		rightPane = list2;
		create(VoConstants.guiLocalizedResource.getText("List2ListPanel_ADD"),
				VoConstants.guiLocalizedResource.getText("List2ListPanel_ADDALL"),
				VoConstants.guiLocalizedResource.getText("List2ListPanel_REMOVE"),
				VoConstants.guiLocalizedResource.getText("List2ListPanel_REMOVEALL"));
	}

	public void addList1Objects(Vector objects) {
		list1.addObjects(objects);
	}

	/** Puts the objects in the selected list and takes them off the available one. */
	public void setSelectedList(Vector objects) {
		rightPaneAddObjects(objects);
	}

	public void removeList1Objects() {
		list1.removeObjects(list1.getAllObjects());
	}

	public void removeList2Objects() {
		list2.removeObjects(list2.getAllObjects());
	}

	public Vector getAllList2Objects() {
		return list2.getAllObjects();
	}

	public ObjectList getLeftPane() {
		return list1;
	}

	public ObjectList getRightPane() {
		return list2;
	}

	public void setList1Title(String title) {
		setLeftPaneTitle(title);
	}

	public void setList2Title(String title) {
		setRightPaneTitle(title);
	}

	public void setLeftPaneName(String name) {
		list1.getAccessibleContext().setAccessibleName(name);
	}

	public void setLeftPaneDescription(String description) {
		list1.getAccessibleContext().setAccessibleDescription(description);
	}

	public void setRightPaneName(String name) {
		list2.getAccessibleContext().setAccessibleName(name);
	}

	public void setRightPaneDescription(String description) {
		list2.getAccessibleContext().setAccessibleDescription(description);
	}

	protected Vector leftPaneGetSelectedObjects() {
		return list1.getSelectedObjects();
	}

	protected Vector leftPaneGetAllObjects() {
		return list1.getAllObjects();
	}

	protected Vector rightPaneGetSelectedObjects() {
		return list2.getSelectedObjects();
	}

	protected Vector rightPaneGetAllObjects() {
		return list2.getAllObjects();
	}

	protected void rightPaneAddObjects(Vector objects) {
		list2.addObjects(objects);
		list1.removeObjects(objects);
	}

	protected void rightPaneRemoveObjects(Vector objects) {
		list2.removeObjects(objects);
	}

	/** Objects handed back from the selected list return to the available one. */
	protected void leftPaneEnableObjects(Vector objects) {
		list1.addObjects(objects);
	}
}
