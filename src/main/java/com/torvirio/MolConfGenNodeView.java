package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolConfGen" Node.
 * Generate conformations
 *
 */
public class MolConfGenNodeView extends NodeView<MolConfGenNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>MolConfGenNodeModel</code>)
     */
    protected MolConfGenNodeView(final MolConfGenNodeModel nodeModel) {
        // This view shows nothing. modelChanged only asserts that the model is present, which is
        // checked only when assertions are enabled.
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {

        MolConfGenNodeModel nodeModel =
            getNodeModel();
        assert nodeModel != null;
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
