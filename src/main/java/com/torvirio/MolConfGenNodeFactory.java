/*
 * Wires the conformation-generation node together for the framework: a fresh model for each node,
 * a single view over that model, and the node-specific dialog.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "MolConfGen" Node.
 * Generate conformations
 *
 */
public class MolConfGenNodeFactory 
        extends NodeFactory<MolConfGenNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MolConfGenNodeModel createNodeModel() {
        return new MolConfGenNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        // Only one view is declared, so createNodeView ignores its index and builds the same view
        // every time.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView<MolConfGenNodeModel> createNodeView(final int viewIndex,
            final MolConfGenNodeModel nodeModel) {
        return new MolConfGenNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new MolConfGenNodeDialog();
    }

}
