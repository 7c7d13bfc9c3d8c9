// Stand-in for the KNIME API (see README): a checkbox.
package org.knime.core.node.defaultnodesettings;

import javax.swing.JCheckBox;

/**
 * The box's state reaches the model only on save; KNIME's updates it on each click.
 */
public class DialogComponentBoolean extends DialogComponent {

    public DialogComponentBoolean(SettingsModelBoolean model, String label) {
        super(model, null, new JCheckBox(label));
    }

    @Override
    void showValue(Object value) {
        ((JCheckBox) field).setSelected((Boolean) value);
    }

    @Override
    Object enteredValue() {
        return ((JCheckBox) field).isSelected();
    }
}
