/*
 * Runs a user-chosen icm script through IcmNodeModel.execute: the script path setting becomes the
 * script argument, and up to five argument settings are appended after it. Settings are stored
 * after the base class's binary output flag, under keys the dialog shares.
 */
package com.torvirio;

import java.util.ArrayList;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * Node model of the "IcmScript" node.
 */
public class IcmScriptNodeModel extends IcmNodeModel {
    
    
    /**
     * Shared with IcmScriptNodeDialog's file chooser; an empty value makes execute throw "no
     * script".
     */
    static final String CfgPathScript = "Path To Icm Script";
    
    private SettingsModelString pathScript_ = 
        new SettingsModelString(CfgPathScript, "");
    
    static final int numScriptArgs = 5;
    static final String CfgScriptArgs = "Script Argument";
    /**
     * Filled in the constructor; the keys gain suffixes 1 to 5, such as "Script Argument1",
     * matching the dialog fields.
     */
    private SettingsModelString[] scriptArgs_ = new SettingsModelString[numScriptArgs];
        
    /**
     * Constructor for the node model.
     */
    protected IcmScriptNodeModel() {
        super();
        for( int i=0; i < scriptArgs_.length; ++i ) {
        scriptArgs_[i] = new SettingsModelString(CfgScriptArgs + (i+1),"");
        }
    }
 
    @Override
    String getScriptPath() { 
        return pathScript_.getStringValue();
    }
    @Override
    ArrayList<String> getExtraArgs() {
        
        ArrayList<String> args = new ArrayList<String> ();
        for( int i=0; i < scriptArgs_.length; ++i ) {
            // Empty fields are skipped while order is kept. Example: fields "a", "", "b", "", ""
            // give [a, b], appended after the script path.
            if( !scriptArgs_[i].getStringValue().isEmpty() ) {
                args.add( scriptArgs_[i].getStringValue() );        
            }
        }
        return args;
    }

        /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        // The base class saves the binary output flag first.
        super.saveSettingsTo(settings);
        pathScript_.saveSettingsTo(settings);
        for( int i=0; i < scriptArgs_.length; ++i ) {
            scriptArgs_[i].saveSettingsTo(settings);        
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
            
        // Reads the binary output flag via super, then the script path and the five arguments,
        // mirroring saveSettingsTo.
        super.loadValidatedSettingsFrom(settings);
        pathScript_.loadSettingsFrom(settings);
        
        for( int i=0; i < scriptArgs_.length; ++i ) {
            scriptArgs_[i].loadSettingsFrom(settings);
        }

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {

    }
    
}
