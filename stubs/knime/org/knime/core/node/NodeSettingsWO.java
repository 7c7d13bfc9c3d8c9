// Stand-in for the KNIME API (see README): settings a model or dialog writes.
package org.knime.core.node;

public interface NodeSettingsWO {

    void put(String key, Object value);
}
