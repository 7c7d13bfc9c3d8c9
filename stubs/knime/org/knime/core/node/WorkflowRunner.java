// Stand-in for the KNIME host (see README): runs a workflow of nodes as KNIME does, one node after
// the other.
//   java -cp target/classes org.knime.core.node.WorkflowRunner [--dialog] NODE [key=value]...
//        [NODE [in=A,B] [key=value]...]...
// NODE is a node's name as registered in plugin.xml (its factory's class name less "NodeFactory").
// key=value sets a setting on top of the model's own; in=A,B feeds input port i from the node at
// position i of the list (1-based), else port 0 takes the previous node's output. Prints the last
// node's output table; exits non-zero with the message when a node fails.
package org.knime.core.node;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WorkflowRunner {

    public static void main(String[] args) {
        try {
            BufferedDataTable table = run(args);
            if (table != null) {
                for (DataRow row : table) {
                    System.out.println(row.getKey());
                    System.out.println(row.getCell(0));
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /** Runs the workflow and gives the last node's output table (null when it has none). */
    public static BufferedDataTable run(String... args) throws Exception {
        boolean dialog = args.length > 0 && args[0].equals("--dialog");
        List<BufferedDataTable> outputs = new ArrayList<>();
        int i = dialog ? 1 : 0;
        while (i < args.length) {
            String name = args[i++];
            List<String> options = new ArrayList<>();
            while (i < args.length && args[i].contains("=")) {
                options.add(args[i++]);
            }
            try {
                outputs.add(runNode(name, options, outputs, dialog));
            } catch (Exception e) {
                throw new Exception(name + " failed: " + (e.getMessage() != null ? e.getMessage() : e), e);
            }
        }
        return outputs.isEmpty() ? null : outputs.get(outputs.size() - 1);
    }

    /** The factory that plugin.xml registers under the node's name. */
    @SuppressWarnings("unchecked")
    public static NodeFactory<NodeModel> factory(String name) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(WorkflowRunner.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("node");
        for (int i = 0; i < nodes.getLength(); i++) {
            String factoryClass = ((Element) nodes.item(i)).getAttribute("factory-class");
            if (factoryClass.endsWith("." + name + "NodeFactory")) {
                return (NodeFactory<NodeModel>) Class.forName(factoryClass).getDeclaredConstructor().newInstance();
            }
        }
        throw new Exception("no node " + name + " in plugin.xml");
    }

    private static BufferedDataTable runNode(String name, List<String> options,
            List<BufferedDataTable> outputs, boolean dialog) throws Exception {
        NodeFactory<NodeModel> factory = factory(name);
        NodeModel model = factory.createNodeModel();
        NodeSettings settings = new NodeSettings();
        model.saveSettingsTo(settings);
        String[] from = null;
        for (String option : options) {
            String key = option.substring(0, option.indexOf('='));
            String value = option.substring(option.indexOf('=') + 1);
            Object old = settings.entries.get(key);
            if (key.equals("in")) {
                from = value.split(",");
            } else if (old == null) {
                throw new InvalidSettingsException("unknown setting \"" + key + "\"");
            } else {
                settings.put(key, old instanceof Boolean ? (Object) Boolean.valueOf(value)
                        : old instanceof Integer ? (Object) Integer.valueOf(value)
                        : old instanceof Double ? (Object) Double.valueOf(value) : value);
            }
        }

        BufferedDataTable[] inData = new BufferedDataTable[model.inPorts.length];
        DataTableSpec[] inSpecs = new DataTableSpec[inData.length];
        for (int p = 0; p < inData.length; p++) {
            if (from != null) {
                inData[p] = p < from.length ? outputs.get(Integer.parseInt(from[p].trim()) - 1) : null;
            } else if (p == 0 && !outputs.isEmpty()) {
                inData[p] = outputs.get(outputs.size() - 1);
            }
            if (inData[p] != null) {
                inSpecs[p] = inData[p].getDataTableSpec();
            } else if (!model.inPorts[p].isOptional()) {
                throw new Exception("input port " + p + " is not connected");
            }
        }

        if (dialog && factory.hasDialog()) {
            NodeDialogPane pane = factory.createNodeDialogPane();
            pane.loadSettingsFrom(settings, inSpecs);
            if (JOptionPane.showConfirmDialog(null, pane.getPanel(), name, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
                settings = new NodeSettings();
                pane.saveSettingsTo(settings);
            }
        }
        model.validateSettings(settings);
        model.loadValidatedSettingsFrom(settings);
        model.configure(inSpecs);
        BufferedDataTable[] out = model.execute(inData, new ExecutionContext());
        for (int v = 0; v < factory.getNrNodeViews(); v++) {
            factory.createNodeView(v, model).callModelChanged();
        }
        return out.length > 0 ? out[0] : null;
    }
}
