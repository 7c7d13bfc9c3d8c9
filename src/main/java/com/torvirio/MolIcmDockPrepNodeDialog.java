/*
 * Builds the receptor-preparation pane directly on the default settings pane, not on the common
 * dialog the other nodes use. Its four components take their keys and defaults from
 * MolIcmDockPrepNodeModel, so the model reads back what the pane saves: a receptor file or code,
 * an optional ligand name, the box margin and a water switch.
 */
package com.torvirio;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.DialogComponentNumber;
import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDouble;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * <code>NodeDialog</code> for the "MolIcmDockPrep" Node.
 * Prepare docking receptor
 *
 */
public class MolIcmDockPrepNodeDialog 
    extends DefaultNodeSettingsPane {

    /**
     * New pane for configuring the docking receptor preparation.
     */
    protected MolIcmDockPrepNodeDialog() {
        
        // PDB_code is the chooser's history id. The single pipe-separated string forms one filter
        // that accepts any of the three extensions, and the border title says a typed code is
        // accepted in the same field.
        DialogComponentFileChooser dc = 
        		new DialogComponentFileChooser(
        				new SettingsModelString(
        						MolIcmDockPrepNodeModel.CfgPdb, ""),
        							"PDB_code",
        						    new String[]{".pdb|.ent|.ob"});
        												
        dc.setBorderTitle("Select file with a receptor or type PDB code:");
        addDialogComponent(dc);
        
        // If this is left empty, the model passes no ligand argument to the script.
        addDialogComponent(new DialogComponentString(
                new SettingsModelString(
                		MolIcmDockPrepNodeModel.CfgLigand, ""),
                		"Ligand Name (Empty - auto mode)"));
        
        // Starts at 1.5 and moves in steps of 0.1, the same default the model uses.
        addDialogComponent(new DialogComponentNumber(
                new SettingsModelDouble(
                		MolIcmDockPrepNodeModel.CfgBoxMargin, 1.5), 
                		"Box Margin", /*step*/ 0.1));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(
                		MolIcmDockPrepNodeModel.CfgKeepWater, false),
                		"Keep Water"));
        
    }
}
