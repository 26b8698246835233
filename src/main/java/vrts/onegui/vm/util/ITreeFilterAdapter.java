package vrts.onegui.vm.util;

import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import vrts.ob.ci.dom.IData;
import vrts.util.VISISCommon;
import vrts.util.objects.VISISObject;

/**
 * A filtered tree model of ISIS objects.
 *
 */
public class ITreeFilterAdapter implements ITreeFilter {
	/**
	 * This is the model returned by the last createNodes call. Every variant returns the model it
	 * was given, so this is the one model built in the constructor. If a folder constructor gets
	 * an empty list, the loop never runs and this stays null.
	 */
	private DefaultTreeModel filteredTreeModel;

	/**
	 * Builds a tree of all child objects below a single object root.
	 *
	 * @param vo - single ISIS object.
	 */
	public ITreeFilterAdapter(VISISObject vo) {

		DisabledNode root = new DisabledNode(vo);
		DefaultTreeModel model = new DefaultTreeModel(root);
		filteredTreeModel = createNodes(model, root);
	}

	/**
	 * Builds a tree of one object type below a single object root.
	 *
	 * @param vo - single ISIS object.
	 * @param objectType - ISIS object type.
	 * @param recursive - fetch only children of the type instead of trimming the full tree.
	 */
	public ITreeFilterAdapter(VISISObject vo, String objectType, boolean recursive) {

		DisabledNode root = new DisabledNode(vo);
		DefaultTreeModel model = new DefaultTreeModel(root);
		filteredTreeModel = createNodes(model, root, objectType, recursive);
	}

	/**
	 * Builds trees of all child objects below a folder root.
	 *
	 * @param vVISISObject - List of VISISObjects
	 * @param folderName - name of folder to be used as root.
	 */
	public ITreeFilterAdapter(Vector vVISISObject, String folderName) {

		DisabledNode root = new DisabledNode(folderName);
		DefaultTreeModel model = new DefaultTreeModel(root);
		for (int i = 0; i < vVISISObject.size(); i++) {
			DisabledNode child = new DisabledNode((VISISObject) vVISISObject.elementAt(i));
			model.insertNodeInto(child, root, i);
			filteredTreeModel = createNodes(model, child);
		}
	}

	/**
	 * Builds trees below a folder root.
	 *
	 * @param vVISISObject - List of VISISObjects
	 * @param folderName - name of folder to be used as root.
	 * @param recursive - take the children from the given list instead of each object.
	 */
	public ITreeFilterAdapter(Vector vVISISObject, String folderName, boolean recursive) {

		DisabledNode root = new DisabledNode(folderName);
		DefaultTreeModel model = new DefaultTreeModel(root);
		for (int i = 0; i < vVISISObject.size(); i++) {
			DisabledNode disabledNode = new DisabledNode((VISISObject) vVISISObject.elementAt(i));

			model.insertNodeInto(disabledNode, root, i);
			if (recursive) {
				filteredTreeModel = createNodes(model, disabledNode, vVISISObject);
			} else {
				filteredTreeModel = createNodes(model, disabledNode);
			}
		}
	}

	/**
	 * Builds trees of one object type below a folder root.
	 *
	 * @param vVISISObject - List of VISISObjects
	 * @param folderName - name of folder to be used as root.
	 * @param objectType - ISIS object type.
	 * @param recursive - fetch only children of the type instead of trimming the full tree.
	 */
	public ITreeFilterAdapter(Vector vVISISObject, String folderName, String objectType, boolean recursive) {

		DisabledNode root = new DisabledNode(folderName);
		DefaultTreeModel model = new DefaultTreeModel(root);
		for (int i = 0; i < vVISISObject.size(); i++) {
			DisabledNode child = new DisabledNode((VISISObject) vVISISObject.elementAt(i));

			model.insertNodeInto(child, root, i);
			filteredTreeModel = createNodes(model, child, objectType, recursive);
		}
	}

	/**
	 * Builds a tree of several object types below a single object root.
	 *
	 * @param vo - single ISIS object.
	 * @param vObjectType - ISIS object types.
	 * @param recursive - fetch only children of the types instead of trimming the full tree.
	 */
	public ITreeFilterAdapter(VISISObject vo, Vector vObjectType, boolean recursive) {

		DisabledNode root = new DisabledNode(vo);
		DefaultTreeModel model = new DefaultTreeModel(root);
		filteredTreeModel = createNodes(model, root, vObjectType, recursive);
	}

	/**
	 * Builds trees of several object types below a folder root.
	 *
	 * @param vVISISObject - List of VISISObjects
	 * @param folderName - name of folder to be used as root.
	 * @param vObjectType - ISIS object types.
	 * @param recursive - fetch only children of the types instead of trimming the full tree.
	 */
	public ITreeFilterAdapter(Vector vVISISObject, String folderName, Vector vObjectType, boolean recursive) {

		DisabledNode root = new DisabledNode(folderName);
		DefaultTreeModel model = new DefaultTreeModel(root);
		for (int i = 0; i < vVISISObject.size(); i++) {
			DisabledNode child = new DisabledNode((VISISObject) vVISISObject.elementAt(i));

			model.insertNodeInto(child, root, i);
			filteredTreeModel = createNodes(model, child, vObjectType, recursive);
		}
	}

