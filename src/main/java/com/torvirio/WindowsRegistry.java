package com.torvirio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads values from the Windows registry by running "reg query".
 */
public class WindowsRegistry {

    /**
     * Runs reg query "location" /v key and returns the value's data, or null when there is none.
     * The matching output line looks like "    ICMHOME    REG_SZ    C:\Program Files\ICM".
     */
    public static String readRegistry(String location, String key) {
        try {
            Process process = new ProcessBuilder("reg", "query", location, "/v", key).start();
            StreamReader reader = new StreamReader(process.getInputStream());
            reader.start();
            process.waitFor();
            reader.join();

            Matcher m = Pattern.compile("^\\s*" + Pattern.quote(key) + "\\s+REG_\\w+\\s+(.*)$",
                    Pattern.MULTILINE | Pattern.CASE_INSENSITIVE).matcher(reader.getResult());
            return m.find() ? m.group(1).trim() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a stream to its end on its own thread. getResult() gives the text once the thread is
     * joined.
     */
    static class StreamReader extends Thread {

        private InputStream is;
        private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        public StreamReader(InputStream is) {
            this.is = is;
        }

        @Override
        public void run() {
            try {
                is.transferTo(buffer);
            } catch (IOException e) {
                // the text read so far is kept
            }
        }

        String getResult() {
            return buffer.toString();
        }
    }
}
