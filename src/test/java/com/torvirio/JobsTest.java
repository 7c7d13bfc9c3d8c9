/*
 * End-to-end tests of the nodes. Each test builds its input with the helpers here and runs a chain
 * of nodes through WorkflowRunner.run, where each node name is followed by its "setting=value"
 * strings. The test then checks the output cells or the files written. The scripts run here record
 * their arguments in a data item named after the script, which items() reads back, so most checks
 * compare exact argument strings. RulesTest reuses these helpers.
 */
package com.torvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.junit.Test;
import org.knime.core.data.DataRow;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.WorkflowRunner;

/** One test a job, each run through the workflow runner and the ICM stand-in. */
public class JobsTest {

    /** A temporary file holding the text. */
    static File temp(String suffix, String text) throws IOException {
        File file = File.createTempFile("test", suffix);
        file.deleteOnExit();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /** A file of molecules mol1..molN with random coordinates. */
    static File molecules(int count) throws IOException {
        // Seeding with the count gives the same file for the same count on every run. Each record
        // is a name line, a program line, a blank comment line, a counts line for two atoms and
        // one bond, two carbon atoms, one bond and the "$$$$" terminator.
        Random random = new Random(count);
        StringBuilder sdf = new StringBuilder();
        for (int m = 1; m <= count; m++) {
            sdf.append("mol" + m + "\n  test\n\n  2  1  0  0  0  0  0  0  0  0999 V2000\n");
            for (int a = 0; a < 2; a++) {
                // Locale.ROOT keeps a decimal point whatever the default locale is.
                sdf.append(String.format(Locale.ROOT, "%10.4f%10.4f%10.4f C   0  0  0  0  0  0  0  0  0  0  0  0\n",
                        random.nextDouble(), random.nextDouble(), random.nextDouble()));
            }
            sdf.append("  1  2  1  0\nM  END\n$$$$\n");
        }
        return temp(".sdf", sdf.toString());
    }

    static List<String> cells(BufferedDataTable table) {
        List<String> cells = new ArrayList<>();
        for (DataRow row : table) {
            // Reads only the first cell of each row, as text, in row order.
            cells.add(row.getCell(0).toString());
        }
        return cells;
    }

    /** The value of the data item NAME in each molecule. */
    static List<String> items(BufferedDataTable table, String name) {
        List<String> items = new ArrayList<>();
        for (String cell : cells(table)) {
            // Takes the text after the first "> <NAME>" header and keeps its first line, so ">
            // <_convert3D>\n- -\n" gives "- -". A molecule without that item throws
            // ArrayIndexOutOfBoundsException.
            items.add(cell.split("> <" + name + ">\n")[1].split("\n")[0]);
        }
        return items;
    }

    static String read(String file) throws IOException {
        return Files.readString(new File(file).toPath());
    }

    @Test
    public void readerGivesOneSdfCellAMolecule() throws Exception {
        BufferedDataTable table = WorkflowRunner.run("MolReader", "PathInputFile=" + molecules(3));
        List<String> keys = new ArrayList<>();
        for (DataRow row : table) {
            keys.add(row.getKey().toString());
        }
        assertEquals(List.of("Buffer1", "Buffer2", "Buffer3"), keys);
        for (int m = 0; m < 3; m++) {
            String cell = cells(table).get(m);
            // A cell runs from the molecule's name line to "$$$$", without the newline after it.
            assertTrue(cell, cell.startsWith("mol" + (m + 1) + "\n") && cell.endsWith("M  END\n$$$$"));
        }
    }

    @Test
    public void writerWritesEveryMolecule() throws Exception {
        File in = molecules(3);
        File out = temp(".sdf", "");
        WorkflowRunner.run("MolReader", "PathInputFile=" + in, "MolWriter", "PathOutputFile=" + out);
        // Reading and then writing must reproduce the input file's text exactly.
        assertEquals(read(in.getPath()), read(out.getPath()));
    }

    @Test
    public void convertTo3DGivesOneMoleculeAMolecule() throws Exception {
        BufferedDataTable table = WorkflowRunner.run("MolReader", "PathInputFile=" + molecules(3), "MolConvertTo3D");
        // The convert node's two "-" arguments, joined by a space, reach the script for each of
        // the three molecules.
        assertEquals(Collections.nCopies(3, "- -"), items(table, "_convert3D"));
    }

    @Test
    public void confGenPassesItsOptions() throws Exception {
        BufferedDataTable table = WorkflowRunner.run("MolReader", "PathInputFile=" + molecules(2), "MolConfGen",
                "Sample Rings=true", "Sample CisTrans=true", "Cartesian Minimization=true",
                "Sample pyramid nitrogen=true", "Number of parallel processes=4");
        // The flags come in the order that the model builds them, not the order in which the
        // settings are given.
        assertEquals(Collections.nCopies(2, "- - -proc=4 -r -d -c -p"), items(table, "_confGen"));
    }

    @Test
    public void superimposePassesTemplateAndOptions() throws Exception {
        File template = molecules(1);
        BufferedDataTable table = WorkflowRunner.run("MolReader", "PathInputFile=" + molecules(2),
                "MolAPFSuperimpose", "PathTemplateFile=" + template, "Sample Rings=true", "Sample CisTrans=true",
                "Report APFScore=true", "Multiple Poses=true", "Sample Tautomers=true");
        assertEquals(Collections.nCopies(2, template + " - - -r -d -s -m -t"), items(table, "_chemSuper"));
    }

    @Test
    public void dockPrepGivesTheProjectPath() throws Exception {
        BufferedDataTable table = WorkflowRunner.run("MolIcmDockPrep", "PDB code or file=1abc",
                "Ligand Name (Empty - auto mode)=LIG", "Keep Water=true", "Box Margin=2");
        // The prep node needs no input table and gives a single row keyed "Output" that holds the
        // project path.
        DataRow row = table.iterator().next();
        assertEquals(1, table.getRowCount());
        assertEquals("Output", row.getKey().toString());
        String project = row.getCell(0).toString().trim();
        // The project is named after the PDB code with ".tab" and lies in the working directory.
        // Its text lists the arguments one per line, with the margin of 2 printed as "2.00".
        assertEquals(new File("1abc.tab").getAbsolutePath(), project);
        assertEquals("1abc\nligand=LIG\n-W\nmargin=2.00\n", read(project));
    }

    @Test
    public void dockTakesTheProjectFromPort1AndLogsBesideIt() throws Exception {
        File pdb = new File(Files.createTempDirectory("dock").toFile(), "rec.pdb");
        Files.writeString(pdb.toPath(), "ATOM\n");
        BufferedDataTable table = WorkflowRunner.run("MolIcmDockPrep", "PDB code or file=" + pdb,
                "MolReader", "PathInputFile=" + molecules(3), "MolIcmDock", "in=2,1");
        // The project takes its name from "rec.pdb" but lies in the working directory, not beside
        // the PDB file, and "dock.ou" there gets one line for each docked ligand.
        String project = new File("rec.tab").getAbsolutePath();
        assertEquals(Collections.nCopies(3, project + " input=- output=- thorough=1.000000 -E confs=10 -a"),
                items(table, "_dockScan"));
        assertEquals("ligand 1 docked\nligand 2 docked\nligand 3 docked\n", read("dock.ou"));
    }

    @Test
    public void scriptNodeRunsTheUsersScriptWithItsArguments() throws Exception {
        File script = temp(".icm", "read_mols | add_item args \"$*\" | write_mols\n");
        BufferedDataTable table = WorkflowRunner.run("MolReader", "PathInputFile=" + molecules(2), "IcmScript",
                "Path To Icm Script=" + script, "Script Argument1=a", "Script Argument3=c");
        // Only the two arguments that are set reach the script, and the unset second one leaves no
        // gap in "a c".
        assertEquals(Collections.nCopies(2, "a c"), items(table, "args"));
    }

    @Test
    public void baseNodeHasNoScript() {
        Exception e = assertThrows(Exception.class, () -> WorkflowRunner.run("Icm"));
        // The base node has no script path, so the run fails with the node's name in the message.
        assertEquals("Icm failed: no script", e.getMessage());
    }

    @Test
    public void everyFactoryMakesItsViewOnItsModel() throws Exception {
        for (String name : new String[] { "Icm", "IcmScript", "MolReader", "MolWriter", "MolConvertTo3D",
                "MolConfGen", "MolAPFSuperimpose", "MolIcmDockPrep", "MolIcmDock" }) {
            NodeFactory<NodeModel> factory = WorkflowRunner.factory(name);
            assertEquals(1, factory.getNrNodeViews());
            // the views cast the model to their own type, and assert it is there
            factory.createNodeView(0, factory.createNodeModel()).callModelChanged();
        }
    }
}
