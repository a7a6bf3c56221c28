package com.garletia.connectors.rosettanet.extension.internal.xml;

import com.ctc.wstx.stax.WstxInputFactory;
import com.garletia.connectors.rosettanet.internal.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that wraps an XMLStreamReader instance with methods that recognize our DTD and validate
 * various aspects of the incoming data. We use it because many XML reader methods throw complex
 * exceptions that are needlessly clumsy to handle. This version relies on an internal element
 * list to identify errors in data content.
 *
 */
public class WrappedReader {

    /**
     * Logs each content error as it is added to the error list.
     */
    private static final Logger logger = LoggerFactory.getLogger(WrappedReader.class);

    /**
     * DTD declaration is identified by this lead
     */
    private static final String DOCTYPE_LEAD = "<!DOCTYPE ";

    /**
     * Directory location for DTD files within .jar
     */
    private static final String DTD_DIRECTORY = "/RNIF_V02_00_01/";

    /**
     * The XMLStreamReader that is used to read incoming data
     */
    private final XMLStreamReader reader;
    /**
     * Error list
     */
    private final List<ErrorInfo> errorList;
    /**
     * Flag indicating that XMLStreamReader was advanced to read start tag for closeElement
     */
    private boolean readerAdvanced;
    /**
     * Number of current element processed
     */
    private int elementNumber;
    /**
     * Name of current element processed
     */
    private String elementName;

    /**
     * Constructor for XML wrapped reader. This uses an XMLStreamReader of the
     * <code>com.ctc.wstx.stax.WstxInputFactory</code> to read the XML data. It uses the
     * XMLResolver mechanism to return the local instance of our DTD data in response to our
     * system id. The parser is invoked to validate data fields and content against the DTD.
     *
     * @param inputData InputStream to read from
     * @throws XMLStreamException if an error occurs
     */
    public WrappedReader(InputStream inputData)
        throws XMLStreamException {

        // Create an input factory based on the Woodstox implementation
        XMLInputFactory factory = new WstxInputFactory();

        // Enable Document Type Definition processing
        factory.setProperty(XMLInputFactory.IS_VALIDATING, Boolean.TRUE);
        // Validation turns any DTD violation into an XMLStreamException thrown from next(), ending
        // the read at the first violation.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.TRUE);

        // Must turn off namespace awareness because RosettaNet headers don't use a the same
        // namespace value in the DTD as in the document.
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.FALSE);

        // Enable a dynamic XMLResolver that resolves DTD requests by loading their content
        // from local resources under a fixed path instead of attempting to download it from
        // a remote website.
        XMLResolver resolver = new XMLResolver() {

            @Override
            public Object resolveEntity(
                String publicID,
                String systemID,
                String baseURI,
                String namespace)
                throws XMLStreamException {
                // A ".." segment is rejected so the resolved path cannot leave the DTD directory.
                // A null systemID is not rejected here; it is appended as the text "null" and then
                // fails as not found.
                if (systemID != null && hasParentReference(systemID)) {
                    throw new XMLStreamException("Invalid DTD system identifier " + systemID);
                }
                // Only the last path segment of the SYSTEM value is appended to the directory, so
                // a value with a URL prefix resolves to the local file of the same name.
                String fileName = systemID == null ? null
                    : systemID.substring(systemID.lastIndexOf('/') + 1);
                InputStream in = Utility.findResource(DTD_DIRECTORY + fileName);
                if (in == null) {
                    throw new XMLStreamException("DTD " + systemID + " not found");
                }
                return in;
            }
        };
        factory.setXMLResolver(resolver);

        // Construct an XMLStreamReader instance that will read the incoming XML data
        // and resolve the local DTD resource
        reader = factory.createXMLStreamReader(inputData);

