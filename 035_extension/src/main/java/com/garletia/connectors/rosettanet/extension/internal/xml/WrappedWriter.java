package com.garletia.connectors.rosettanet.extension.internal.xml;

import java.io.OutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class that wraps an XMLStreamWriter instance with methods that create and manage standalone
 * XML documents. The methods of this class throw only a single specific exception (related to
 * data processing). Other General XML exceptions must always be checked, handled, or ignored.<p/>
 * This version does not check for content errors because the DTD remains constant for the writers.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class WrappedWriter {

    private final XMLStreamWriter writer;
    private final int indentCount;
    private final String indentText;
    private int nestingDepth;

    /**
     * Constructor for XML wrapped writer
     *
     * @param os     Output stream to write to
     * @param indent Indent value for fields (negative for no newlines and no indentation)
     */
    public WrappedWriter(OutputStream os, int indent)
        throws XMLStreamException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        // Output is always UTF-8, which matches the declaration written in init.
        writer = factory.createXMLStreamWriter(os, "UTF-8");
        StringBuilder builder = new StringBuilder();
        indentCount = indent;
        // A negative indent leaves indentText empty, and indent() then writes nothing at all. An
        // indent of 0 still writes newlines, but with no spaces.
        for (int i = 0; i < indent; i++) {
            builder.append(' ');
        }
        indentText = builder.toString();
    }

    /**
     * Writes the UTF-8 XML declaration followed by the DTD declaration.
     *
     * @param name  Name of root element
     * @param ident Value of SYSTEM identifier in DTD definition
     */
    public void init(String name, String ident)
        throws XMLStreamException {

        // This must be the first write. The DOCTYPE follows it, before any element.
        writer.writeStartDocument("UTF-8", "1.0");
        if (indentCount >= 0) {
            writer.writeCharacters("\n");
        }
        writer.writeDTD("<!DOCTYPE " + name + " SYSTEM \"" + ident + "\">");
    }

    /**
     * Terminate the document.
     *
     * @throws XMLStreamException if an error occurs
     */
    public void term()
        throws XMLStreamException {
        writer.writeEndDocument();
    }

    /**
     * Internal method that performs automatic indentation if required
     *
     * @throws XMLStreamException if an error occurs
     */
    private void indent()
        throws XMLStreamException {
        if (indentCount >= 0) {
            StringBuilder builder = new StringBuilder();
            builder.append('\n');
            // The indent is repeated nestingDepth times. For example, with indent 2 and depth 3, a
            // newline is followed by 6 spaces.
            for (int i = 0; i < nestingDepth; i++) {
                builder.append(indentText);
            }
            writer.writeCharacters(builder.toString());
        }
    }

    /**
     * Opens an element with the specified tag name and increment the nesting depth.
     *
     * @param name Element name is expected
     * @throws XMLStreamException if an error occurs
     */
    public void openElement(String name)
        throws XMLStreamException {
        indent();
        writer.writeStartElement(name);
        // Must be paired with closeElement, which decrements the depth before indenting so the end
        // tag lines up with its start tag.
        nestingDepth++;
    }

    /**
     * Method to write a simple (non-nested) element.
     *
     * @param value Element content
     * @param name  Element name is expected
     * @throws XMLStreamException if an error occurs
     */
    public void writeElement(String value, String name)
        throws XMLStreamException {
        indent();
        writer.writeStartElement(name);
        // The content is escaped by the writer. A null value may fail depending on the StAX
        // implementation.
        writer.writeCharacters(value);
        writer.writeEndElement();
    }

    /**
     * Closes an element. This method decrements the nesting level because a matching openElement()
     * should have been run before.
     *
     * @throws XMLStreamException if an error occurs
     */
    public void closeElement()
        throws XMLStreamException {
        // The depth is decremented first, so the end tag is written at its parent's level.
        nestingDepth--;
        indent();
        writer.writeEndElement();
    }

    /**
     * Method to write a set of nested elements in which the final element contains character data.
     * This is intended for elements that only have one tagged value nested within them; this method
     * just writes the data. The enclosing elements are left open. Usage example:<br>
     * <code>writer.writeNested(value, "ManufacturerIdentification", "GoverningIdentity", "BusinessLevelID");</code>
     *
     * @param value Content of the last element
     * @param name  One or more element names are expected
     * @throws XMLStreamException if an error occurs
     */
    public void writeNested(String value, String... name)
        throws XMLStreamException {
        // An empty array makes the index -1 and throws. The enclosing last - 1 elements stay open
        // and need closeNested(last - 1).
        int last = name.length;
        for (int i = 0; i < last - 1; i++) {
            openElement(name[i]);
        }
        writeElement(value, name[last - 1]);
    }

    /**
     * Closes a series of nested elements.
     *
     * @param count Number of elements to close
     * @throws XMLStreamException if an error occurs
     */
    public void closeNested(int count)
        throws XMLStreamException {
        for (int i = 0; i < count; i++) {
            closeElement();
        }
    }
}
