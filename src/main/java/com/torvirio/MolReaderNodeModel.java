/*
 * Holds the reader's one setting, an input-file path, which the dialog fills through the shared
 * "PathInputFile" key. The path and a script location reach the base model through overrides of
 * its methods, and configure refuses an empty path.
 */
package com.torvirio;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the model implementation of MolReader.
 *
 */
public class MolReaderNodeModel extends IcmNodeModel
{
	static final String CfgPathInputFile = "PathInputFile";
	private SettingsModelString pathInputFile_ = new SettingsModelString( CfgPathInputFile, "" );
	
    protected MolReaderNodeModel()
    {
        super( 0, 1 );
    }

    @Override
    String getScriptPath()
    {
    	// The script path is fixed below getIcmHome, so a home of /opt/icm gives
    	// /opt/icm/molpipe/molrdsdf.icm.
    	return getIcmHome() + "/molpipe/molrdsdf.icm";
    }

    @Override
    String getInputFilePath()
    {
    	return pathInputFile_.getStringValue();
    }
    
	@Override
	protected void saveSettingsTo( NodeSettingsWO settings ) {
		// The base class's settings are written first, then this node's path.
		super.saveSettingsTo( settings );
		pathInputFile_.saveSettingsTo( settings );
	}

	@Override
	protected void loadValidatedSettingsFrom(
			NodeSettingsRO settings
		) throws InvalidSettingsException {
		super.loadValidatedSettingsFrom( settings );
		pathInputFile_.loadSettingsFrom( settings );
	}

	@Override
	protected DataTableSpec[] configure(
			DataTableSpec[] inSpecs
		) throws InvalidSettingsException {
		// The default path is empty, so the node cannot be configured until a file is chosen.
		if( pathInputFile_.getStringValue().isEmpty() ) {
			throw new InvalidSettingsException( "Input File is missing" );
		}
        // One null entry, matching the base constructor's second argument; no output columns are
        // declared before execution.
        return new DataTableSpec[1];
    }
}
