package com.torvirio;

import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NotConfigurableException;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentFileChooser;
import org.knime.core.node.defaultnodesettings.DialogComponentNumber;
import org.knime.core.node.defaultnodesettings.DialogComponentNumberEdit;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDouble;
import org.knime.core.node.defaultnodesettings.SettingsModelInteger;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.knime.core.node.port.PortObjectSpec;

/**
 * <code>NodeDialog</code> for the "MolIcmDock" Node.
 * Node Dock ligands
 *
 */
public class MolIcmDockNodeDialog 
    extends IcmNodeCommonDialog
{
	
	/**
	 * Recomputed on every dialog load from the current input specs.
	 */
	boolean haveRecInput_ = false;
    /**
     * Kept as a field so the file chooser can be enabled or disabled on each load.
     */
    SettingsModelString fileModel_ = null;

    // the project file chooser is disabled when the project comes from the second input port
    @Override
	public void loadAdditionalSettingsFrom(NodeSettingsRO settings, PortObjectSpec[] specs)
			throws NotConfigurableException {
    	// A null spec at index 1 counts the same as having no second port.
    	haveRecInput_ = specs.length > 1 && specs[1] != null;
    	fileModel_.setEnabled(!haveRecInput_);
	}

    /**
     * New dialog for the docking settings.
     */
    protected MolIcmDockNodeDialog() {
        
        // Created in the constructor, which runs before any loadAdditionalSettingsFrom call, so
        // that method can use it.
        fileModel_ = new SettingsModelString(
        		MolIcmDockNodeModel.CfgPathDockProject, "");
        
        // "TemplateFilePath" is the chooser's history id. Only ".tab" files are offered. While the
        // project comes from port 1 the model is disabled, and the empty path is saved unchecked.
        DialogComponentFileChooser dc = 
        		new DialogComponentFileChooserOptional(
        				fileModel_, 
        							"TemplateFilePath",
        							new String[]{".tab"});
        												
        dc.setBorderTitle("Docking Project:");
        addDialogComponent(dc);
        
        // The default 1.0 matches the model. The spinner moves in steps of 0.2.
        addDialogComponent(new DialogComponentNumber(
        		new SettingsModelDouble(
        				MolIcmDockNodeModel.CfgThorough, 1.0),
        				"Thoroughness", /*step*/0.2));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(
                		MolIcmDockNodeModel.CfgEvalAllStack, false),
                		"Evaluate All Stack Conformations"));
        
        // Defaults to true, both here and in the model. The two must stay in step.
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(
                		MolIcmDockNodeModel.CfgEvalNotStore, true),
                		"Evaluate Stack Conformations but not Store"));
        
        addDialogComponent(new DialogComponentNumberEdit(
        		new SettingsModelInteger(
        				MolIcmDockNodeModel.CfgMaxConf, 10),
        				"Max Conformation To Store"));
        
        addDialogComponent(new DialogComponentBoolean(
                new SettingsModelBoolean(
                		MolIcmDockNodeModel.CfgRigidDocking, false),
                		"Rigid Docking"));
        
        // No multi-process support on Windows
        if (!IcmNodeModel.isWindows()) 
        	addDialogComponent(new DialogComponentNumberEdit(
        		new SettingsModelInteger(
        				MolIcmDockNodeModel.CfgNumProc, 1),
        				"Number of Parallel Porcesses "));
    }
}
