package com.garletia.connectors.rosettanet.extension.internal.xml;

import com.garletia.connectors.rosettanet.internal.Utility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for reading wrapped XML-based data for use within a RosettaNet header block.
 *
 */
public abstract class HeaderReader {

    /**
     * Used only to trace the raw document, and only when trace logging is enabled.
     */
    private static final Logger logger = LoggerFactory.getLogger(HeaderReader.class);

    /**
     * Root tag of represented element
     */
    private final String rootElement;
    /**
     * DTD system identifier (actually system id)
     */
    private final String systemIdent;
    /**
     * Wrapped (validating reader that reads our DTD)
     */
    protected final WrappedReader reader;

    /**
     * Constructor for XML wrapped reader
     *
     * @param root      Root tag of represented element
     * @param ident     DTD system identifier (actually system id)
     * @param inputData Input stream (entire document)
     * @throws XMLStreamException if an error occurs
     */
    public HeaderReader(String root, String ident, InputStream inputData)
        throws XMLStreamException {
        rootElement = root;
        systemIdent = ident;
        try {
            // The whole input is buffered so it can be logged before parsing. Memory use therefore
            // grows with document size.
            byte[] data = Utility.readFully(inputData);
            if (logger.isTraceEnabled()) {
                // The bytes are decoded as UTF-8 only for this log line. UTF-16 input will look
                // garbled here but still parses correctly.
                logger.trace("HeaderReader verifying:\n" + new String(data, "UTF-8"));
            }
            reader = new WrappedReader(new ByteArrayInputStream(data));
        }
        catch (IOException e) {
            throw new XMLStreamException(e);
        }
    }

    /**
     * Abstract method to perform the actual data extraction. This should invoke each of
     * the methods in the WrappedReader to verify the root type and associated DTD, read and save
     * required data values, verify them if appropriate, and skip optional data if present.
     *
     * @throws XMLStreamException if an error occurs
     */
    protected abstract void process()
        throws XMLStreamException;

    /**
     * Initialize by verifying the root tag and DTD, and read the document data. Checks
     * for any detected errors and throws an exception listing them if any exist. Note
     * that any unanticipated content in the document will generate an error.
     *
     * @throws XMLStreamException if an error occurs
     */
    public void read()
        throws XMLStreamException {
        // The order matters. init must consume the prolog and DOCTYPE before openElement can find
        // the root start tag, and closeElement must run after process has read the children.
        reader.init(rootElement);
        reader.openElement(rootElement);
        process();
        reader.closeElement();

        // Check error list and throw an exception if any errors exist
        List<WrappedReader.ErrorInfo> errors = reader.getErrorList();
        // Content errors are collected during reading and reported together in one exception.
        // Structural errors have already been thrown immediately before this point.
        if (errors.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (WrappedReader.ErrorInfo info : errors) {
                builder.append("\n ");
                builder.append(info.getErrorText());
                builder.append(" at element number ");
                builder.append(info.getElementNumber());
                builder.append(" (" + info.getElementName() + ")");
            }
            // Each error is listed on its own line, for example: "Expected content 'V02.00', found
            // 'V01.00' at element number 3 (VersionIdentifier)".
            throw new XMLStreamException(
                "Errors processing " + rootElement + " message data:" + builder.toString());
        }
    }

    /**
     * Simple accessor method for error list
     *
     * @return Error list (may be empty)
     */
    public List<WrappedReader.ErrorInfo> getErrorList() {
        // This is the live list held by the reader, not a copy.
        return reader.getErrorList();
    }
}
