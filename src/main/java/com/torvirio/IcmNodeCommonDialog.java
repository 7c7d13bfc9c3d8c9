/*
 * Base settings pane for the ICM nodes: it adds a checkbox stored under IcmNodeModel's "Binary
 * Output" key, which the model turns into the -R or -T flag.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;

public class IcmNodeCommonDialog extends DefaultNodeSettingsPane {

    protected IcmNodeCommonDialog() {
        super();
        addDialogComponent(new DialogComponentBoolean(new SettingsModelBoolean(
                IcmNodeModel.CfgBinOut, false), IcmNodeModel.CfgBinOut));
    }
}
