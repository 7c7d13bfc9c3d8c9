// Stand-in for the KNIME API (see README): a Swing field bound to its settings model. A change of
// the model's value or enabled state shows in the field; the entered value goes to the model when
// the dialog saves.
package org.knime.core.node.defaultnodesettings;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.knime.core.node.InvalidSettingsException;

public abstract class DialogComponent {

    private final SettingsModel model;
    final JComponent field;
    private final JPanel panel = new JPanel();

    DialogComponent(SettingsModel model, String label, JComponent field) {
        this.model = model;
        this.field = field;
        if (label != null) {
            panel.add(new JLabel(label));
        }
        panel.add(field);
        model.setListener(this::updateComponent);
        updateComponent();
    }

    public SettingsModel getModel() {
        return model;
    }

    public JPanel getComponentPanel() {
        return panel;
    }

    private void updateComponent() {
        showValue(model.getValue());
        field.setEnabled(model.isEnabled());
    }

    abstract void showValue(Object value);

    abstract Object enteredValue();

    void updateModel() {
        model.setValue(enteredValue());
    }

    /** Called before the model is saved; an exception keeps the dialog from saving. */
    protected void validateSettingsBeforeSave() throws InvalidSettingsException {
    }
}
