// Stand-in for the KNIME API (see README): the kind of a port, and whether it is optional.
package org.knime.core.node.port;

public class PortType {

    private final boolean optional;

    public PortType(Class<?> objectClass, boolean optional) {
        this.optional = optional;
    }

    public boolean isOptional() {
        return optional;
    }
}
