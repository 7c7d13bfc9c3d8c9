package com.torvirio;

import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "IcmScript" Node.
 */
public class IcmScriptNodeView extends NodeView<IcmScriptNodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link IcmScriptNodeModel})
     */
    protected IcmScriptNodeView(final IcmScriptNodeModel nodeModel) {
        // IcmScriptNodeFactory reports one view. This view draws nothing and ignores model
        // changes.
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
