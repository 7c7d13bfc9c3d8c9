// Stand-in for the KNIME API (see README): a node's dialog, a Swing panel.
package org.knime.core.node;

import javax.swing.JPanel;

import org.knime.core.node.port.PortObjectSpec;

public abstract class NodeDialogPane {

    private final JPanel panel = new JPanel();

    public JPanel getPanel() {
        return panel;
    }

    public abstract void loadSettingsFrom(NodeSettingsRO settings, PortObjectSpec[] specs)
            throws NotConfigurableException;

    public abstract void saveSettingsTo(NodeSettingsWO settings) throws InvalidSettingsException;
}
