/*
 * Holds the writer's one setting, an output-file path, which the dialog fills through the shared
 * "PathOutputFile" key. The path and a script location reach the base model through overrides of
 * its methods, and configure refuses an empty path.
 */
package com.torvirio;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the model implementation of MolWriter.
 *
 */
public class MolWriterNodeModel extends IcmNodeModel 
{
	static final String CfgPathOutputFile = "PathOutputFile";
	private SettingsModelString pathOutputFile_ = new SettingsModelString( CfgPathOutputFile, "" );
    	
    @Override
    String getScriptPath()
    {
    	// The script path is fixed below getIcmHome, so a home of /opt/icm gives
    	// /opt/icm/molpipe/mol2sdf.icm.
    	return getIcmHome() + "/molpipe/mol2sdf.icm";
    }

    @Override
    String getInputFilePath()
    {
    	// The output path is the value this model reports through getInputFilePath.
    	return pathOutputFile_.getStringValue();
    }
    
    protected MolWriterNodeModel() 
    {
        super( 1, 0 );
    }

	@Override
	protected void saveSettingsTo( NodeSettingsWO settings ) 
	{
		pathOutputFile_.saveSettingsTo( settings );
	}

	@Override
	protected void loadValidatedSettingsFrom(
			NodeSettingsRO settings
		) throws InvalidSettingsException 
	{	
		pathOutputFile_.loadSettingsFrom( settings );
	}

	@Override
	protected DataTableSpec[] configure(
			DataTableSpec[] inSpecs
		) throws InvalidSettingsException 
	{
		if( pathOutputFile_.getStringValue().isEmpty() ) {
			throw new InvalidSettingsException( "Output File is missing" );
		}
		// An empty array, matching the base constructor's second argument of 0.
		return new DataTableSpec[0];
    }
}
