package com.garletia.connectors.rosettanet.extension.internal.xml;

import com.ctc.wstx.stax.WstxInputFactory;
import com.garletia.connectors.rosettanet.internal.Utility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.codehaus.stax2.XMLInputFactory2;
import org.codehaus.stax2.XMLStreamReader2;
import org.codehaus.stax2.util.StreamReader2Delegate;
import org.codehaus.stax2.validation.XMLValidationSchema;
import org.codehaus.stax2.validation.XMLValidationSchemaFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used to reconstruct an XML stream in a new form, using an XMLStreamReader feeding data
 * to an XMLStreamWriter.<p/>This is primarily intended for writing out a set of payload data as
 * a document with a Document Type Definition (DTD), and possibly a specific namespace defined.
 * This operation strips any existing DTD from the old version. Note that when InputStream data
 * must also be read from an XMLStreamReader, and that any DTD in the InputStream is normally
 * ignored. This class therefore provides the least confusing mechanism for capturing DTD and
 * namespace data from a document that is of the same format as the incoming one and passing
 * that to the outgoing or internal form.
 * The construction of the values to be passed to this class is <b>completely dependent</b> on
 * the structure of an expected RNIF document of the type in use.
 *
 */
public class DocumentRewriter extends StreamReader2Delegate implements XMLStreamConstants {

    /**
     * Shared by all instances, and used only at debug level for construction and completion
     * messages.
     */
    private static final Logger logger = LoggerFactory.getLogger(DocumentRewriter.class);

    /**
     * Name of Document Type Definition specified for this stream
     */
    private final String dtdName;
    /**
     * System identifer (actually system id) used for the Document Type Definition
     */
    private final String dtdIdent;
    /**
     * The OutputStream that the XMLStreamWriter is writing to (not the stream being read from)
     */
    private final OutputStream outStream;
    /**
     * The XMLStreamWriter that is writing data after reading it from an XMLStreamReader
     */
    private XMLStreamWriter writer;
    /**
     * Flag indicating that a startDocument must be inserted before the first character of data
     */
    private boolean startDocument;

    /**
     * Construct a <code>DocumentRewriter</code> instance.
     *
     * @param in    InputStream to be read from (will be parsed using an XMLStreamReader)
     * @param name  Document Type Definition name (<code>null</code> to omit the DTD from the output)
     * @param ident Document Type Definition system identifer (actually system id), also used to
     *              locate the local DTD resource
     * @param path  Pathname prefix to be used for location of DTDs in local .jar file
     * @param os    Output stream to be written to (will be written via an XMLStreamWriter)
     * @throws IOException        on an I/O error reading the DTD resource
     * @throws XMLStreamException in the event of an error initializing the
     *                            <code>XMLInputFactory</code> or resolving the DTD by means of a dynamically
     *                            created <code>XMLResolver</code>
     */
    public DocumentRewriter(InputStream in, String name, String ident, String path, OutputStream os)
        throws IOException, XMLStreamException {
        // The reader has to exist before the superclass is built, so a missing DTD makes
        // construction fail before any field is set.
        super(getReader(in, ident, path));
        logger.debug("DocumentRewriter created with name=" + name + ", ident=" + ident + ", and path=" + path);
        dtdName = name;
        dtdIdent = ident;
        outStream = os;
    }

    /**
     * Dynamically create an XMLStreamReader that is set to support and validate against DTDs.
     * Instantiates an XMLResolver to return the bytes from the local resource matching the
     * specified DTD system identifier.
     *
     * @param in    InputStream to be read from (will be parsed using an XMLStreamReader)
     * @param ident Document Type Definition system identifer (actually system id)
     * @param path  Pathname prefix to be used for location of DTDs in local .jar file
     * @throws IOException        on an I/O error reading the DTD resource
     * @throws XMLStreamException in the event of an error initializing the
     *                            <code>XMLInputFactory</code> or resolving the DTD by means of a dynamically
     *                            created <code>XMLResolver</code>
     */
    private static XMLStreamReader2 getReader(InputStream in, String ident, String path)
        throws IOException, XMLStreamException {

        // Woodstox is used directly because validateAgainst further down is a stax2 feature that
        // the plain StAX factory does not offer.
        XMLInputFactory2 inFactory = new WstxInputFactory();
        inFactory.setProperty(XMLInputFactory.IS_VALIDATING, Boolean.TRUE);
        inFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.TRUE);

        // Compose the full pathname and read the resource data into a byte array
        //noinspection AssignmentToMethodParameter
        path += ident;
        // The DTD is looked up as path plus ident, with no separator added, so path must end with
        // the directory separator. For example "/RNIF/" plus "Service.dtd" gives
        // "/RNIF/Service.dtd".
        InputStream is = Utility.findResource(path);
        if (is == null) {
            throw new XMLStreamException("Unable to access DTD at path " + path);
        }
        // The bytes are read once so they can feed both the entity resolver and the schema
        // factory. A stream could be consumed only once.
        final byte[] dtddata = Utility.readFully(is);

