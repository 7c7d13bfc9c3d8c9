/*
 * Runs an external icm process as a KNIME node: execute builds its command line, writes the first
 * column of each input row to its standard input and turns its standard output into the output
 * table. Subclasses steer it through the overridable hooks and save their settings after the
 * binary output flag. While the process runs, IcmProcessThread waits on it and two reader threads
 * drain stdout and stderr. The stdout reader may add rows, so the container is closed only after
 * that reader is joined.
 */
package com.torvirio;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SdfCellFactory;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeLogger;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeModelWarningListener;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.port.PortType;

/**
 * Node model of the "Icm" node.
 */
public class IcmNodeModel extends NodeModel implements NodeModelWarningListener {

    private final static NodeLogger logger = NodeLogger.getLogger(IcmNodeModel.class);
    
    /**
     * Record terminators for SDF text, with Unix and Windows line ends; addSdfCells cuts records
     * at either.
     */
    final static String sdfSep1 = "$$$$\n";
    final static String sdfSep2 = "$$$$\r\n";
    
    /**
     * Settings key for the binary output flag, shared with the checkbox in IcmNodeCommonDialog so
     * both use the same entry.
     */
    final static String CfgBinOut = "Binary Output";
    /**
     * True makes execute pass -R and store raw stdout chunks as string cells; false passes -T and,
     * for mol output, parses SDF records.
     */
    private SettingsModelBoolean binOut_ = new SettingsModelBoolean(CfgBinOut, false);
    
    /**
     * Constructor for the node model.
     */
    protected IcmNodeModel() {
    

        // One optional input and one optional output table port, so the node may run with no input
        // connected; then nothing is written to stdin before it is closed.
        super( createPort(true) , createPort(true) );
    }
    /**
     * Constructor for the node model.
     */
    protected IcmNodeModel(int nrInDataPorts, int nrOutDataPorts) {
        super(nrInDataPorts, nrOutDataPorts);
    }
 
    public IcmNodeModel( PortType[] inports, PortType[] outports) {
         super(inports, outports);
    }

    public static PortType[] createPort( Boolean optional ) {
        PortType[] p = {
            new PortType(BufferedDataTable.class, optional )
        };
        return p;
    }
    public static PortType[] createPort( Boolean in, Boolean out ) {
        PortType[] p = {
            new PortType(BufferedDataTable.class, in)
            ,new PortType(BufferedDataTable.class, out)
        };
        return p;
    }

    /**
     * Hooks for subclasses. With these base values execute finds no script and throws "no script";
     * a non-empty input path and any extra arguments follow the script path on the command line.
     */
    String getScriptPath() { return new String(); }
    String getInputFilePath() { return new String(); } 
    boolean isMolOutput() { return true; }
    ArrayList<String> getExtraArgs() { return new ArrayList<String> (); }
    
    static boolean isWindows() {
        return (System.getProperty("os.name").startsWith("Win"));
    }
    static boolean isMacOSX() {
        return (System.getProperty("os.name").contains("OS X"));
    }

    
    /**
     * On Windows the home is read from a registry value, elsewhere from the ICMHOME environment
     * variable; a null result makes execute throw before anything starts.
     */
    String getIcmHome() {
        if( isWindows() ) {
                return WindowsRegistry.readRegistry("HKEY_LOCAL_MACHINE\\SOFTWARE\\Torvirio\\ICM", "ICMHOME");
        }
        return System.getenv("ICMHOME");
    }

