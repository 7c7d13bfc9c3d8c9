// Stand-in for the KNIME API (see README): a node's view, told when its model changed.
package org.knime.core.node;

public abstract class NodeView<T extends NodeModel> {

    private final T nodeModel;

    protected NodeView(T nodeModel) {
        this.nodeModel = nodeModel;
    }

    protected T getNodeModel() {
        return nodeModel;
    }

    /** Called by the host after the node ran. */
    public final void callModelChanged() {
        modelChanged();
    }

    protected abstract void modelChanged();

    protected abstract void onClose();

    protected abstract void onOpen();
}
