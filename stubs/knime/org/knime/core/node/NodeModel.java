// Stand-in for the KNIME API (see README): the model that the host configures and executes.
package org.knime.core.node;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.knime.core.data.DataTableSpec;
import org.knime.core.node.port.PortType;

/**
 * Holds only the port types and the abstract hooks that WorkflowRunner calls; KNIME's NodeModel
 * also has members such as setWarningMessage and notifyViews, which are absent here.
 */
public abstract class NodeModel {

    final PortType[] inPorts;
    private final PortType[] outPorts;

    /** Required table ports. */
    protected NodeModel(int nrInDataPorts, int nrOutDataPorts) {
        this(tablePorts(nrInDataPorts), tablePorts(nrOutDataPorts));
    }

    protected NodeModel(PortType[] inPorts, PortType[] outPorts) {
        this.inPorts = inPorts;
        this.outPorts = outPorts;
    }

    private static PortType[] tablePorts(int count) {
        PortType[] ports = new PortType[count];
        Arrays.fill(ports, new PortType(BufferedDataTable.class, false));
        return ports;
    }

    public int getNrOutPorts() {
        return outPorts.length;
    }

    protected abstract BufferedDataTable[] execute(BufferedDataTable[] inData, ExecutionContext exec)
            throws Exception;

    protected abstract DataTableSpec[] configure(DataTableSpec[] inSpecs) throws InvalidSettingsException;

    protected abstract void reset();

    protected abstract void saveSettingsTo(NodeSettingsWO settings);

    protected abstract void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void loadValidatedSettingsFrom(NodeSettingsRO settings)
            throws InvalidSettingsException;

    protected abstract void loadInternals(File internDir, ExecutionMonitor exec)
            throws IOException, CanceledExecutionException;

    protected abstract void saveInternals(File internDir, ExecutionMonitor exec)
            throws IOException, CanceledExecutionException;
}
