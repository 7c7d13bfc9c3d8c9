package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Icm" Node.
 */
public class IcmNodeView extends NodeView<IcmNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link IcmNodeModel})
     */
    protected IcmNodeView(final IcmNodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {

        // This view shows nothing. modelChanged only asserts that the model is present.
        IcmNodeModel nodeModel = 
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
