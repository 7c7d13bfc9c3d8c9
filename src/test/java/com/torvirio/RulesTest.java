/*
 * Unit tests of the rules that the end-to-end jobs depend on. They cover how MolStreamReader cuts
 * script output into SDF records, gzip binary chunks, and exact argument lists with locale-free
 * decimals. They also cover configure errors, which dock project wins, where the dock log goes,
 * and how a failing, canceled or unfinished script ends the node. load() puts chosen settings on a
 * model, and split() feeds text to the reader in pieces.
 */
package com.torvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.junit.Test;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.StringCell;
import org.knime.chem.types.SdfCell;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettings;
import org.knime.core.node.WorkflowRunner;

/** The rules and error paths that the jobs rest on. */
public class RulesTest {

    static final DataTableSpec SDF = new DataTableSpec(new DataColumnSpecCreator("SdfValue", SdfCell.TYPE).createSpec());
    static final DataTableSpec STRING = new DataTableSpec(new DataColumnSpecCreator("Output", StringCell.TYPE).createSpec());
    static final DataTableSpec TWO = new DataTableSpec(new DataColumnSpecCreator("a", StringCell.TYPE).createSpec(),
            new DataColumnSpecCreator("b", StringCell.TYPE).createSpec());

    /** The model with the given settings on top of its own. */
    static <T extends IcmNodeModel> T load(T model, Object... keyValues) throws InvalidSettingsException {
        // Starting from the model's own saved settings puts every key in place, so only the keys
        // under test need giving. The arguments alternate key and value, and each value must have
        // the type that the model reads, such as Integer or Double.
        NodeSettings settings = new NodeSettings();
        model.saveSettingsTo(settings);
        for (int i = 0; i < keyValues.length; i += 2) {
            settings.put((String) keyValues[i], keyValues[i + 1]);
        }
        model.loadValidatedSettingsFrom(settings);
        return model;
    }

    /** The cells that MolStreamReader makes of stdout arriving in the given reads. */
    static List<String> split(String... reads) {
        Vector<InputStream> streams = new Vector<>();
        for (String read : reads) {
            // Each read becomes its own stream, joined by SequenceInputStream, so a record
            // boundary can fall across two reads; ISO-8859-1 gives one byte per character.
            streams.add(new ByteArrayInputStream(read.getBytes(StandardCharsets.ISO_8859_1)));
        }
        BufferedDataContainer container = new ExecutionContext().createDataContainer(SDF, false, 0);
        // run() is called on this thread, not started, so the container is full when it returns.
        new IcmNodeModel.MolStreamReader(new SequenceInputStream(streams.elements()), container, false).run();
        container.close();
        return JobsTest.cells(container.getTable());
    }

    @Test
    public void stdoutIsSplitIntoSdfRecords() {
        // A "$$$$" split across two reads still ends record B, and the unterminated "tail" gives
        // no cell; cells keep "$$$$" but not the newline after it.
        assertEquals(List.of("A\n$$$$", "B\n$$$$"), split("A\n$$$$\nB\n$$", "$$\ntail"));
        // Windows line endings come out as "\n".
        assertEquals(List.of("C\n$$$$", "D\n$$$$"), split("C\r\n$$$$\r\nD\r\n$$$$\r\n"));
    }

    @Test
    public void binaryChunksGiveTheSameBytesBack() throws Exception {
        // 300 molecules give enough output for more than one binary chunk.
        File in = JobsTest.molecules(300);
        File out = JobsTest.temp(".sdf", "");
        List<String> chunks = JobsTest.cells(WorkflowRunner.run("MolReader", "PathInputFile=" + in, "Binary Output=true"));
        assertTrue(chunks.size() > 1);
        // Chunks begin with the gzip header bytes 0x1f 0x8b, and the writer turns them back into
        // the original text.
        assertTrue(chunks.get(0).startsWith("\u001f\u008b"));
        WorkflowRunner.run("MolReader", "PathInputFile=" + in, "Binary Output=true", "MolWriter", "PathOutputFile=" + out);
        assertEquals(JobsTest.read(in.getPath()), JobsTest.read(out.getPath()));
    }

