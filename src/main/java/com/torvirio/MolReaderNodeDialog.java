/*
 * Builds the MolReader settings dialog: one file chooser, filtered to .mol and .sdf files, that
 * stores the chosen path under the same key the reader model loads.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

public class MolReaderNodeDialog extends IcmNodeCommonDialog
{
    protected MolReaderNodeDialog() 
    {
        DialogComponentFileChooser dc = new DialogComponentFileChooser( 
                new SettingsModelString( MolReaderNodeModel.CfgPathInputFile, "" ),
                "InputFilePath",
                new String[]{ ".mol|.sdf" });
        dc.setBorderTitle( "Input File:" );
        addDialogComponent( dc );
    }
}
