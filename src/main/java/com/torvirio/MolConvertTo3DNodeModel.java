package com.torvirio;

import java.util.ArrayList;

/**
 * This is the model implementation of MolConvertTo3D.
 * Convert molecules to 3D
 *
 */
public class MolConvertTo3DNodeModel extends IcmNodeModel {

    /**
     * Constructor for the node model.
     */
    protected MolConvertTo3DNodeModel() {
        super(IcmNodeModel.createPort(false), IcmNodeModel.createPort(false));
    }

	@Override
	String getScriptPath() {
		// The script name is appended to getIcmHome() with no separator added here.
		return getIcmHome() + "_convert3D";
	}

	@Override
	ArrayList<String> getExtraArgs() {
		
        ArrayList<String> args = new ArrayList<String>();
        
        args.add("-");
        args.add("-");
		return args;
	}
}
