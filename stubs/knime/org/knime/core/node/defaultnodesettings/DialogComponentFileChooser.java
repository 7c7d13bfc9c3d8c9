// Stand-in for the KNIME API (see README): a path field with a browse button; it refuses to save
// an empty path.
package org.knime.core.node.defaultnodesettings;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.knime.core.node.InvalidSettingsException;

public class DialogComponentFileChooser extends DialogComponentString {

    /**
     * historyID and validExtensions are ignored in this stub, so no path history is kept and the
     * chooser shows every file, whereas KNIME's component offers recent paths and filters by the
     * given extensions.
     */
    public DialogComponentFileChooser(SettingsModelString model, String historyID,
            String... validExtensions) {
        super(model, null);
        JTextField text = (JTextField) field;
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser(text.getText());
            if (chooser.showOpenDialog(browse) == JFileChooser.APPROVE_OPTION) {
                text.setText(chooser.getSelectedFile().getPath());
            }
        });
        browse.setEnabled(text.isEnabled());
        text.addPropertyChangeListener("enabled", e -> browse.setEnabled(text.isEnabled()));
        getComponentPanel().add(browse);
    }

    public void setBorderTitle(String title) {
        getComponentPanel().setBorder(BorderFactory.createTitledBorder(title));
    }

    @Override
    protected void validateSettingsBeforeSave() throws InvalidSettingsException {
        if (((SettingsModelString) getModel()).getStringValue().isEmpty()) {
            throw new InvalidSettingsException("Please choose a file");
        }
    }
}
