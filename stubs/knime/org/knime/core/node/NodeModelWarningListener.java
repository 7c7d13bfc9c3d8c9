// Stand-in for the KNIME API (see README).
package org.knime.core.node;

public interface NodeModelWarningListener {

    void warningChanged(String warning);
}
