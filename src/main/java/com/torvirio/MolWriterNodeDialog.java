/*
 * Builds the MolWriter settings dialog: a single file chooser under an "Output File:" border,
 * stored under the key the writer model loads, starting from output.sdf.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

public class MolWriterNodeDialog extends DefaultNodeSettingsPane
{
    protected MolWriterNodeDialog() 
    {
    	DialogComponentFileChooser dc = new DialogComponentFileChooserOptional(
                new SettingsModelString( MolWriterNodeModel.CfgPathOutputFile, "output.sdf" ),
                "OutputFilePath");        
        dc.setBorderTitle( "Output File:" );
        addDialogComponent( dc );
    }
}
