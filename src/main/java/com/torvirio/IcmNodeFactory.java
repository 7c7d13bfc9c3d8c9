/*
 * Factory for the plain ICM node: it builds an IcmNodeModel, whose constructor gives one optional
 * input and one optional output table port, and one IcmNodeView, and it offers no settings dialog.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "Icm" Node.
 */
public class IcmNodeFactory 
        extends NodeFactory<IcmNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public IcmNodeModel createNodeModel() {
        return new IcmNodeModel();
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
    public NodeView<IcmNodeModel> createNodeView(final int viewIndex,
            final IcmNodeModel nodeModel) {
        return new IcmNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        // Matches hasDialog returning false: no pane is built.
        return null;
    }

}
