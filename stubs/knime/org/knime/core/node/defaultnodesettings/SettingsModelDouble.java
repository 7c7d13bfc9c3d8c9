// Stand-in for the KNIME API (see README).
package org.knime.core.node.defaultnodesettings;

public class SettingsModelDouble extends SettingsModel {

    public SettingsModelDouble(String key, double defaultValue) {
        super(key, defaultValue);
    }

    public double getDoubleValue() {
        return (Double) getValue();
    }
}
