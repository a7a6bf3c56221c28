package com.garletia.connectors.rosettanet.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * This class provides some utility functions.
 */
public final class Utility
{
    /**
     * Resolved once and shared so callers need not look up the charset or handle a checked
     * encoding exception.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    private Utility()
    {
    }
    
    /**
     * Read data from an input stream until it is done, then return the full bytes.
     * 
     * @param is     input stream
     * @return       byte array containing the stream content
     * @throws IOException      something bad happened
     */
    public static byte[] readFully(InputStream is) throws IOException
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Buffer size only sets the chunk per read, not a limit on total size; the whole stream is
        // held in memory.
        byte data[] = new byte[1024];
        int actual;
        
        // A read of zero is treated like end of stream, so the loop also stops on it; the stream
        // is not closed here, that stays with the caller.
        while ((actual = is.read(data)) > 0)
        {
            os.write(data, 0, actual);
        }
        
        return os.toByteArray();
    }
    
    /**
     * Find the directory path of the given file, include trailing slash.
     * 
     * @param path    the path to take the directory of
     * @return        the path with the file name removed
     * @throws IllegalArgumentException     the path contains no slash
     */
    public static String directoryPath(String path)
    {
        // Only forward slashes count as separators, so a path using only backslashes is rejected.
        int split = path.lastIndexOf('/');
        
        if (split < 0)
            throw new IllegalArgumentException("Base path " + path + " doesn't have a directory");
        
        // The slash is kept, so "a/b/c.xml" gives "a/b/" and "/c.xml" gives "/".
        return path.substring(0, split+1);
    }
    
    /**
     * Find the specified resource and return an input stream to access it.
     * This will handle absolute file paths and classpath relative ones.
     * 
     * @param path   file or resource to find
     * @return       input stream, or null if the resource is not found; caller must close
     * @throws RuntimeException     error while opening the resource
     */
    public static InputStream findResource(String path)
    {
        try
        {
            InputStream is = null;
            
            File file = new File(path);
            
            // An existing file on disk wins over a classpath resource of the same name.
            if (file.exists())
            {
                is = new FileInputStream(file);
            }
            else
            {
                is = Utility.class.getResourceAsStream(path);
    
                // Class-relative lookup failed, so the class loader and then the context class
                // loader are tried.
                if (is == null)
                {
                    String relpath = path;
                    
                    // Class loaders expect names without a leading slash, so "/x/y.xml" becomes
                    // "x/y.xml".
                    if (relpath.startsWith("/"))
                        relpath = relpath.substring(1);
                    
                    is = Utility.class.getClassLoader().getResourceAsStream(relpath);
                    
                    if (is == null)
                        is = Thread.currentThread().getContextClassLoader().getResourceAsStream(relpath);
                }
            }
            
            return is;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error loading resource " + path, e);
        }
    }
    
    /**
     * Join two optional strings with a colon. If b is null or empty, a is returned.
     * 
     * @param a      first element
     * @param b      second, optional element
     * @return       the concatenated string
     */
    public static String concatenateOptional(String a, String b)
    {
        // With a null b and null a the result is null; a is never checked.
        if (b == null || b.isEmpty())
            return a;
        
        return a + ":" + b;
    }
}
