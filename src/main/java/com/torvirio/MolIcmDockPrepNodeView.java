package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolIcmDockPrep" Node.
 * Prepare docking receptor
 *
 */
public class MolIcmDockPrepNodeView 
    extends NodeView<MolIcmDockPrepNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>MolIcmDockPrepNodeModel</code>)
     */
    protected MolIcmDockPrepNodeView(final MolIcmDockPrepNodeModel nodeModel) {
        // This view shows nothing; all of its callbacks are empty.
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
