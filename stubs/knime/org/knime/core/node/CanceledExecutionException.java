// Stand-in for the KNIME API (see README): the user canceled the running node.
package org.knime.core.node;

public class CanceledExecutionException extends Exception {

    public CanceledExecutionException() {
        super("Execution canceled");
    }
}
