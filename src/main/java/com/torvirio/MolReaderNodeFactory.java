/*
 * Tells KNIME how to build the MolReader node: a new model per node, one view bound to that model,
 * and the dialog with the input-file chooser.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

public class MolReaderNodeFactory extends NodeFactory< MolReaderNodeModel > {

	@Override
	public MolReaderNodeModel createNodeModel() {
		return new MolReaderNodeModel();
	}

	@Override
	public int getNrNodeViews() {
		return 1;
	}

	@Override
	public NodeView< MolReaderNodeModel > createNodeView( final int viewIndex,
			final MolReaderNodeModel nodeModel ) {
		// viewIndex is ignored; since one view is declared, every call returns a new view over the
		// given model.
		return new MolReaderNodeView( nodeModel );
	}

	@Override
	public boolean hasDialog() {
		return true;
	}

	@Override
	public NodeDialogPane createNodeDialogPane() {
		return new MolReaderNodeDialog();
	}

}
