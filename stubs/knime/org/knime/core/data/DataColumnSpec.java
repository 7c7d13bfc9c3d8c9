// Stand-in for the KNIME API (see README): a column's type.
package org.knime.core.data;

public final class DataColumnSpec {

    private final DataType type;

    DataColumnSpec(DataType type) {
        this.type = type;
    }

    public DataType getType() {
        return type;
    }
}
