// Stand-in for the KNIME API (see README): one cell of a table; toString() gives its text.
package org.knime.core.data;

public abstract class DataCell {
}
