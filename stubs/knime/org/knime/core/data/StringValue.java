// Stand-in for the KNIME API (see README): marks cells that hold text.
package org.knime.core.data;

public interface StringValue {
}
