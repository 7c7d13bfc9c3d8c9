// Stand-in for the KNIME API (see README): collects rows into a table, in memory.
package org.knime.core.node;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

public class BufferedDataContainer {

    private final DataTableSpec spec;
    private final List<DataRow> rows = new ArrayList<>();

    BufferedDataContainer(DataTableSpec spec) {
        this.spec = spec;
    }

    public void addRowToTable(DataRow row) {
        rows.add(row);
    }

    /** The rows are in memory, so there is nothing to finish. */
    public void close() {
    }

    public BufferedDataTable getTable() {
        return new BufferedDataTable(spec, rows);
    }
}
