// Stand-in for the KNIME API (see README).
package org.knime.core.node.defaultnodesettings;

public class SettingsModelString extends SettingsModel {

    public SettingsModelString(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public String getStringValue() {
        return (String) getValue();
    }

    /**
     * Always notifies the bound component, even for an equal value, unlike KNIME, which notifies
     * only on change.
     */
    public void setStringValue(String value) {
        setValue(value);
    }
}
