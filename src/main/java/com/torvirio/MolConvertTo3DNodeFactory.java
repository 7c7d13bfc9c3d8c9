/*
 * Wires the 3D-conversion node together for the framework: a fresh model, one view over it, and
 * the plain common dialog with no node-specific components added.
 */
package com.torvirio;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "MolConvertTo3D" Node.
 * Convert molecules to 3D
 *
 */
public class MolConvertTo3DNodeFactory 
        extends NodeFactory<MolConvertTo3DNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MolConvertTo3DNodeModel createNodeModel() {
        return new MolConvertTo3DNodeModel();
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
    public NodeView<MolConvertTo3DNodeModel> createNodeView(final int viewIndex,
            final MolConvertTo3DNodeModel nodeModel) {
        return new MolConvertTo3DNodeView(nodeModel);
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
        // The shared dialog class is used as is, so only the common components are offered for
        // this node.
        return new IcmNodeCommonDialog();
    }

}
