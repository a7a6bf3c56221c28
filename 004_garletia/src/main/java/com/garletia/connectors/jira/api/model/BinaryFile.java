package com.garletia.connectors.jira.api.model;

import java.io.InputStream;

/**
 * A file response.
 */
public class BinaryFile {
    /**
     * content (type: binary)
     * The content of the file.
     */
    private final InputStream content;
    /**
     * size (type: string)
     * The size of the file.
     */
    private final String size ;
    /**
     * name (type: string)
     * The name of the file.
     */
    private final String name;
    /**
     * filetype (type: string)
     * The file type.
     */
    private final String filetype;

    /**
     * The stream is stored as given, not copied or read here, so whoever takes it from getContent
     * owns reading and closing it.
     */
    public BinaryFile(InputStream content, String size, String name, String filetype) {
        this.content = content;
        this.size = size;
        this.name = name;
        this.filetype = filetype;
    }

    /**
     * Returns the same stream each time; once read it is consumed for every other caller.
     */
    public InputStream getContent() {
        return content;
    }

    public String getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getFiletype() {
        return filetype;
    }
}
