/*
 * Factory for the superimposition node: it creates a MolAPFSuperimposeNodeModel, whose ports are
 * required rather than optional, one MolAPFSuperimposeNodeView and a MolAPFSuperimposeNodeDialog
 * for the template file and sampling options.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "MolAPFSuperimpose" Node.
 */
public class MolAPFSuperimposeNodeFactory 
        extends NodeFactory<MolAPFSuperimposeNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MolAPFSuperimposeNodeModel createNodeModel() {
        return new MolAPFSuperimposeNodeModel();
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
    public NodeView<MolAPFSuperimposeNodeModel> createNodeView(final int viewIndex,
            final MolAPFSuperimposeNodeModel nodeModel) {
        return new MolAPFSuperimposeNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        // True so the template path can be set; the model's configure throws while that path is
        // empty.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new MolAPFSuperimposeNodeDialog();
    }

}
