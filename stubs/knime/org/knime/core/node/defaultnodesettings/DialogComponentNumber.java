// Stand-in for the KNIME API (see README): a spinner for a number setting.
package org.knime.core.node.defaultnodesettings;

import java.text.ParseException;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class DialogComponentNumber extends DialogComponent {

    public DialogComponentNumber(SettingsModel model, String label, Number stepSize) {
        super(model, label, new JSpinner(new SpinnerNumberModel((Number) model.getValue(), null, null, stepSize)));
    }

    @Override
    void showValue(Object value) {
        ((JSpinner) field).setValue(value);
    }

    @Override
    Object enteredValue() {
        try {
            ((JSpinner) field).commitEdit();
        } catch (ParseException e) {
            // Text that is no number is dropped; the last valid value stays.
        }
        return ((JSpinner) field).getValue();
    }
}
