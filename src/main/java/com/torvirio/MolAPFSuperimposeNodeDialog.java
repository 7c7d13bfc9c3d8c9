/*
 * Settings pane for the superimposition node: under the inherited binary output checkbox it adds a
 * template file chooser and five checkboxes. Each component is bound to a key constant of
 * MolAPFSuperimposeNodeModel, so its value lands in the matching model setting that getExtraArgs
 * turns into command-line arguments.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * <code>NodeDialog</code> for the "MolAPFSuperimpose" Node.
 */
public class MolAPFSuperimposeNodeDialog extends IcmNodeCommonDialog {

    protected MolAPFSuperimposeNodeDialog() {
        super();
        
        
        // The key must equal MolAPFSuperimposeNodeModel.CfgPathTemplateFile. The model's configure
        // rejects an empty template path.
        DialogComponentFileChooser dc = new DialogComponentFileChooser(
            new SettingsModelString(MolAPFSuperimposeNodeModel.CfgPathTemplateFile, ""),
            "TemplateFilePath", ".mol|.sdf|.ob");
        dc.setBorderTitle("Template File:");
        
        addDialogComponent(dc);
        
        // Checkboxes in the order the model appends their flags: CfgSampleRings -r,
        // CfgSampleCisTrans -d, CfgReportAPFScore -s, CfgMultiplePoses -m, CfgSampleTautomers -t;
        // all default to false like the model's settings, so an unchanged box adds no flag.
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(MolAPFSuperimposeNodeModel.CfgSampleRings, false), 
                MolAPFSuperimposeNodeModel.CfgSampleRings));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(MolAPFSuperimposeNodeModel.CfgSampleCisTrans, false), 
                MolAPFSuperimposeNodeModel.CfgSampleCisTrans));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(MolAPFSuperimposeNodeModel.CfgReportAPFScore, false), 
                MolAPFSuperimposeNodeModel.CfgReportAPFScore));

        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(MolAPFSuperimposeNodeModel.CfgMultiplePoses, false), 
                MolAPFSuperimposeNodeModel.CfgMultiplePoses));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(MolAPFSuperimposeNodeModel.CfgSampleTautomers, false), 
                MolAPFSuperimposeNodeModel.CfgSampleTautomers));
        
    }
}
