package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolWriter" Node.
 *
 */
public class MolWriterNodeView extends NodeView< MolWriterNodeModel > {

	/**
	 * Creates a new view.
	 * 
	 * @param nodeModel
	 *            The model (class: <code>MolWriterNodeModel</code>)
	 */
	protected MolWriterNodeView(
			final MolWriterNodeModel nodeModel
		) {
		super( nodeModel );
	}

	@Override
	protected void modelChanged() {
		// Fetching the model and asserting it is the only work done; nothing is drawn.
		MolWriterNodeModel nodeModel = getNodeModel();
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
