// Stand-in for the KNIME API (see README).
package org.knime.core.node.defaultnodesettings;

public class SettingsModelBoolean extends SettingsModel {

    public SettingsModelBoolean(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public boolean getBooleanValue() {
        return (Boolean) getValue();
    }
}
