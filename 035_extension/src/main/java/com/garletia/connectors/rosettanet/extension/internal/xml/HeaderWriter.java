package com.garletia.connectors.rosettanet.extension.internal.xml;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * Base class for writing XML-based data for use within a RosettaNet header block.
 *
 */
public abstract class HeaderWriter {

    /**
     * Root tag of represented element
     */
    private final String rootElement;
    /**
     * DTD system identifier (actually system id)
     */
    private final String systemIdent;
    /**
     * Wrapped writer used to produce the document
     */
    protected final WrappedWriter writer;

    /**
     * Constructor for XML wrapped writer
     *
     * @param root   Root tag of represented element
     * @param ident  DTD system identifier (actually system id)
     * @param os     Output stream to write to
     * @param indent Indent value for fields (negative for no newlines and no indentation)
     */
    public HeaderWriter(String root, String ident, OutputStream os, int indent) {
        // systemIdent is written into the DOCTYPE by write(), so it must match the DTD that the
        // receiving side resolves locally.
        rootElement = root;
        systemIdent = ident;
        try {
            // The checked exception is turned into an unchecked one, so subclasses can construct
            // writers without throws clauses.
            writer = new WrappedWriter(os, indent);
        }
        catch (XMLStreamException e) {
            throw new RuntimeException("Error initializing for writing header", e);
        }
    }

    /**
     * Abstract method to perform the actual data write. This should invoke each of
     * the methods in the WrappedWriter to write the fields according to the DTD.
     *
     * @param dsmetadata Connector configuration
     * @throws XMLStreamException if an error occurs
     */
    protected abstract void process(RosettaNetConfig dsmetadata)
        throws XMLStreamException;

    /**
     * Initialize, write the root tag and DTD, and write the element data. This is a very
     * simple operation, except that the method does not throw checked exceptions. Instead
     * any such exceptions are wrapped in a RuntimeException.
     *
     * @param dsmetadata Connector configuration
     */
    public void write(RosettaNetConfig dsmetadata) {
        try {
            // init writes the declaration and DOCTYPE, so it must come before the root element is
            // opened.
            writer.init(rootElement, systemIdent);
            writer.openElement(rootElement);
            process(dsmetadata);
            // process must leave every element it opened closed. Otherwise this call closes the
            // wrong element and the document comes out malformed.
            writer.closeElement();
            // term only ends the document. The caller still owns the output stream and must flush
            // or close it.
            writer.term();
        }
        catch (XMLStreamException e) {
            throw new RuntimeException("Error writing header", e);
        }
    }
}
