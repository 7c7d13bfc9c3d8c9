/*
 * Wires the receptor-preparation node together for the framework: a fresh model for each node, a
 * single view over that model, and its own settings pane.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "MolIcmDockPrep" Node.
 * Prepare docking receptor
 *
 */
public class MolIcmDockPrepNodeFactory 
        extends NodeFactory<MolIcmDockPrepNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MolIcmDockPrepNodeModel createNodeModel() {
        return new MolIcmDockPrepNodeModel();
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
    public NodeView<MolIcmDockPrepNodeModel> createNodeView(final int viewIndex,
            final MolIcmDockPrepNodeModel nodeModel) {
        return new MolIcmDockPrepNodeView(nodeModel);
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
        // This pane extends the default settings pane directly, so it carries none of the common
        // dialog's components.
        return new MolIcmDockPrepNodeDialog();
    }

}
