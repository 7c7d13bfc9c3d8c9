/*
 * Wires the docking node together for the framework: a fresh model for each node, a single view
 * over that model, and the docking dialog.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "MolIcmDock" Node.
 * Node Dock ligands
 *
 */
public class MolIcmDockNodeFactory 
        extends NodeFactory<MolIcmDockNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MolIcmDockNodeModel createNodeModel() {
        return new MolIcmDockNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView<MolIcmDockNodeModel> createNodeView(final int viewIndex,
            final MolIcmDockNodeModel nodeModel) {
        return new MolIcmDockNodeView(nodeModel);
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
        // This dialog also watches the second input port and disables its project chooser while
        // the project arrives there.
        return new MolIcmDockNodeDialog();
    }

}
