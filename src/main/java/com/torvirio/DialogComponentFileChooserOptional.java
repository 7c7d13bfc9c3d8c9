/*
 * File chooser dialog component that checks its path before saving only while its settings model
 * is enabled, so a disabled, optional path never stops the dialog from saving.
 */
package com.torvirio;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

public class DialogComponentFileChooserOptional extends DialogComponentFileChooser {

    DialogComponentFileChooserOptional(SettingsModelString stringModel, String historyID, String... validExtensions) {
        super(stringModel, historyID, validExtensions);
    }
    @Override
    protected void validateSettingsBeforeSave() throws InvalidSettingsException {

        if( getModel().isEnabled() ) {
            super.validateSettingsBeforeSave();
        }
    }
}