	/**
	 * Adds all child objects of the node to the model, recursively.
	 */
	private DefaultTreeModel createNodes(DefaultTreeModel model, DisabledNode node) {
		Vector children = null;
		// Children of type "VRTS_Object" are read, and the method recurses into each one, so the
		// whole subtree below the node is loaded.
		children = VISISCommon.getChildren(((VISISObject) node.getUserObject()).getIData(), "VRTS_Object");
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				if (children.elementAt(i) instanceof IData) {
					DisabledNode childNode = new DisabledNode(new VISISObject((IData) children.elementAt(i)));
					model.insertNodeInto(childNode, node, i);
					createNodes(model, childNode);
				}
			}
		}
		return model;
	}

	/**
	 * Adds the IData entries of a list as children of the node, each with its own child objects.
	 */
	private DefaultTreeModel createNodes(DefaultTreeModel model, DisabledNode node, Vector vVISISObject) {
		// A null list adds nothing. Entries that are not IData are skipped.
		if (vVISISObject != null) {
			for (int i = 0; i < vVISISObject.size(); i++) {
				if (vVISISObject.elementAt(i) instanceof IData) {
					DisabledNode childNode = new DisabledNode(new VISISObject((IData) vVISISObject.elementAt(i)));
					model.insertNodeInto(childNode, node, i);
					createNodes(model, childNode);
				}
			}
		}
		return model;
	}

	/**
	 * Constructs a filtered ITreeModel.
	 */
	private DefaultTreeModel createNodes(DefaultTreeModel model, DisabledNode node, String objectType, boolean recursive) {

		// In recursive mode only children of the type are asked for at each level, so a match
		// below a node of another type is never reached. Otherwise the full tree is built and then
		// trimmed.
		if (recursive) {
			Vector children = null;
			children = VISISCommon.getChildren(((VISISObject) node.getUserObject()).getIData(), objectType);
			if (children != null) {
				for (int i = 0; i < children.size(); i++) {
					DisabledNode childNode = new DisabledNode(new VISISObject((IData) children.elementAt(i)));
					model.insertNodeInto(childNode, node, i);
					createNodes(model, childNode, objectType, recursive);
				}
			}
			return model;
		}
		return filterObjects(createNodes(model, node), node, objectType);
	}

	/**
	 * Private method that "trims" all unnecessary nodes from tree model
	 */
	private DefaultTreeModel filterObjects(DefaultTreeModel model, DisabledNode node, String objectType) {

		// Children are filtered first, so a parent that lost all its children becomes a leaf and
		// is then checked itself.
		if (!(model.isLeaf(node))) {
			int childCount = model.getChildCount(node);
			for (int i = 0; i < childCount; i++) {
				model = filterObjects(model, (DisabledNode) model.getChild(node, i), objectType);
				// Removing a child shifts the later ones left, so i is stepped back to visit the
				// same index again. For example, with children A, B, C, removing A puts B at index
				// 0.
				if (childCount != model.getChildCount(node)) {
					childCount = model.getChildCount(node);
					i--;
				}
			}
		}

		if (model.isLeaf(node)) {
			// The root is never removed, even when its type does not match, so the model always
			// keeps a root.
			if (((DisabledNode) model.getRoot()) != node) {
				// Only leaves are removed. An inner node of another type stays as long as it has a
				// matching descendant.
				if (!((VISISObject) node.getUserObject()).getISISType().equals(objectType)) {
					model.removeNodeFromParent(node);
				}
			}
		}

		return model;
	}

	/**
	 * Constructs a filtered ITreeModel.
	 */
	private DefaultTreeModel createNodes(DefaultTreeModel model, DisabledNode node, Vector vObjectType, boolean recursive) {

		if (recursive) {
			Vector children = new Vector();

			for (int j = 0; j < vObjectType.size(); j++) {
				Vector typeChildren = VISISCommon.getChildren(((VISISObject) node.getUserObject()).getIData(),
						(String) vObjectType.elementAt(j));
				if (typeChildren != null) {
					children.addAll(typeChildren);
				}
			}
			if (children != null) {
				for (int i = 0; i < children.size(); i++) {
					DisabledNode childNode = new DisabledNode(new VISISObject((IData) children.elementAt(i)));
					model.insertNodeInto(childNode, node, i);
					createNodes(model, childNode, vObjectType, recursive);
				}
			}
			return model;
		}
		return filterObjects(createNodes(model, node), node, vObjectType);
	}

	/**
	 * Private method that "trims" all unnecessary nodes from tree model. All VISISObjects will have one method called getISISType()
	 * that determines the type. This type will be important checking filter.
	 */
	private DefaultTreeModel filterObjects(DefaultTreeModel model, DisabledNode node, Vector vObjectType) {

		if (!(model.isLeaf(node))) {
			int childCount = model.getChildCount(node);
			for (int i = 0; i < childCount; i++) {
				model = filterObjects(model, (DisabledNode) model.getChild(node, i), vObjectType);
				if (childCount != model.getChildCount(node)) {
					childCount = model.getChildCount(node);
					i--;
				}
			}
		}

		if (model.isLeaf(node)) {
			if (((DisabledNode) model.getRoot()) != node) {
				for (int i = 0; i < vObjectType.size(); i++) {
					// A leaf stays if its type equals any entry. When vObjectType is empty this
					// loop does not run, so nothing is removed.
					if (!multipleTypeChecking(((VISISObject) node.getUserObject()), vObjectType)) {
						model.removeNodeFromParent(node);
						break;
					}
				}
			}
		}
		return model;
	}

	/**
	 * Returns true if vo's type equals any entry of vType. The match uses String.equals, so it is
	 * exact and case-sensitive.
	 */
	private boolean multipleTypeChecking(VISISObject vo, Vector vType) {
		boolean status = false;

		for (int i = 0; i < vType.size(); i++) {
			if (vo.getISISType().equals((String) vType.elementAt(i))) {
				status = true;
			}
		}
		return status;
	}

	public TreeModel getTreeModel() {
		return filteredTreeModel;
	}
}
