// Stand-in for the KNIME API (see README): a column's type, known by its cell class.
package org.knime.core.data;

public final class DataType {

    private final Class<? extends DataCell> cellClass;

    private DataType(Class<? extends DataCell> cellClass) {
        this.cellClass = cellClass;
    }

    public static DataType getType(Class<? extends DataCell> cellClass) {
        return new DataType(cellClass);
    }

    /** True when the cells of this type implement the value interface. */
    public boolean isCompatible(Class<?> valueClass) {
        return valueClass.isAssignableFrom(cellClass);
    }
}
