// Stand-in for the KNIME API (see README): a text field.
package org.knime.core.node.defaultnodesettings;

import javax.swing.JTextField;

public class DialogComponentString extends DialogComponent {

    public DialogComponentString(SettingsModelString model, String label) {
        super(model, label, new JTextField(25));
    }

    @Override
    void showValue(Object value) {
        ((JTextField) field).setText((String) value);
    }

    @Override
    Object enteredValue() {
        return ((JTextField) field).getText();
    }
}
