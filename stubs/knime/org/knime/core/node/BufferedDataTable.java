// Stand-in for the KNIME API (see README): a table of rows with its spec.
package org.knime.core.node;

import java.util.Iterator;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

public class BufferedDataTable implements Iterable<DataRow> {

    private final DataTableSpec spec;
    private final List<DataRow> rows;

    BufferedDataTable(DataTableSpec spec, List<DataRow> rows) {
        this.spec = spec;
        this.rows = rows;
    }

    public DataTableSpec getDataTableSpec() {
        return spec;
    }

    public int getRowCount() {
        return rows.size();
    }

    @Override
    public Iterator<DataRow> iterator() {
        return rows.iterator();
    }
}
