package com.garletia.connectors.rosettanet.extension.internal.rnif.exception;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionConstants.EXCEPTION_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionConstants.EXCEPTION_NAME;

import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderReader;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The ExceptionReader class is an XML reader for a header element of type Exception.
 *
 */
public class ExceptionReader extends HeaderReader {

  private String exceptionType;
  private String exceptionCode;
  private String freeFormText;
  private String componentCode;

  /**
   * This constructor parses the top level element of the header.
   * 
   * @param is The InputStream to be parsed.
   * 
   * @throws XMLStreamException On a parse error.
   */
  public ExceptionReader(InputStream is) throws XMLStreamException {
    super(EXCEPTION_NAME, EXCEPTION_IDENT, is);
  }

  @Override
  public void process() throws XMLStreamException {
    // The element order here mirrors ExceptionWriter, and reordering these reads breaks parsing of
    // its output.
    exceptionCode = reader.readNested("ExceptionDescription", "errorClassification", "GlobalMessageExceptionCode");
    reader.closeElement();
    freeFormText = reader.readNested("errorDescription", "FreeFormText");
    reader.closeElement();
    // offendingMessageComponent is optional, so getComponentCode may return null.
    if (reader.checkElement("offendingMessageComponent")) {
      componentCode = reader.readNested("offendingMessageComponent", "GlobalMessageComponentCode");
      reader.closeElement();
    }
    // This extra close ends ExceptionDescription, which stays open across the classification, the
    // description and the optional component.
    reader.closeElement();
    // GlobalExceptionTypeCode sits beside ExceptionDescription rather than inside it, so it is
    // read last.
    exceptionType = reader.readElement("GlobalExceptionTypeCode");
  }

  /**
   * @return The exceptionType.
   */
  public String getExceptionType() {
    return exceptionType;
  }

  /**
   * @return The exceptionCode.
   */
  public String getExceptionCode() {
    return exceptionCode;
  }

  /**
   * @return The freeFormText.
   */
  public String getFreeFormText() {
    return freeFormText;
  }

  /**
   * @return The componentCode.
   */
  public String getComponentCode() {
    return componentCode;
  }
}
