// Stand-in for the KNIME API (see README): logs through java.util.logging. KNIME's console shows
// warnings and errors only by default, so info goes to the FINE level, hidden unless enabled.
package org.knime.core.node;

import java.util.logging.Logger;

public class NodeLogger {

    private final Logger logger;

    private NodeLogger(Logger logger) {
        this.logger = logger;
    }

    public static NodeLogger getLogger(Class<?> c) {
        return new NodeLogger(Logger.getLogger(c.getName()));
    }

    public void info(Object message) {
        logger.fine(String.valueOf(message));
    }
}
