// Stand-in for the KNIME API, chemistry types (see README).
package org.knime.chem.types;

import org.knime.core.data.DataCell;

public class SdfCellFactory {

    public static DataCell create(String sdf) {
        return new SdfCell(sdf);
    }
}
