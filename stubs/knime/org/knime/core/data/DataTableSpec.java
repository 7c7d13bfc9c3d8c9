// Stand-in for the KNIME API (see README): the columns of a table.
package org.knime.core.data;

import org.knime.core.node.port.PortObjectSpec;

public class DataTableSpec implements PortObjectSpec {

    private final DataColumnSpec[] columns;

    public DataTableSpec(DataColumnSpec... columns) {
        this.columns = columns;
    }

    public int getNumColumns() {
        return columns.length;
    }

    public DataColumnSpec getColumnSpec(int index) {
        return columns[index];
    }
}
