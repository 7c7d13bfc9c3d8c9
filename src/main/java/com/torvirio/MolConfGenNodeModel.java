/*
 * Runs conformation generation as an external script. The script path is the ICM home with a fixed
 * suffix, and getExtraArgs turns the five settings into command-line flags. Settings are saved and
 * loaded after the base class's own, under keys shared with the dialog.
 */
package com.torvirio;

import java.util.ArrayList;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelInteger;

/**
 * This is the model implementation of MolConfGen.
 * Generate conformations
 *
 */
public class MolConfGenNodeModel extends IcmNodeModel {
    
    /**
     * The dialog uses these same constants. Changing a key's text stops settings saved under the
     * old text from loading.
     */
    static final String CfgNumProc = "Number of parallel processes";
    static final String CfgSampleRings = "Sample Rings";
    static final String CfgSampleCisTrans = "Sample CisTrans";
    static final String CfgCartesian = "Cartesian Minimization";
    static final String CfgPyramid  = "Sample pyramid nitrogen";
    
    private SettingsModelInteger numProc_ = new SettingsModelInteger(CfgNumProc, 1);
    private SettingsModelBoolean sampleRings_ = new SettingsModelBoolean(CfgSampleRings, false);
    private SettingsModelBoolean sampleCisTrans_ = new SettingsModelBoolean(CfgSampleCisTrans, false);
    private SettingsModelBoolean cartesanMin_ = new SettingsModelBoolean(CfgCartesian, false);
    private SettingsModelBoolean samplePyramid_ = new SettingsModelBoolean(CfgPyramid, false);

    /**
     * Constructor for the node model.
     */
    protected MolConfGenNodeModel() {
        super(IcmNodeModel.createPort(false), IcmNodeModel.createPort(false));
    }

	@Override
	String getScriptPath() {
		// The suffix is appended without a separator, so the result depends on exactly how
		// getIcmHome ends.
		return getIcmHome() + "_confGen";
	}

	@Override
	ArrayList<String> getExtraArgs() {
		
        ArrayList<String> args = new ArrayList<String>();
        
        // Both dashes always come first, in this order, and every optional flag follows them.
        args.add("-");
        args.add("-");
		// A count of 1 or less adds nothing. Off Windows with 4 set, the list becomes [-, -,
		// -proc=4] before the switches. Windows never gets this option, matching the dialog, which
		// hides the field there.
		if (!IcmNodeModel.isWindows() && numProc_.getIntValue() > 1)
			args.add("-proc=" + numProc_.getIntValue());
		// Each switch adds one flag: rings -r, cis/trans -d, Cartesian -c, pyramid nitrogen -p.
		// With rings and pyramid on and one process, the list is [-, -, -r, -p].
		if (sampleRings_.getBooleanValue())
			args.add("-r");
		if (sampleCisTrans_.getBooleanValue())
			args.add("-d");
		if (cartesanMin_.getBooleanValue())
			args.add("-c");
		if (samplePyramid_.getBooleanValue())
			args.add("-p");
		
		return args;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        super.saveSettingsTo(settings);
        numProc_.saveSettingsTo(settings);
        sampleRings_.saveSettingsTo(settings);
        sampleCisTrans_.saveSettingsTo(settings);
        cartesanMin_.saveSettingsTo(settings);
        samplePyramid_.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
    	super.loadValidatedSettingsFrom(settings);
        // validateSettings checks nothing, so a missing key surfaces here as an
        // InvalidSettingsException. The process count is the exception: the dialog leaves it out on
        // Windows, and the model then keeps its own.
        if (settings.containsKey(CfgNumProc))
            numProc_.loadSettingsFrom(settings);
        sampleRings_.loadSettingsFrom(settings);
        sampleCisTrans_.loadSettingsFrom(settings);
        cartesanMin_.loadSettingsFrom(settings);
        samplePyramid_.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {
    }
}
