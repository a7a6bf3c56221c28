package com.garletia.connectors.rosettanet.extension.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class Utility {
    private Utility() {
        // Hide constructor
    }
    /**
     * The character set we always use when encoding/decoding strings into octets.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    /**
     * Reads until end of stream and never closes it; the caller owns the stream. A read returning
     * 0 also ends the loop, which a blocking stream does not do before end of stream.
     */
    public static byte[] readFully(InputStream is)
        throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Buffer size only affects copy speed; a 2500-byte input is copied as 1024 + 1024 + 452.
        byte[] data = new byte[1024];
        for (int actual; (actual = is.read(data)) > 0;) {
            os.write(data, 0, actual);
        }
        return os.toByteArray();
    }
    
    /** Utility method to return the directory portion of a path.
     * 
     * @param path The path in question
     * @return The directory portion of the input path, including the trailing path separator.
     * @throws IllegalArgumentException If the input path has no directory
     */
    public static String directoryPath(String path) {
        // Only '/' is treated as a separator, so a Windows path such as "a\\b.xml" throws here.
        int split = path.lastIndexOf('/');
        if (split < 0) {
            throw new IllegalArgumentException("Base path " + path + " doesn't have a directory");
        }
        // Keeps the slash: "pips/3A4/pip.xml" gives "pips/3A4/", ready for a file name to be
        // appended.
        return path.substring(0,split + 1);
    }
    
    /** Given a path, either on the file system or a resource address, look it up.
     * 
     * @param path The path to search for.
     * @return An InputStream opened for the path given, or null if not found.
     */
    public static InputStream findResource(String path) {
        // Lookup order is file system, then this class, then its class loader, then the context
        // class loader; the first hit wins.
        try {
            File file = new File(path);
            if (file.exists()) {
                return new FileInputStream(file);
            }
            // Class-relative lookup treats a leading '/' as absolute, whereas class loaders expect
            // no leading slash, hence the strip below.
            InputStream is = Utility.class.getResourceAsStream(path);
            if (is == null) {
                String relpath = path;
                if (relpath.startsWith("/")) {
                    relpath = relpath.substring(1);
                }
                is = Utility.class.getClassLoader().getResourceAsStream(relpath);
                // Fall back to the thread context class loader
                if (is == null) {
                    is = Thread.currentThread().getContextClassLoader().getResourceAsStream(relpath);
                }
            }

            // Null only when every lookup misses; callers must check and close the stream.
            return is;
        } catch (Exception e) {
            // Any failure, such as a file that exists but cannot be opened, becomes unchecked.
            throw new RuntimeException("Error loading resource " + path, e);
        }
    }
    
    /** Optional concatenation util method.
     * 
     * @param a Required string
     * @param b Optional string
     * @return A concatenation, joined with a colon, of either just the first or both, depending on whether the second is present.
     */
    public static String concatenateOptional(String a, String b) {
        // Null and empty b are treated alike: ("A", "") gives "A" and ("A", "B") gives "A:B".
        if (b == null || b.isEmpty()) {
            return a;
        }
        return a + ":" + b;
    }
}
