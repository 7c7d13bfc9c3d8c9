/*
 * Factory for the script node: it creates an IcmScriptNodeModel, which inherits one optional input
 * and one optional output port, one IcmScriptNodeView and an IcmScriptNodeDialog, so the script
 * path and arguments can be set before execution.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "IcmScript" Node.
 */
public class IcmScriptNodeFactory 
        extends NodeFactory<IcmScriptNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public IcmScriptNodeModel createNodeModel() {
        return new IcmScriptNodeModel();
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
    public NodeView<IcmScriptNodeModel> createNodeView(final int viewIndex,
            final IcmScriptNodeModel nodeModel) {
        return new IcmScriptNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        // True so the framework asks createNodeDialogPane for the script settings pane.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new IcmScriptNodeDialog();
    }

}
