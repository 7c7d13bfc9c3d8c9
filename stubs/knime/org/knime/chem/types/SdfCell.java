// Stand-in for the KNIME API, chemistry types (see README): a molecule as SDF text.
package org.knime.chem.types;

import org.knime.core.data.DataType;
import org.knime.core.data.def.StringCell;

public class SdfCell extends StringCell {

    public static final DataType TYPE = DataType.getType(SdfCell.class);

    SdfCell(String sdf) {
        super(sdf);
    }
}
