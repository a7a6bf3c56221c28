package com.garletia.connectors.rosettanet.extension.internal.rnif.exception;

import static com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionConstants.EXCEPTION_IDENT;
import static com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionConstants.EXCEPTION_NAME;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.xml.HeaderWriter;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The ExceptionWriter class is an XML writer for a header element of type Exception.
 *
 */
public class ExceptionWriter extends HeaderWriter {

  private final String exceptionType;
  private final String exceptionCode;
  private final String freeFormText;
  private final String componentCode;

  /**
   * At the constructor, the element name is written out along with the Exception object.
   * 
   * @param type The exception type.
   * @param code The exception code.
   * @param text The free form text.
   * @param comp The component code, if present, maybe null.
   * @param os The OutputStream to be written.
   * @param indent The indent to write the output at.
   * 
   */
  public ExceptionWriter(String type, String code, String text, String comp, OutputStream os, int indent) {
    super(EXCEPTION_NAME, EXCEPTION_IDENT, os, indent);
    exceptionType = type;
    exceptionCode = code;
    freeFormText = text;
    componentCode = comp;
  }

  @Override
  public void process(RosettaNetConfig config) throws XMLStreamException {
    // The write order matches ExceptionReader exactly, and changing it breaks reading.
    writer.writeNested(exceptionCode, "ExceptionDescription", "errorClassification", "GlobalMessageExceptionCode");
    writer.closeElement();
    writer.writeNested(freeFormText, "errorDescription", "FreeFormText");
    writer.closeElement();
    // A null component code leaves out offendingMessageComponent, matching the reader's optional
    // check.
    if (componentCode != null) {
      writer.writeNested(componentCode, "offendingMessageComponent", "GlobalMessageComponentCode");
      writer.closeElement();
    }
    // Closes ExceptionDescription before the type code, which is written beside it rather than
    // inside.
    writer.closeElement();
    writer.writeElement(exceptionType, "GlobalExceptionTypeCode");
  }

}