    /** Nodes whose models once skipped the base class's settings still pass -R when it is ticked. */
    @Test
    public void binaryOutputReachesIcmForScriptAndDock() throws Exception {
        File project = JobsTest.temp(".tab", "");
        String molecules = "PathInputFile=" + JobsTest.molecules(2);
        for (BufferedDataTable table : new BufferedDataTable[] {
                WorkflowRunner.run("MolReader", molecules, "IcmScript", "Binary Output=true",
                        "Path To Icm Script=" + JobsTest.temp(".icm", "read_mols | write_mols\n")),
                WorkflowRunner.run("MolReader", molecules, "MolIcmDock", "Binary Output=true",
                        "Docking Project=" + project) }) {
            assertTrue(JobsTest.cells(table).get(0).startsWith("\u001f\u008b"));
        }
    }

    @Test
    public void commandLinesHoldEveryOption() throws Exception {
        // The argument lists are exact: template, PDB code or project comes first. For the dock
        // node, 3 processes give "jobs=3" and a thoroughness of 2.5 prints with six decimals. The
        // two true flags add "-S" and "-r", and the "-E" seen with the defaults in JobsTest is
        // gone with CfgEvalNotStore false.
        assertEquals(List.of("-", "-"), new MolConfGenNodeModel().getExtraArgs());
        assertEquals(List.of("T", "-", "-"),
                load(new MolAPFSuperimposeNodeModel(), MolAPFSuperimposeNodeModel.CfgPathTemplateFile, "T").getExtraArgs());
        assertEquals(List.of("1abc", "margin=0.25"),
                load(new MolIcmDockPrepNodeModel(), MolIcmDockPrepNodeModel.CfgPdb, "1abc",
                        MolIcmDockPrepNodeModel.CfgBoxMargin, 0.25).getExtraArgs());
        assertEquals(List.of("p.tab", "input=-", "output=-", "jobs=3", "thorough=2.500000", "-S", "-r", "confs=5", "-a"),
                load(new MolIcmDockNodeModel(), MolIcmDockNodeModel.CfgPathDockProject, "p.tab",
                        MolIcmDockNodeModel.CfgNumProc, 3, MolIcmDockNodeModel.CfgThorough, 2.5,
                        MolIcmDockNodeModel.CfgEvalAllStack, true, MolIcmDockNodeModel.CfgRigidDocking, true,
                        MolIcmDockNodeModel.CfgEvalNotStore, false, MolIcmDockNodeModel.CfgMaxConf, 5).getExtraArgs());
    }

