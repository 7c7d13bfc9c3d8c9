/*
 * Prepares a docking receptor project by running a script that takes no table input and produces a
 * non-molecule output. The receptor file or PDB code, the optional ligand name, the water switch
 * and the box margin become the script arguments. configure refuses to run while the receptor
 * field is empty. Only these four settings are saved and loaded, and nothing is kept in internals.
 */
package com.torvirio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDouble;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the model implementation of MolIcmDockPrep.
 * Prepare docking receptor
 *
 */
public class MolIcmDockPrepNodeModel extends IcmNodeModel {
      
    // keys for settings in configuration 
    static final String CfgPdb = "PDB code or file";
    static final String CfgLigand = "Ligand Name (Empty - auto mode)";
    static final String CfgBoxMargin = "Box Margin";
    static final String CfgKeepWater = "Keep Water";
    
    private SettingsModelString pdbCode_ =
        new SettingsModelString(CfgPdb, "");
    private SettingsModelString ligand_ =
        new SettingsModelString(CfgLigand, "");
    private SettingsModelDouble boxMargin_ =
        new SettingsModelDouble(CfgBoxMargin, 1.5);
    private SettingsModelBoolean keepWater_ =
        new SettingsModelBoolean(CfgKeepWater, false);

    /**
     * Constructor for the node model.
     */
    protected MolIcmDockPrepNodeModel() {
        // No input ports and one output port, so the receptor comes only from the settings.
        super(0, 1);
    }   
    
    @Override
	String getScriptPath() {
		return getIcmHome() + "_dockProjPrep";
	}
    
    @Override
	boolean isMolOutput() {
		return false;
	}
    
	@Override
	ArrayList<String> getExtraArgs() {
		
        ArrayList<String> args = new ArrayList<String>();
        
        // The receptor value is always the first argument and is passed unchanged, whether it is a
        // file path or a typed code.
        args.add(pdbCode_.getStringValue());
        if (ligand_.getStringValue().length() > 0)
        	args.add(String.format("ligand=%s", ligand_.getStringValue()));
        if (keepWater_.getBooleanValue()) {
        	args.add("-W");
        }
        // Locale.ROOT keeps a decimal point in every locale, and the margin is rounded to two
        // decimals: 1.5 gives margin=1.50 and 1.234 gives margin=1.23. With receptor 1abc, no
        // ligand and water kept, the list is [1abc, -W, margin=1.50].
        args.add(String.format(Locale.ROOT, "margin=%.2f", boxMargin_.getDoubleValue()));

		return args;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reset() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
            throws InvalidSettingsException {
        // Only the receptor field is checked. An empty ligand is allowed and simply drops the
        // ligand argument.
        if (pdbCode_.getStringValue().isEmpty()) {
            throw new InvalidSettingsException(
            		"PDB code or file is missing");
        }
            
        // The single output spec is left null, so the output's columns become known only after
        // execution.
        return new DataTableSpec[1];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {

        pdbCode_.saveSettingsTo(settings);
        ligand_.saveSettingsTo(settings);
        boxMargin_.saveSettingsTo(settings);
        keepWater_.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
    	
    	// All four keys must be present, because validateSettings accepts anything and a missing
    	// key surfaces here as an InvalidSettingsException.
    	pdbCode_.loadSettingsFrom(settings);
    	ligand_.loadSettingsFrom(settings);
        boxMargin_.loadSettingsFrom(settings);
        keepWater_.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {
    }
    
    @Override
    protected void loadInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }
    
    @Override
    protected void saveInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }


}
