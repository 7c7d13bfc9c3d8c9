/*
 * Runs ligand docking: the first input holds the molecules, and the docking project is either set
 * in the dialog or read at execution from a one-row second input. configure checks the input
 * columns. execute settles the project path and rejects an empty one before handing over to the
 * base class. getScriptPath and getExtraArgs describe the script call from the current settings,
 * and the project path also fixes the log file's directory.
 */
package com.torvirio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.knime.core.data.DataTableSpec;
import org.knime.core.data.StringValue;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDouble;
import org.knime.core.node.defaultnodesettings.SettingsModelInteger;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the model implementation of MolIcmDock.
 * Node Dock ligands
 *
 */
public class MolIcmDockNodeModel 
        extends IcmNodeModel {
      
    // keys for settings in configuration 
    static final String CfgPathDockProject = "Docking Project";
    /**
     * The dock dialog builds its settings models from these same constants. Changing a key's text
     * stops settings saved earlier from loading.
     */
    static final String CfgThorough = "Thoroughness";
    static final String CfgEvalAllStack = "Evaluate All Stack Conformations";
    static final String CfgStoreAltStack = "Store Alternative Stack Conformations";
    static final String CfgEvalNotStore = "Evaluate Stack Conformations but not Store";
    static final String CfgMaxConf = "Max Conformation To Store";
    static final String CfgNumProc = "Number of Parallel Porcesses ";
    static final String CfgRigidDocking = "Rigid Docking";
    
    /**
     * An empty path means the project has to arrive through the second input port by execution
     * time.
     */
    private SettingsModelString pathDockProject_ =
        new SettingsModelString(CfgPathDockProject, "");
    private SettingsModelDouble thorough_ =
        new SettingsModelDouble(CfgThorough, 1.0);
    private SettingsModelBoolean evalAllStack_ =
    		new SettingsModelBoolean(CfgEvalAllStack, false);
    private SettingsModelBoolean evalNotStore_ =
    		new SettingsModelBoolean(CfgEvalNotStore, true);
    private SettingsModelInteger numProc_ = new SettingsModelInteger(CfgNumProc, 1);
    private SettingsModelInteger maxConf_ = new SettingsModelInteger(CfgMaxConf, 10);
    private SettingsModelBoolean rigidDocking_ =
    		new SettingsModelBoolean(CfgRigidDocking, false);

    /**
     * Constructor for the node model.
     */
    protected MolIcmDockNodeModel() {
        super(IcmNodeModel.createPort(false, true), IcmNodeModel.createPort(true));
	}

	@Override
	String getScriptPath() {
		return getIcmHome() + "_dockScan";
	}
    
	@Override
	ArrayList<String> getExtraArgs() {
		
        ArrayList<String> args = new ArrayList<String>();
        
        // The project path is always the first argument, followed by the fixed input and output
        // entries.
        args.add(pathDockProject_.getStringValue());
        args.add("input=-");
        args.add("output=-");
		// jobs= is added only off Windows and only for counts above 1: a count of 4 gives jobs=4,
		// while 1 or less adds nothing.
		if (!IcmNodeModel.isWindows() && numProc_.getIntValue() > 1)
			args.add(String.format("jobs=%d", numProc_.getIntValue()));
		// Locale.ROOT keeps a decimal point whatever the default locale. %f prints six decimals,
		// so 1.0 becomes thorough=1.000000.
		args.add(String.format(Locale.ROOT, "thorough=%f", thorough_.getDoubleValue()));
		// The three switches map to -S (evaluate all stack conformations), -r (rigid docking) and
		// -E (evaluate without storing). Only -E is on by default.
		if (evalAllStack_.getBooleanValue())
			args.add("-S");
		if (rigidDocking_.getBooleanValue())
			args.add("-r");
		if (evalNotStore_.getBooleanValue())
			args.add("-E");
		// confs= is always passed and -a always ends the list. With default settings off Windows
		// and project p.tab, the list is [p.tab, input=-, output=-, thorough=1.000000, -E,
		// confs=10, -a].
		args.add(String.format("confs=%d", maxConf_.getIntValue()));
		
		args.add("-a");
		
		
		return args;
	}

	// the log file lives in the docking project's directory
	@Override
	String logFileName() {
		
		String s = pathDockProject_.getStringValue();
		// The last forward slash wins. A backslash is looked for only when the path has no forward
		// slash at all.
		int sep = s.lastIndexOf('/');
		if (sep == -1) 
			sep = s.lastIndexOf('\\');
		// A bare file name has no directory, so no log file is named: rec.tab gives null, while
		// /data/proj/rec.tab gives /data/proj/dock.ou.
		if (sep == -1) 
			return null;
		
		return s.substring(0, sep + 1) + "dock.ou";
	}


    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData,
            final ExecutionContext exec) throws Exception {
    	
		// A second input table with exactly one row overrides the configured path with its first
		// cell, trimmed. An empty table, or one with several rows, leaves the setting as it was.
		if (inData.length == 2 && inData[1] != null) {
			BufferedDataTable table = inData[1];
			if (table.getRowCount() == 1) {
				// This writes into the settings model itself, so the path stays after the run and
				// is the one logFileName and getExtraArgs see.
				pathDockProject_.setStringValue(table.iterator().next().getCell(0).toString().trim());
			}
		}
			
        // check the docking project selection
    	if (pathDockProject_.getStringValue().length() == 0) {
			// This check runs after the port override, so a path taken from the input table
			// satisfies it.
			throw new Exception("Docking project is not specified");
		}    		
		
        return super.execute(inData, exec);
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
        // The first input must be a single column of string-compatible cells, which carry the
        // molecules as SDF text.
        if (inSpecs[0].getNumColumns() != 1 ||
                !((inSpecs[0].getColumnSpec(0).getType().isCompatible(StringValue.class)))) {
            throw new InvalidSettingsException(
            		"Input table must contain single SDF column");
        }
        
        // Without a configured path, the second input must be present and hold a single
        // string-compatible column to supply the project. When a path is set, the second input is
        // not checked.
        if (pathDockProject_.getStringValue().isEmpty() && 
        		(inSpecs[1] == null ||
               inSpecs[1].getNumColumns() != 1 ||
               !inSpecs[1].getColumnSpec(0).getType().isCompatible(StringValue.class)) ) {
            throw new InvalidSettingsException(
            		"Receptor project is missing");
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

    	super.saveSettingsTo(settings);
    	numProc_.saveSettingsTo(settings);
    	
        pathDockProject_.saveSettingsTo(settings);
        thorough_.saveSettingsTo(settings);
        evalAllStack_.saveSettingsTo(settings);
        rigidDocking_.saveSettingsTo(settings);
        maxConf_.saveSettingsTo(settings);
        evalNotStore_.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
    	
    	// The keys read here must be exactly the set saveSettingsTo writes, but for the process
    	// count, which the dialog leaves out on Windows; the model then keeps its own.
    	super.loadValidatedSettingsFrom(settings);
    	if (settings.containsKey(CfgNumProc))
    		numProc_.loadSettingsFrom(settings);
    	
    	pathDockProject_.loadSettingsFrom(settings);
        thorough_.loadSettingsFrom(settings);
        evalAllStack_.loadSettingsFrom(settings);
        rigidDocking_.loadSettingsFrom(settings);
        maxConf_.loadSettingsFrom(settings);
        evalNotStore_.loadSettingsFrom(settings);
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
