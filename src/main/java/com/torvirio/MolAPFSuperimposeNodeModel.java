/*
 * Runs a fixed script under the ICM home through IcmNodeModel.execute, feeding the input table's
 * first column in and reading molecules back. Its settings pick a template file and five switches,
 * which getExtraArgs turns into arguments after the script path. configure rejects an empty
 * template path, and the ports are required, so the node needs an input table.
 */
package com.torvirio;

import java.util.ArrayList;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * Node model of the "MolAPFSuperimpose" node.
 */
public class MolAPFSuperimposeNodeModel extends IcmNodeModel {
    
    /**
     * Keys shared with MolAPFSuperimposeNodeDialog, which builds its components from these same
     * constants.
     */
    static final String CfgPathTemplateFile = "PathTemplateFile";
    static final String CfgSampleRings = "Sample Rings";
    static final String CfgSampleCisTrans = "Sample CisTrans";
    static final String CfgReportAPFScore = "Report APFScore";
    static final String CfgMultiplePoses = "Multiple Poses";
    static final String CfgSampleTautomers = "Sample Tautomers";
    
    private SettingsModelString pathTemplateFile_ = 
        new SettingsModelString(CfgPathTemplateFile, "");
    private SettingsModelBoolean sampleRings_ = 
        new SettingsModelBoolean(CfgSampleRings, false);
    private SettingsModelBoolean sampleCisTrans_ = 
        new SettingsModelBoolean(CfgSampleCisTrans, false);
    private SettingsModelBoolean reportAPFScore_ = 
        new SettingsModelBoolean(CfgReportAPFScore, false);
    private SettingsModelBoolean multiplePoses_ = 
        new SettingsModelBoolean(CfgMultiplePoses, false);
    private SettingsModelBoolean sampleTautomers_ = 
        new SettingsModelBoolean(CfgSampleTautomers, false);


    /**
     * Constructor for the node model.
     */
    protected MolAPFSuperimposeNodeModel() {
        // createPort(false) marks the single input and output table ports as required, unlike the
        // base constructor's optional ones.
        super( createPort(false) , createPort(false) );
    }

    @Override
    String getScriptPath() { 
        // Appends "_chemSuper" directly to the ICM home; the result is never empty, so execute
        // always goes on to start the process.
        return getIcmHome() + "_chemSuper";
    }
 
    @Override
    ArrayList<String> getExtraArgs() {
        ArrayList<String> args = new ArrayList<String> ();
        // Fixed order: template path, two "-" arguments, then each enabled flag. Example: with
        // template t.sdf and only rings and score set, the list is [t.sdf, -, -, -r, -s].
        args.add(pathTemplateFile_.getStringValue());
        args.add("-");
        args.add("-");
        if( sampleRings_.getBooleanValue() ) args.add("-r"); 
        if( sampleCisTrans_.getBooleanValue() ) args.add("-d"); 
        if( reportAPFScore_.getBooleanValue() ) args.add("-s"); 
        if( multiplePoses_.getBooleanValue() ) args.add("-m"); 
        if( sampleTautomers_.getBooleanValue() ) args.add("-t"); 
        return args;
    }
        
    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        // Saves the binary output flag via super first, then the template path and the five
        // switches; loadValidatedSettingsFrom reads them in the same order.
        super.saveSettingsTo(settings);
        pathTemplateFile_.saveSettingsTo(settings);
        sampleRings_.saveSettingsTo(settings);
        sampleCisTrans_.saveSettingsTo(settings);
        reportAPFScore_.saveSettingsTo(settings);
        multiplePoses_.saveSettingsTo(settings);
        sampleTautomers_.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
            
        super.loadValidatedSettingsFrom(settings);
        
        pathTemplateFile_.loadSettingsFrom(settings);
        sampleRings_.loadSettingsFrom(settings);
        sampleCisTrans_.loadSettingsFrom(settings);
        reportAPFScore_.loadSettingsFrom(settings);
        multiplePoses_.loadSettingsFrom(settings);
        sampleTautomers_.loadSettingsFrom(settings);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {  
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
            throws InvalidSettingsException {

        // Checked at configure so an empty template path stops the node before execute would pass
        // an empty first extra argument.
        if( pathTemplateFile_.getStringValue().isEmpty() ) {
            throw new InvalidSettingsException("Template File is missing");
        }
        // One null spec for the single output port, leaving its spec unknown until execute.
        return new DataTableSpec[1];

    }

}
