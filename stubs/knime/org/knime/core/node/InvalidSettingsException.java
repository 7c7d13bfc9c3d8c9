// Stand-in for the KNIME API (see README): a setting is missing or wrong.
package org.knime.core.node;

public class InvalidSettingsException extends Exception {

    public InvalidSettingsException(String message) {
        super(message);
    }
}
