// Stand-in for the KNIME API (see README): a keyed row of cells.
package org.knime.core.data;

public interface DataRow {

    RowKey getKey();

    DataCell getCell(int index);
}
