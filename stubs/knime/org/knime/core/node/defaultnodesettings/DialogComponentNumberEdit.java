// Stand-in for the KNIME API (see README): a whole number field.
package org.knime.core.node.defaultnodesettings;

public class DialogComponentNumberEdit extends DialogComponentNumber {

    public DialogComponentNumberEdit(SettingsModelInteger model, String label) {
        super(model, label, 1);
    }
}
