package vrts.onegui.vm.util;

import javax.swing.tree.TreeModel;

/**
 * A tree of objects filtered by a rule.
 */
public interface ITreeFilter {

	TreeModel getTreeModel();
}
