package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolIcmDock" Node.
 * Node Dock ligands
 *
 */
public class MolIcmDockNodeView extends NodeView<MolIcmDockNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>MolIcmDockNodeModel</code>)
     */
    protected MolIcmDockNodeView(final MolIcmDockNodeModel nodeModel) {
        // This view shows nothing. modelChanged only asserts that the model is present, and only
        // with assertions enabled.
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {

        MolIcmDockNodeModel nodeModel =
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
