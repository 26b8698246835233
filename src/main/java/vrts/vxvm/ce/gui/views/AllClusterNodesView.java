package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every cluster node of a host's cluster.
 */
public class AllClusterNodesView extends ObjectTableView {

	public AllClusterNodesView(IData node) {
		super(node, "vrts_vxvm_clusternode", true);
	}
}
