// Stand-in for the KNIME API (see README); the column's name is not kept.
package org.knime.core.data;

public class DataColumnSpecCreator {

    private final DataType type;

    public DataColumnSpecCreator(String name, DataType type) {
        this.type = type;
    }

    public DataColumnSpec createSpec() {
        return new DataColumnSpec(type);
    }
}