        // Set up for error list
        errorList = new ArrayList<WrappedReader.ErrorInfo>();
    }

    /**
     * Checks whether a system identifier contains a parent directory segment, which would
     * lead outside the DTD directory.
     *
     * @param systemID System identifier to check
     * @return Whether a ".." segment is present
     */
    private static boolean hasParentReference(String systemID) {
        // Both '/' and '\' count as separators. For example, "a\..\b.dtd" splits into "a", "..",
        // "b.dtd" and is rejected.
        for (String segment : systemID.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initial processing to verify that the XML data is in UTF-8 or UTF-16 format (if a
     * declaration is present), and that it has DTD information. An exception is thrown if
     * the DTD was missing, the encoding is incorrect, or the DTD name does not match the
     * expected root element name.
     *
     * @param name Name of root element that is expected
     */
    public void init(String name)
        throws XMLStreamException {

        // This loop starts at the current event and stops at the first START_ELEMENT or DTD. A
        // document that has neither ends with next() throwing at the end of input.
        int code = reader.getEventType();
        while (true) {
            switch (code) {
                case XMLStreamReader.START_ELEMENT: {
                    // An element was reached without a DTD having been seen
                    throw new XMLStreamException(
                        "Document missing required Document Type Definition");
                }
                case XMLStreamReader.START_DOCUMENT: {
                    // Check version; 1.0 must always be assumed if not present. (Don't
                    // bother checking 1.1 support; we will almost certainly never get it.)
                    String version = reader.getVersion();
                    // A missing version is accepted and treated as 1.0.
                    if (version != null && !version.equals("1.0")) {
                        throw new XMLStreamException("Unsupported XML version " + version);
                    }
                    // Check encoding, which must be included on some platforms
                    String encoding = reader.getCharacterEncodingScheme();
                    // A missing encoding is accepted. Any declared encoding other than UTF-8 or
                    // UTF-16 is rejected, ignoring case.
                    if (encoding != null) {
                        String upper = encoding.toUpperCase();
                        if (!upper.equals("UTF-8") && !upper.equals("UTF-16")) {
                            throw new XMLStreamException("Invalid character encoding " + encoding);
                        }
                    }
                    break;
                }
                case XMLStreamReader.DTD: {
                    // This MUST have a DTD declaration like:
                    // <!DOCTYPE RosettaNetException SYSTEM
                    //   "http://xml.rosettanet.org/RNIF/V02.01.04/RnException.dtd">
                    // We just check presence and root element type
                    String text = reader.getText();
                    // Only the root name is compared. The SYSTEM identifier is not checked here.
                    if (text.startsWith(DOCTYPE_LEAD)) {
                        String tail = text.substring(DOCTYPE_LEAD.length()).trim();
                        int split = tail.indexOf(' ');
                        // If there is no space after the name, as in "<!DOCTYPE X>", split is -1.
                        // That DOCTYPE is accepted without a name check.
                        if (split > 0) {
                            String namePart = tail.substring(0, split);
                            if (name.equals(namePart)) {
                                return;
                            }
                            throw new XMLStreamException(
                                "Document Type Definition name " + namePart + " when " + name +
                                    " expected");
                        }
                    }
                    // The invalid DOCTYPE will just be reported as an invalid root
                    return;
                }
                default: {
                    // Ignore others and keep looking
                    break;
                }
            }
            code = reader.next();
        }
    }

    /**
     * Validate the document against the DTD. Since this is a validating parser, any
     * reference to a non-existent element in the DTD, a missing required element, or
     * a removed or extra attribute will cause an exception to be thrown. The only cost
     * of this approach is that this method (and the read() method) can't tell you
     * <b>all</b> of the possible errors; it throws an exception after the <i>first</i>
     * error.
     *
     * @throws XMLStreamException if an error occurs
     */
    public void validate()
        throws XMLStreamException {
        int code;
        while (true) {
            // Reading to END_DOCUMENT drives validation. This call does not go through nextTag, so
            // elementNumber and the error list are left unchanged.
            code = reader.next();
            switch (code) {
                case XMLStreamReader.END_DOCUMENT: {
                    // Validation is reported as a side effect of reading the data. Nothing
                    // to check here since validation throws an exception if errors occur
                    return;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Accessor method to return error list
     *
     * @return Error list (may be empty)
     */
    public List<ErrorInfo> getErrorList() {
        return errorList;
    }

    /**
     * Ensure that we have an XML_START_ELEMENT event at the current location; skipping any
     * other events <b>except</b> XML_END_ELEMENT.
     *
     * @return The current event code (XML_START_ELEMENT or XML_END_ELEMENT)
     * @throws XMLStreamException if an error occurs
     */
    private int nextTag()
        throws XMLStreamException {
        // If checkElement has already positioned the reader on a tag, that tag is used as it is
        // instead of skipping past it.
        if (!readerAdvanced) {
            int type;
            do {
                // Text, whitespace and comments between tags are skipped. End of input makes
                // next() throw rather than loop forever.
                type = reader.next();
            } while (type != XMLStreamReader.START_ELEMENT && type != XMLStreamReader.END_ELEMENT);
        }
        readerAdvanced = false;
        int code = reader.getEventType();
        if (XMLStreamReader.START_ELEMENT == code) {
            // Only start tags are counted. For end tags, elementName keeps the name of the last
            // opened element.
            elementNumber++;
            elementName = reader.getLocalName();
        }
        return code;
    }

    /**
     * Used internally to open a new element and return its name. Throws an exception if
     * the tag is not a start tag.
     *
     * @return Element name
     * @throws XMLStreamException if an error occurs
     */
    private String openElement()
        throws XMLStreamException {
        if (nextTag() == XMLStreamReader.START_ELEMENT) {
            return reader.getLocalName();
        }
        // On an end tag, getLocalName returns the name of the element being closed, so the message
        // names the parent that ended too early.
        throw new XMLStreamException(
            "Expected start tag, found " + reader.getLocalName() + " end tag");
    }

    /**
     * Checks to see whether an optional field exists, without detecting detail errors.
     * The reader is advanced to the next tag (once) and true is returned only if that tag
     * is a start tag whose name matches <code>nextName</code>. This is not an appropriate
     * method for verifying that all expected fields are present.
     *
     * @param nextName Field name being checked
     * @return Whether the matching field was found at the current location
     * @throws XMLStreamException if an error occurs
     */
    public boolean checkElement(String nextName)
        throws XMLStreamException {
        // Advance to next element; ends of elements are ignored because the end tag is
        // handled by close() and we just need to find the next start tag to check name
        if (!readerAdvanced) {
            // The StAX nextTag() used here throws on any non-whitespace text. An optional check
            // must therefore be made only where just whitespace separates the tags.
            reader.nextTag();
            readerAdvanced = true;
        }
        int code = reader.getEventType();
        if (XMLStreamReader.START_ELEMENT == code) {
            // A false result leaves readerAdvanced set, so the next open or close call consumes
            // this same tag.
            return reader.getLocalName().equals(nextName);
        }
        return false;
    }

    /**
     * Like the other openElement() method but verifies that a specific element name was
     * found. If a different name was found, an exception is thrown.
     *
     * @param name Element name that is expected
     * @throws XMLStreamException if an error occurs
     */
    public void openElement(String name)
        throws XMLStreamException {
        String found = openElement();
        if (!name.equals(found)) {
            throw new XMLStreamException(
                "Expected " + name + " start tag, found " + found + " start tag");
        }
    }

    /**
     * Like the other openElement() method but opens a series of nested elements and
     * verifies that each tag is the expected value.
     *
     * @param names One or more element names that are expected
     * @throws XMLStreamException if an error occurs
     */
    public void openNested(String... names)
        throws XMLStreamException {
        for (int i = 0; i < names.length; i++) {
            // Each name must be a direct child of the previous one. Only the first mismatch is
            // thrown.
            openElement(names[i]);
        }
    }

    /**
     * Internal method used to skip an element that contains no useful data. This method
     * is invoked when the start tag has been read, and returns when the matching end tag
     * has been read, handling any nested elements. Since it can be invoked for elements
     * with nested elements, this method keeps track of the nesting level.
     *
     * @throws XMLStreamException if an error occurs
     */
    private void skipOpenElement()
        throws XMLStreamException {

        // The start tag has already been skipped, so whenever an element end tag is
        // seen, that is the corresponding end tag to exit this method
        int depth = 1;
        // depth starts at 1 for the start tag that has already been read. For example, <a><b/></a>
        // sees START b (2), END b (1), END a (0).
        while (depth > 0) {
            switch (nextTag()) {
                case XMLStreamReader.START_ELEMENT: {
                    depth++;
                    break;
                }
                case XMLStreamReader.END_ELEMENT: {
                    depth--;
                    break;
                }
            }
        }
    }

    /**
     * Verifies that the current element has no nested elements. If there's no start tag,
     * or an end tag is detected instead, then no error occurs. If nested elements are
     * found, then an error is added to the error list and processing continues.<p/>This
     * method is optimized for the following common case, since parsing will ensure that
     * each of these have only character data if present and will generate the end tag:
     * <ul>
     * <li>&lt;UnverifiedIdentification gcID="..."&gt;
     * - Close method was not invoked: No nested element found and end tag not yet read
     * </li>
     * <li>&lt;UnverifiedIdentification&gt; - Close method was not invoked: No nested element
     * found and end tag not yet read
     * </li>
     * <li>&lt;UnverifiedIdentification gcID="..."/&gt;
     * - Close method is not invoked: TAG_END is seen by nextTag()
     * </li>
     * <li>&lt;UnverifiedIdentification/&gt; - Close method is not invoked: TAG_END is seen
     * by nextTag()
     * </li>
     * <li>&lt;UnverifiedIdentification gcID="..."&gt;SOME-OTHER-VALUE&lt;/UnverifiedIdentification&gt;
     * - Close method was not invoked: No nested element found and end tag not yet read
     * </li>
     * <li>&lt;UnverifiedIdentification&gt;SOME-OTHER-VALUE&lt;/UnverifiedIdentification&gt;
     * - Close method was not invoked: No nested element found and end tag not yet read
     * </li>
     * </ul>
     *
     * @throws XMLStreamException if an error occurs
     */
    public void closeElement()
        throws XMLStreamException {
        // A nested element will be immediately flagged as a START_ELEMENT because the
        // start tag is no longer read. As long as nested elements are found, close their
        // tags because we have to read until the closing tag of this tag in the next step.
        int code = nextTag();
        // Unexpected children are recorded only once per element, but all of them are skipped.
        // Reading then stays in step and continues.
        if (code == XMLStreamReader.START_ELEMENT) {
            ErrorInfo info = new ErrorInfo(
                "Unexpected content found starting with " + reader.getLocalName() + " element",
                elementName, elementNumber);
            logger.error(info.toString());
            errorList.add(info);

            while (code == XMLStreamReader.START_ELEMENT) {
                skipOpenElement();
                code = nextTag();
            }
        }
    }

    /**
     * Like the other closeElement() method but is designed to close a series of nested
     * elements. Cannot verify any names but just skips over them.
     *
     * @param count Number of element names that are expected
     * @throws XMLStreamException if an error occurs
     */
    public void closeNested(int count)
        throws XMLStreamException {
        // Closes count elements without checking their names, so count must match the opening
        // depth.
        for (int i = 0; i < count; i++) {
            closeElement();
        }
    }

    /**
     * Like the method to open an element, but ignores the content and will not detect
     * whether there are any nested elements.
     *
     * @param name Element name that is expected
     * @throws XMLStreamException if an error occurs
     */
    public void skipElement(String name)
        throws XMLStreamException {
        openElement(name);
        // No error is recorded for nested content, unlike closeElement.
        skipOpenElement();
    }

    /**
     * Checks to see whether an optional field exists. If the field was present, this does
     * the equivalent of the skip method; it ignores any content, will not detect whether
     * there are nested elements, and will skip nested elements if present.
     *
     * @param nextName Field name being checked
     * @throws XMLStreamException if an error occurs
     */
    public void skipOptionalElement(String nextName)
        throws XMLStreamException {
        if (checkElement(nextName)) {
            skipElement(nextName);
        }
    }

    /**
     * Opens the named element, then reads its text content until the element end tag is
     * reached and returns it; an exception is thrown if nested elements are found.
     *
     * @param name Element name that is expected
     * @return Trimmed and validated text within the element. Can be an empty string.
     * @throws XMLStreamException if an error occurs
     */
    public String readElement(String name)
        throws XMLStreamException {
        openElement(name);
        // getElementText leaves the reader on the end tag and throws if a child element is
        // present. The caller must not call closeElement afterwards, or it would consume the
        // parent's end tag.
        return reader.getElementText().trim();
    }

    /**
     * Reads a series of nested elements and returns the content of the
     * last one. This is intended for elements that only have one tagged value nested
     * within them; this method just reads the data and returns it. It will return a null
     * value if a character string is empty. Usage example:<br>
     * <code>String mfgCode =
     * reader.readNested("ManufacturerInformation", "GoverningIdentity", "BusinessLevelID");</code>
     *
     * @param name One or more element names that are expected
     * @return Trimmed and validated text within the element. Will return a null value if
     * the tag content is empty.
     * @throws XMLStreamException if an error occurs
     */
    public String readNested(String... name)
        throws XMLStreamException {

        openNested(name);
        // Only the innermost element is finished here. The enclosing ones are still open and need
        // closeNested with names.length - 1.
        String value = reader.getElementText().trim();
        // Empty text becomes null here, whereas readElement returns "" for the same content.
        if (value.isEmpty()) {
            value = null;
        }
        return value;
    }

    /**
     * Internal method to verify that a supplied value matches a known field value.
     * Logs an error and adds an entry to the error list if necessary, with the name of
     * the last element processed by this class if an error is detected; otherwise ignores
     * the call.
     *
     * @param expect Expected text value
     * @param actual Actual field value
     */
    private void verifyValue(String expect, String actual) {
        // A null or empty expected value means no check is performed
        if (expect != null && expect.length() > 0) {
            // A null actual from readNested never equals a non-empty expect, so it is recorded as
            // an error showing 'null'.
            if (!expect.equals(actual)) {
                ErrorInfo info = new ErrorInfo(
                    "Expected content '" + expect + "', found '" + actual + "'", elementName,
                    elementNumber);
                logger.error(info.toString());
                errorList.add(info);
            }
        }
    }

    /**
     * Method to read a simple (non-nested) element and verify that its value is the
     * one supplied. This is useful for fields like Version, etc. The error text logs the
     * expected and actual text values. If an end tag is found for the element, but its
     * content is empty, a comparison against a non-empty value will always fail.
     *
     * @param expect  Expected text value
     * @param element Element name that is expected
     * @throws XMLStreamException if an error occurs
     */
    public void verifyElement(String expect, String element)
        throws XMLStreamException {
        String actual = readElement(element);
        verifyValue(expect, actual);
    }

    /**
     * Method to read a set of nested elements and verify that the content of the last
     * one is as expected. This is useful for fields like BusinessLevelID in a
     * SourceReference or DestinationReference. The error text logs the expected and
     * actual text values. If an end tag is found for the element, but its content is
     * empty, a comparison against a non-empty value will always fail.
     *
     * @param expect Expected text value
     * @param name   One or more element names that are expected
     * @throws XMLStreamException if an error occurs
     */
    public void verifyNested(String expect, String... name)
        throws XMLStreamException {
        // A mismatch is recorded but reading continues, and it is reported in bulk by
        // HeaderReader.read.
        String actual = readNested(name);
        verifyValue(expect, actual);
    }

    /**
     * Container for data associated with an error found while parsing. Includes the error
     * description, along with the name of the last element processed by this class (which
     * was being expected) and a counter indicating how many elements had been processed.
     */
    public static class ErrorInfo {

        private final String errorText;
        private final String elementName;
        private final int elementNumber;

        /**
         * lname is the last element that was opened, which is not necessarily the one in error.
         */
        public ErrorInfo(String text, String lname, int number) {
            errorText = text;
            elementName = lname;
            elementNumber = number;
        }

        public String getErrorText() {
            return errorText;
        }

        public String getElementName() {
            return elementName;
        }

        public int getElementNumber() {
            return elementNumber;
        }

        @Override
        public String toString() {
            return errorText + " at element number " + elementNumber + " (" + elementName + ")";
        }
    }
}
