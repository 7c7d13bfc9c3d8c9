/*
 * Checks that each node's dialog and model agree on settings. The model saves its settings and
 * every value is changed. The dialog then loads and saves them, and the model validates, loads and
 * saves them again, and both round trips must keep the same keys and values. Other tests cover the
 * dock dialog, whose project depends on a spec at port 1, and Windows, where a process count that
 * the dialog does not save must survive.
 */
package com.torvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeSettings;
import org.knime.core.node.WorkflowRunner;

public class DialogsTest {

    static void assertSameSettings(String node, NodeSettings expected, NodeSettings actual)
            throws InvalidSettingsException {
        // Key sets are compared first, so a key that one side lacks fails here, with the node's
        // name, before any value is compared.
        assertEquals(node, expected.keySet(), actual.keySet());
        for (String key : expected.keySet()) {
            assertEquals(node + ": " + key, expected.get(key), actual.get(key));
        }
    }

    /** What the node's dialog saves after loading the settings, with no input specs. */
    static NodeSettings throughDialog(NodeFactory<NodeModel> factory, NodeSettings settings) throws Exception {
        NodeDialogPane dialog = factory.createNodeDialogPane();
        // Two null specs, as when nothing is connected, so no dialog can take a value from its
        // input ports.
        dialog.loadSettingsFrom(settings, new DataTableSpec[2]);
        NodeSettings saved = new NodeSettings();
        dialog.saveSettingsTo(saved);
        return saved;
    }

    /**
     * Each dialog shows the model's settings, every one changed from its default, and saves them
     * back under the keys and with the values that the model then loads.
     */
    @Test
    public void everyDialogSavesWhatItsModelLoads() throws Exception {
        for (String name : new String[] { "IcmScript", "MolReader", "MolWriter", "MolConvertTo3D",
                "MolConfGen", "MolAPFSuperimpose", "MolIcmDockPrep", "MolIcmDock" }) {
            NodeFactory<NodeModel> factory = WorkflowRunner.factory(name);
            IcmNodeModel model = (IcmNodeModel) factory.createNodeModel();
            NodeSettings settings = new NodeSettings();
            model.saveSettingsTo(settings);
            for (String key : settings.keySet()) {
                Object value = settings.get(key);
                // Moves every value off its default by type: a Boolean is negated, an Integer
                // gains 2 (1 becomes 3), a Double gains 0.5 (1.0 becomes 1.5), and anything else
                // becomes text with "x.sdf" appended, so an empty path becomes "x.sdf". A dialog
                // that saved its own defaults instead of what it loaded then fails below.
                settings.put(key, value instanceof Boolean ? (Object) !(Boolean) value
                        : value instanceof Integer ? (Object) ((Integer) value + 2)
                        : value instanceof Double ? (Object) ((Double) value + 0.5) : value + "x.sdf");
            }
            NodeSettings saved = throughDialog(factory, settings);
            assertSameSettings(name, settings, saved);

            // Validation comes before loading, and the model must save back exactly what the
            // dialog saved.
            model.validateSettings(saved);
            model.loadValidatedSettingsFrom(saved);
            NodeSettings loaded = new NodeSettings();
            model.saveSettingsTo(loaded);
            assertSameSettings(name, saved, loaded);
        }
    }

    @Test
    public void dockDialogSavesAnEmptyProjectOnlyWhenPort1HasASpec() throws Exception {
        NodeSettings settings = new NodeSettings();
        new MolIcmDockNodeModel().saveSettingsTo(settings);
        DataTableSpec spec = new DataTableSpec(new DataColumnSpecCreator("Output", StringCell.TYPE).createSpec());
        MolIcmDockNodeDialog dialog = new MolIcmDockNodeDialog();

        dialog.loadSettingsFrom(settings, new DataTableSpec[] { spec, spec });
        // With a spec at port 1 the project comes from that port, so the file chooser is off and
        // the dialog saves an empty project.
        assertFalse(dialog.fileModel_.isEnabled());
        NodeSettings saved = new NodeSettings();
        dialog.saveSettingsTo(saved);
        assertEquals("", saved.get(MolIcmDockNodeModel.CfgPathDockProject));

        // Without a spec at port 1, and with the model's default project, saving must be refused.
        dialog.loadSettingsFrom(settings, new DataTableSpec[] { spec, null });
        assertThrows(InvalidSettingsException.class, () -> dialog.saveSettingsTo(new NodeSettings()));
    }

    /** On Windows the dialogs leave out the process count, and the models keep theirs. */
    @Test
    public void windowsDialogsWithoutProcessCountStillApply() throws Exception {
        String os = System.getProperty("os.name");
        // Forces the Windows branch of the dialogs; the real value is put back in finally so later
        // tests see the true system.
        System.setProperty("os.name", "Windows 10");
        try {
            for (String[] node : new String[][] { { "MolConfGen", MolConfGenNodeModel.CfgNumProc },
                    { "MolIcmDock", MolIcmDockNodeModel.CfgNumProc } }) {
                NodeFactory<NodeModel> factory = WorkflowRunner.factory(node[0]);
                // Sets the process count to 3 and also gives the dock project "p.tab", so the dock
                // dialog has a project although it gets no spec at port 1.
                IcmNodeModel model = RulesTest.load((IcmNodeModel) factory.createNodeModel(), node[1], 3,
                        MolIcmDockNodeModel.CfgPathDockProject, "p.tab");
                NodeSettings settings = new NodeSettings();
                model.saveSettingsTo(settings);
                // The dialog's settings lack the process count here, so loading them must keep the
                // 3 rather than reset it.
                model.loadValidatedSettingsFrom(throughDialog(factory, settings));
                NodeSettings loaded = new NodeSettings();
                model.saveSettingsTo(loaded);
                assertEquals(node[0], 3, loaded.get(node[1]));
            }
        } finally {
            System.setProperty("os.name", os);
        }
    }
}
