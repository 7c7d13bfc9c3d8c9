package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "MolConvertTo3D" Node.
 * Convert molecules to 3D
 *
 */
public class MolConvertTo3DNodeView extends NodeView<MolConvertTo3DNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>MolConvertTo3DNodeModel</code>)
     */
    protected MolConvertTo3DNodeView(final MolConvertTo3DNodeModel nodeModel) {
        // This view shows nothing. modelChanged only asserts that the model is present, and only
        // with assertions enabled.
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {

        MolConvertTo3DNodeModel nodeModel =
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
