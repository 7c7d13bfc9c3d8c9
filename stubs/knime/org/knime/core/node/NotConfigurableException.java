// Stand-in for the KNIME API (see README): a dialog cannot be opened for its input.
package org.knime.core.node;

public class NotConfigurableException extends Exception {
}
