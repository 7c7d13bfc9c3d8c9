// Stand-in for the KNIME API (see README): makes the containers that a node fills.
package org.knime.core.node;

import org.knime.core.data.DataTableSpec;

public class ExecutionContext extends ExecutionMonitor {

    public BufferedDataContainer createDataContainer(DataTableSpec spec, boolean initDomain,
            int maxCellsInMemory) {
        return new BufferedDataContainer(spec);
    }
}
