package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolReader" Node.
 *
 */
public class MolReaderNodeView extends NodeView< MolReaderNodeModel > {

	/**
	 * Creates a new view.
	 * 
	 * @param nodeModel
	 *            The model (class: <code>MolReaderNodeModel</code>)
	 */
	protected MolReaderNodeView(
			final MolReaderNodeModel nodeModel
		) {
		super( nodeModel );
	}

	@Override
	protected void modelChanged() {
		// Fetching the model and asserting it is the only work done; nothing is drawn.
		MolReaderNodeModel nodeModel = getNodeModel();
		assert nodeModel != null;
	}

	/**
	 * No resources are held, so opening and closing need no handling.
	 */
	@Override
	protected void onClose() {
	}

	@Override
	protected void onOpen() {
	}

}
