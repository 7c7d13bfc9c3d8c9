package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolAPFSuperimpose" Node.
 */
public class MolAPFSuperimposeNodeView extends NodeView<MolAPFSuperimposeNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link MolAPFSuperimposeNodeModel})
     */
    protected MolAPFSuperimposeNodeView(final MolAPFSuperimposeNodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onClose() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onOpen() {
    }
}
