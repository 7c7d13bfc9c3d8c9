// Stand-in for the KNIME API (see README): a row's key.
package org.knime.core.data;

public class RowKey {

    private final String key;

    public RowKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
