// Stand-in for the KNIME API (see README): lays out dialog components one below the other, loads
// them from settings (a missing key keeps the default) and saves them.
package org.knime.core.node.defaultnodesettings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.NotConfigurableException;
import org.knime.core.node.port.PortObjectSpec;

public class DefaultNodeSettingsPane extends NodeDialogPane {

    private final List<DialogComponent> components = new ArrayList<>();

    public DefaultNodeSettingsPane() {
        getPanel().setLayout(new BoxLayout(getPanel(), BoxLayout.Y_AXIS));
    }

    public void addDialogComponent(DialogComponent component) {
        components.add(component);
        getPanel().add(component.getComponentPanel());
    }

    @Override
    public final void loadSettingsFrom(NodeSettingsRO settings, PortObjectSpec[] specs)
            throws NotConfigurableException {
        for (DialogComponent component : components) {
            try {
                component.getModel().loadSettingsFrom(settings);
            } catch (InvalidSettingsException e) {
                // not saved yet: the component keeps its default
            }
        }
        loadAdditionalSettingsFrom(settings, specs);
    }

    @Override
    public final void saveSettingsTo(NodeSettingsWO settings) throws InvalidSettingsException {
        for (DialogComponent component : components) {
            component.updateModel();
            component.validateSettingsBeforeSave();
            component.getModel().saveSettingsTo(settings);
        }
    }

    /** Called after the components are loaded, with the input ports' specs. */
    public void loadAdditionalSettingsFrom(NodeSettingsRO settings, PortObjectSpec[] specs)
            throws NotConfigurableException {
    }
}
