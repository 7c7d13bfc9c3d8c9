/*
 * Settings pane for the script node: below the inherited binary output checkbox it adds a chooser
 * for an .icm script file and five text fields, all bound to keys that IcmScriptNodeModel saves
 * and loads.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * <code>NodeDialog</code> for the "IcmScript" Node.
 */
public class IcmScriptNodeDialog extends IcmNodeCommonDialog {

    protected IcmScriptNodeDialog() {
        super();
        
        
        DialogComponentFileChooser dc = new DialogComponentFileChooser(
            new SettingsModelString(IcmScriptNodeModel.CfgPathScript, ""),
            "Icm Script Path", ".icm");
        dc.setBorderTitle("Icm Script Path:");
        
        addDialogComponent(dc);
        
        // Keys are built as in the model's constructor, "Script Argument1" to "Script Argument5",
        // so each field matches one model setting.
        for( int i=0; i < IcmScriptNodeModel.numScriptArgs; ++i ) {
            DialogComponentString arg = new DialogComponentString(
                new SettingsModelString(IcmScriptNodeModel.CfgScriptArgs + (i + 1)
                , ""), IcmScriptNodeModel.CfgScriptArgs + (i + 1) );
            addDialogComponent(arg);
        }        
    }
}
