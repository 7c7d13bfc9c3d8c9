/*
 * Builds the option pane for conformation generation on top of the common dialog: four switches
 * and, except on Windows, a process-count field. Each component gets its own settings model, keyed
 * by a MolConfGenNodeModel constant and given the same default the model uses, so the model reads
 * back under the same keys whatever this pane saves.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentNumberEdit;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelInteger;

public class MolConfGenNodeDialog extends IcmNodeCommonDialog {

    protected MolConfGenNodeDialog() {
     
        addDialogComponent(new DialogComponentBoolean(new SettingsModelBoolean(MolConfGenNodeModel.CfgSampleRings, 
        		false), "Sample Rings"));
        addDialogComponent(new DialogComponentBoolean(new SettingsModelBoolean(MolConfGenNodeModel.CfgSampleCisTrans, 
        		false), "Sample CisTrans"));
        addDialogComponent(new DialogComponentBoolean(new SettingsModelBoolean(MolConfGenNodeModel.CfgCartesian, 
        		false), "Cartesian Minimization"));
        addDialogComponent(new DialogComponentBoolean(new SettingsModelBoolean(MolConfGenNodeModel.CfgPyramid, 
        		false), "Sample pyramid nitrogen"));
        
        // No multi-process support on Windows
        if (!IcmNodeModel.isWindows()) 
        	addDialogComponent(new DialogComponentNumberEdit(new SettingsModelInteger(MolConfGenNodeModel.CfgNumProc, 1), 
                "Number of parallel processes"));

    }
    
}