    /**
     * Example with home /opt/icm: /opt/icm/icm on Linux, /opt/icm/icmconsole.exe on Windows and
     * /opt/icm/../../MacOS/icm on macOS.
     */
    String getExecutablePath() {

        String exe;

        if( isMacOSX() ) {
            exe = getIcmHome() + "/../../MacOS/" + "icm";
        } else {
            exe = getIcmHome() + "/" + "icm";
            if( isWindows() ) exe += "console.exe";
        }
        return exe;
    }

    
    String logFileName() { return null; }

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData,
            final ExecutionContext exec) throws Exception {

        logger.info("ICM node execute");

        List<String> args = new ArrayList<String>();

        // A null home stops here, before getExecutablePath would build a path from it; an empty
        // home just adds no -p/-P option below.
        if( getIcmHome() == null ) throw new Exception("ICMHOME is not set");
        args.add( getExecutablePath() );
        
        if( getIcmHome().length() > 0 ) args.add( ( isMacOSX() ? "-P" : "-p" ) + getIcmHome() );
        
        args.add( binOut_.getBooleanValue() ? "-R" : "-T" );
        
        if( getScriptPath().length() > 0 ) {
            
            args.add( getScriptPath() );
            if( getInputFilePath().length() > 0 )
                args.add( getInputFilePath() );
            
            for( String arg : getExtraArgs() )
                args.add(arg);
            
            // Example on Linux, home /opt/icm, text output, script /x/run.icm, no input path or
            // extras: the command is [/opt/icm/icm, -p/opt/icm, -T, /x/run.icm].
            ProcessBuilder pb = new ProcessBuilder( args );
            Process proc = pb.start();
            
            // Started at once so a separate thread waits for the process, letting the loop below
            // poll for cancellation instead of blocking in waitFor.
            IcmProcessThread pt = new IcmProcessThread(proc);
            pt.start();

            OutputStream os = proc.getOutputStream();
            InputStream is = proc.getInputStream();
            InputStream es = proc.getErrorStream();
            
            
            // Column by mode: binary mol output gives string column "BinMolValue", text mol output
            // SDF column "SdfValue", any other output string column "StringValue".
            DataColumnSpec allColSpecs = null;
            if( isMolOutput() ) {                
                if( binOut_.getBooleanValue() )
                    allColSpecs = new DataColumnSpecCreator("BinMolValue", StringCell.TYPE).createSpec();
                else
                    allColSpecs = new DataColumnSpecCreator("SdfValue", SdfCell.TYPE).createSpec();
            } else {
                allColSpecs = new DataColumnSpecCreator("StringValue", StringCell.TYPE).createSpec();                
            }
            DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
            BufferedDataContainer container = exec.createDataContainer(outputSpec,false,0);

            Thread stdoutReader = null;
            // Both readers start before any input is written: if stdout or stderr were not
            // drained, the process could block on a full pipe and the writes below would stall
            // with it.
            if( isMolOutput() ) {
                stdoutReader = new MolStreamReader(is, container, binOut_.getBooleanValue());
            } else {
                stdoutReader = new WindowsRegistry.StreamReader(is);
            }
            stdoutReader.start();
            WindowsRegistry.StreamReader stderrReader = new WindowsRegistry.StreamReader(es);
            stderrReader.start();
            
            Exception failure = null;
            try {
                // Each row's first cell goes out as its toString text in ISO-8859-1 with nothing
                // added between rows, so records reach the process exactly as the cells hold them.
                if( inData.length > 0 && inData[0] != null ) {
                    BufferedDataTable table = inData[0];
                    DataCell cell;
                    for (DataRow row : table) {
                        // check if the execution monitor was canceled
                        exec.checkCanceled();

                        cell = row.getCell(0);
                        os.write(cell.toString().getBytes("ISO-8859-1"));
                    }        
                }
                // Closing stdin marks end of input; a process that reads until end of input would
                // otherwise never finish and the wait below would not end.
                os.close();
                // Polls once a second so a cancel is noticed while the process runs; checkCanceled
                // then throws into the catch below.
                while( pt.isRunning() ) {
                    exec.checkCanceled();
                    pt.join(1000);
                }
                pt.join();
            } catch(Exception e) {
                // Any exception here, cancellation included, destroys the process. It is rethrown
                // once the process has ended: a cancel at once, any other after ICM's own error
                // when ICM exited non-zero.
                pt.kill();
                failure = e;
            }
            // Joined on both paths: after pt ends the process has been waited for, and after
            // stdoutReader ends no more rows reach the container.
            pt.join();
            stdoutReader.join();
            stderrReader.join();
            
            if( !isMolOutput() ) {
                DataCell cell = new StringCell(((WindowsRegistry.StreamReader)stdoutReader).getResult());
                container.addRowToTable(new DefaultRow(new RowKey("Output"), cell));
            }

            is.close();
            es.close();
            
            if( logFileName() != null ) {
                try {
                    FileWriter fstream = new FileWriter( logFileName() );
                    BufferedWriter out = new BufferedWriter(fstream);
                    out.write(stderrReader.getResult() );
                    out.close();
                } catch( Exception e ) {
                    JOptionPane.showMessageDialog(null, "Cannot save log file to " + logFileName() );
                }
            }

            if( failure instanceof CanceledExecutionException ) throw failure;
            if( proc.exitValue() != 0 ) {
                String message = stderrReader.getResult();
                if( message.length() == 0 ) message = "<Empty output>";
                // Example: 2500 characters of stderr show only the first 1000; Math.min keeps
                // substring in range when stderr is shorter.
                JOptionPane.showMessageDialog(null, 
                        message.substring(0, Math.min(message.length(), 1000)), 
                        "ICM finished with an error.", JOptionPane.ERROR_MESSAGE);
                throw new Exception("Non-zero return code from the ICM process");
            }
            if( failure != null ) throw failure;
            
            //once we are done, we close the container and return its table
            container.close();
            if( getNrOutPorts() > 0 ) {
                BufferedDataTable out = container.getTable();
                return new BufferedDataTable[]{out};               
            } else 
                return new BufferedDataTable[0];
        } else {
            throw new Exception("no script");
        }
    }
    
    /**
     * Waits for the process on its own thread and keeps the running flag that execute polls; kill
     * destroys the process and clears the flag at once, while run clears it once waitFor returns.
     */
    static class IcmProcessThread extends Thread {

        Process process = null;
        boolean isRunning_ = true;

        IcmProcessThread(Process process) {
            this.process = process;
        }

        boolean isRunning() { return isRunning_; }
        
        void kill() { 
            process.destroy();
            isRunning_ = false;
        }
        @Override
        public void run() {
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                process.destroy();
            }
            isRunning_ = false;
        }
    }
    
    
    /**
     * Turns stdout into container rows while the process runs. In binary mode each read of up to
     * 1024 bytes becomes one string row, so row boundaries follow the reads rather than the data;
     * in text mode text builds up in sdf until addSdfCells can cut complete records. Keys run
     * Buffer1, Buffer2 and so on.
     */
    static class MolStreamReader extends Thread {

        private InputStream is;
        private BufferedDataContainer container;
        private boolean isBin;
        private byte[] buffer = new byte[1024];
        private String sdf = new String();
        private int num = 1;

        public MolStreamReader(InputStream is, BufferedDataContainer container, boolean isBin) {
            this.is = is;
            this.container = container;
            this.isBin = isBin;
        }

        @Override
        public void run() {
            try {
                int len;
                while ((len = is.read(buffer)) != -1) {
                    // ISO-8859-1 maps each byte to one char, so a read boundary can never split a
                    // character.
                    String chunk = new String(buffer, 0, len,"ISO-8859-1");
                    if( isBin  ) {
                        DataCell cell = new StringCell(chunk);
                        container.addRowToTable(new DefaultRow(new RowKey("Buffer" + num++), cell));
                    } else {
                        sdf += chunk;
                        addSdfCells();
                    }
                }
                addSdfCells();
            } catch (java.io.IOException e) {
            }    
        }
        
        // Emits one SDF cell per complete record (terminated by "$$$$") found in the buffered text.
        void addSdfCells() {
            int sepPos2 = -1;
            int sepPos1 = -1;
            while ( ( sepPos1 = sdf.indexOf(sdfSep1) ) != -1 ||  
                    ( sepPos2 = sdf.indexOf(sdfSep2) ) != -1 ) {
                int pos = sepPos1 != -1 ? sepPos1 : sepPos2;
                int sepLen = sepPos1 != -1 ? sdfSep1.length() : sdfSep2.length();
                // The cut keeps the separator minus its last char. Example: sdf "A\n$$$$\r\nB" has
                // "$$$$\r\n" at 2 with length 6, so tmp is "A\n$$$$\r", then "A\n$$$$" once every
                // \r is removed, and sdf keeps "B" for the next chunk.
                String tmp = sdf.substring(0, pos + sepLen - 1);
                tmp = tmp.replace("\r", "");
                DataCell cell = SdfCellFactory.create(tmp);
                container.addRowToTable(new DefaultRow(new RowKey("Buffer" + num++), cell));
                sdf = sdf.substring(pos + sepLen);
            }
        }
   
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reset() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
            throws InvalidSettingsException {

        // One null spec per output port, leaving the output spec unknown until execute builds it.
        return new DataTableSpec[getNrOutPorts()];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
    
        binOut_.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
        
        binOut_.loadSettingsFrom(settings);

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void warningChanged(String warning) { }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {

    }

}