        // Set up the resolver that returns the local DTD data for any entity reference
        XMLResolver resolver = new XMLResolver() {

            // Every entity request gets the same local DTD bytes, whatever publicID or systemID
            // the document names.
            @Override
            public Object resolveEntity(
                String publicID,
                String systemID,
                String baseURI,
                String namespace) {
                return new ByteArrayInputStream(dtddata);
            }
        };
        // With this resolver the reader never fetches the DOCTYPE's SYSTEM URL remotely.
        inFactory.setXMLResolver(resolver);

        // Construct an XMLStreamReader instance that will read the incoming XML data
        // and resolve the local DTD resource
        XMLStreamReader2 reader = (XMLStreamReader2) inFactory.createXMLStreamReader(in);

        // The DTD is compiled a second time as a stax2 schema, so the document is validated
        // against the local DTD even when it has no DOCTYPE of its own.
        XMLValidationSchemaFactory schemaFactory = XMLValidationSchemaFactory.newInstance(
            XMLValidationSchema.SCHEMA_ID_DTD, DocumentRewriter.class.getClassLoader());
        XMLValidationSchema schema = schemaFactory.createSchema(new ByteArrayInputStream(dtddata));
        reader.validateAgainst(schema);

        return reader;
    }

    /**
     * Override the next() method of the XMLStreamReader. This method first invokes the current
     * method (which processes the next event). It then creates an XMLStreamWriter if one
     * doesn't exist, and repeats the most recently parsed XMLStreamReader event on that writer.
     *
     * @return The value returned by the superclass' next() method
     * @throws XMLStreamException in the event of an error reading the input, or writing the output
     */
    @Override
    public int next() throws XMLStreamException {
        int code = super.next();
        // The writer is created lazily on the first event. This lets the version and encoding be
        // taken from the input's START_DOCUMENT when there is one.
        if (!startDocument) {
            // Skip over any leading comment events
            while (code == COMMENT) {
                code = super.next();
            }
            // Use the version if available, otherwise assume the best and guess 1.0
            String version = "1.0";
            String encoding = "UTF-8";
            if (code == START_DOCUMENT) {
                // The input's declared values are copied through. If the declaration has no
                // encoding, getEncoding may return null, and that null is passed straight to the
                // writer.
                version = getVersion();
                encoding = getEncoding();
            }
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            writer = factory.createXMLStreamWriter(outStream, encoding);
            writer.writeStartDocument(encoding, version);
            writer.writeCharacters("\n");
            // If dtdName is null, the output has no DOCTYPE line. Any DTD in the input is never
            // copied, because DTD events fall to the default case.
            if (dtdName != null) {
                writer.writeDTD("<!DOCTYPE " + dtdName + " SYSTEM \"" + dtdIdent + "\">");
                writer.writeCharacters("\n");
            }
            startDocument = true;
        }
        switch (code) {
            case START_ELEMENT:
                // The prefixed name is written, followed by the element's namespace declarations,
                // which StAX does not report as attributes.
                writer.writeStartElement(getPrefixedName());
                for (int i = 0; i < getNamespaceCount(); i++) {
                    writer.writeNamespace(getNamespacePrefix(i), getNamespaceURI(i));
                }
                // Collect any attributes
                int count = getAttributeCount();
                for (int i = 0; i < count; i++) {
                    // Attributes filled in from DTD defaults are skipped, so the output holds only
                    // the attributes that were actually present in the input.
                    if (isAttributeSpecified(i)) {
                        String name = getAttributeLocalName(i);
                        String uri = getAttributeNamespace(i);
                        String prefix = getAttributePrefix(i);
                        String value = getAttributeValue(i);
                        writer.writeAttribute(prefix, uri, name, value);
                    }
                }
                break;
            case END_ELEMENT:
                writer.writeEndElement();
                break;
            case CHARACTERS:
            case SPACE:
                writer.writeCharacters(getText());
                break;
            case CDATA:
                writer.writeCData(getText());
                break;
            case END_DOCUMENT:
                writer.writeEndDocument();
                break;
            // Comments, processing instructions, DTD, entity references and similar events are
            // deliberately dropped.
            default:
                break;
        }
        return code;
    }

    /**
     * Driver method. This repeatedly invokes the next() method until no more events are available
     *
     * @throws XMLStreamException in the event of an error reading or writing a stream
     */
    public void rewrite()
        throws XMLStreamException {
        // The rewritten output is complete only after this loop reaches END_DOCUMENT. The writer
        // is flushed but never closed here, so the caller owns outStream.
        while (hasNext()) {
            next();
        }
        writer.flush();
        logger.debug("DocumentRewriter rewrite() completed");
    }
}
