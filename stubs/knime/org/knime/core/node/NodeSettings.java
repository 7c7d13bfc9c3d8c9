// Stand-in for the KNIME API (see README): the host's settings store, one typed value a key.
package org.knime.core.node;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NodeSettings implements NodeSettingsRO, NodeSettingsWO {

    final Map<String, Object> entries = new LinkedHashMap<>();

    @Override
    public Object get(String key) throws InvalidSettingsException {
        if (!entries.containsKey(key)) {
            throw new InvalidSettingsException("No setting \"" + key + "\"");
        }
        return entries.get(key);
    }

    @Override
    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }

    @Override
    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Set<String> keySet() {
        return entries.keySet();
    }
}
