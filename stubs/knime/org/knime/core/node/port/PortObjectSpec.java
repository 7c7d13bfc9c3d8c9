// Stand-in for the KNIME API (see README): the spec of what a port carries.
package org.knime.core.node.port;

public interface PortObjectSpec {
}
