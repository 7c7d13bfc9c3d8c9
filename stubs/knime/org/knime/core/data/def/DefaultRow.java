// Stand-in for the KNIME API (see README).
package org.knime.core.data.def;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataRow;
import org.knime.core.data.RowKey;

/**
 * Keeps key and cells unchecked; KNIME's DefaultRow rejects null arguments.
 */
public class DefaultRow implements DataRow {

    private final RowKey key;
    private final DataCell[] cells;

    public DefaultRow(RowKey key, DataCell... cells) {
        this.key = key;
        this.cells = cells;
    }

    @Override
    public RowKey getKey() {
        return key;
    }

    @Override
    public DataCell getCell(int index) {
        return cells[index];
    }
}
