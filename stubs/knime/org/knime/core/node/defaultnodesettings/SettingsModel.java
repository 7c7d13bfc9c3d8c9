// Stand-in for the KNIME API (see README): one setting, saved and loaded under its key; the
// dialog component bound to it is told of each change.
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

public abstract class SettingsModel {

    private final String key;
    private Object value;
    private boolean enabled = true;
    private Runnable listener = null;

    SettingsModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    Object getValue() {
        return value;
    }

    void setValue(Object value) {
        this.value = value;
        changed();
    }

    void setListener(Runnable listener) {
        this.listener = listener;
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        changed();
    }

    public void saveSettingsTo(NodeSettingsWO settings) {
        settings.put(key, value);
    }

    public void loadSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException {
        setValue(settings.get(key));
    }
}
