// Stand-in for the KNIME API (see README).
package org.knime.core.node.defaultnodesettings;

public class SettingsModelInteger extends SettingsModel {

    public SettingsModelInteger(String key, int defaultValue) {
        super(key, defaultValue);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }
}
