// Stand-in for the KNIME API (see README): settings a model or dialog reads.
package org.knime.core.node;

public interface NodeSettingsRO {

    /** The value saved under the key; a missing key throws. */
    Object get(String key) throws InvalidSettingsException;

    /** Whether a value is saved under the key. */
    boolean containsKey(String key);
}