    @Test
    public void decimalsKeepTheirPointInEveryLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale uses a decimal comma, so the defaults would print "1,50" and
        // "1,000000" unless the models format with a fixed locale; the default is restored
        // afterwards.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("margin=1.50", new MolIcmDockPrepNodeModel().getExtraArgs().get(1));
            assertEquals("thorough=1.000000", new MolIcmDockNodeModel().getExtraArgs().get(3));
        } finally {
            Locale.setDefault(locale);
        }
    }

    static void assertConfigureFails(String message, IcmNodeModel model, DataTableSpec... specs) {
        // Passes only when configure throws InvalidSettingsException with exactly this message.
        assertEquals(message, assertThrows(InvalidSettingsException.class, () -> model.configure(specs)).getMessage());
    }

    @Test
    public void configureRefusesMissingInput() throws Exception {
        assertConfigureFails("Input File is missing", new MolReaderNodeModel());
        assertConfigureFails("Output File is missing", new MolWriterNodeModel(), SDF);
        assertConfigureFails("Template File is missing", new MolAPFSuperimposeNodeModel(), SDF);
        assertConfigureFails("PDB code or file is missing", new MolIcmDockPrepNodeModel());
        assertConfigureFails("Input table must contain single SDF column", new MolIcmDockNodeModel(), TWO, STRING);
        assertConfigureFails("Receptor project is missing", new MolIcmDockNodeModel(), SDF, null);
        // With the model's default project, a port 1 spec that is missing or has two columns both
        // count as no project.
        assertConfigureFails("Receptor project is missing", new MolIcmDockNodeModel(), SDF, TWO);
        // A single string column at each port passes, since the project can then come from port 1.
        new MolIcmDockNodeModel().configure(new DataTableSpec[] { STRING, STRING });
    }

    @Test
    public void dockKeepsTheDialogsProjectUnlessPort1HasOneRow() throws Exception {
        File project = JobsTest.temp(".tab", "");
        BufferedDataTable ligands = WorkflowRunner.run("MolReader", "PathInputFile=" + JobsTest.molecules(1));
        BufferedDataContainer rows = new ExecutionContext().createDataContainer(STRING, false, 0);
        // Two rows at port 1 make the dock node ignore that table and use the project from its
        // settings.
        rows.addRowToTable(new DefaultRow(new RowKey("1"), new StringCell("other.tab")));
        rows.addRowToTable(new DefaultRow(new RowKey("2"), new StringCell("other.tab")));
        rows.close();
        MolIcmDockNodeModel model = load(new MolIcmDockNodeModel(), MolIcmDockNodeModel.CfgPathDockProject, project.getPath());
        BufferedDataTable docked = model.execute(new BufferedDataTable[] { ligands, rows.getTable() }, new ExecutionContext())[0];
        assertEquals(project + " input=- output=- thorough=1.000000 -E confs=10 -a", JobsTest.items(docked, "_dockScan").get(0));
        assertEquals("ligand 1 docked\n", JobsTest.read(project.getParent() + "/dock.ou"));
    }

    @Test
    public void dockLogLivesInTheProjectsFolder() throws Exception {
        String key = MolIcmDockNodeModel.CfgPathDockProject;
        // The log path is the project's folder plus "dock.ou", split at "/" or "\" on any OS, and
        // a project with no folder gives null.
        assertEquals("/data/p/dock.ou", load(new MolIcmDockNodeModel(), key, "/data/p/rec.tab").logFileName());
        assertEquals("C:\\p\\dock.ou", load(new MolIcmDockNodeModel(), key, "C:\\p\\rec.tab").logFileName());
        assertNull(load(new MolIcmDockNodeModel(), key, "rec.tab").logFileName());
    }

    /** The error dialog needs a display; without one (as in CI) it throws, and the node fails too. */
    @Test
    public void nonZeroExitFailsTheNode() throws Exception {
        Exception e = assertThrows(Exception.class, () -> WorkflowRunner.run("MolReader",
                "PathInputFile=" + JobsTest.molecules(1), "MolAPFSuperimpose", "PathTemplateFile=/no/such.sdf"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("MolAPFSuperimpose failed"));
    }

    @Test(timeout = 20000)
    public void cancelDestroysTheRunningProcess() throws Exception {
        IcmScriptNodeModel model = load(new IcmScriptNodeModel(), IcmScriptNodeModel.CfgPathScript,
                JobsTest.temp(".icm", "sleep 60\n").getPath());
        ExecutionContext exec = new ExecutionContext();
        // A second thread cancels after one second, as the cancel button would, and an interrupted
        // sleep still leads to the cancel.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            exec.cancel();
        }).start();
        long start = System.currentTimeMillis();
        // The script node runs with a null input table and must notice the cancel while the
        // 60-second script runs.
        assertThrows(CanceledExecutionException.class, () -> model.execute(new BufferedDataTable[] { null }, exec));
        // Returning within 10 seconds shows that the process was not waited for.
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    /** A script that ends with 0 before reading all its input has not done the job. */
    @Test
    public void unsentInputFailsTheNode() throws Exception {
        // 2000 molecules are far more input than the script reads before exiting, so the node must
        // fail even though the exit code is 0.
        assertThrows(Exception.class, () -> WorkflowRunner.run("MolReader", "PathInputFile=" + JobsTest.molecules(2000),
                "IcmScript", "Path To Icm Script=" + JobsTest.temp(".icm", "exit 0\n")));
    }
}
