// Stand-in for the KNIME API (see README): can be canceled, as KNIME's cancel button does.
package org.knime.core.node;

public class ExecutionMonitor {

    private volatile boolean canceled = false;

    public void cancel() {
        canceled = true;
    }

    public void checkCanceled() throws CanceledExecutionException {
        if (canceled) {
            throw new CanceledExecutionException();
        }
    }
}
