/*
 * Tells KNIME how to build the MolWriter node: a new model per node, one view bound to that model,
 * and the dialog with the output-file chooser.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

public class MolWriterNodeFactory extends NodeFactory< MolWriterNodeModel > {

	@Override
	public MolWriterNodeModel createNodeModel() {
		return new MolWriterNodeModel();
	}

	@Override
	public int getNrNodeViews() {
		return 1;
	}

	@Override
	public NodeView< MolWriterNodeModel > createNodeView( final int viewIndex,
			final MolWriterNodeModel nodeModel ) {
		// viewIndex is ignored; since one view is declared, every call returns a new view over the
		// given model.
		return new MolWriterNodeView( nodeModel );
	}

	@Override
	public boolean hasDialog() {
		return true;
	}

	@Override
	public NodeDialogPane createNodeDialogPane() {
		return new MolWriterNodeDialog();
	}

}
