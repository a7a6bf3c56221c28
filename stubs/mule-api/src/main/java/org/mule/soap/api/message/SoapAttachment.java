// Stand-in for the Mule SOAP client API: SoapAttachment.
package org.mule.soap.api.message;

import java.io.InputStream;

/** An attachment of a SOAP message: its content and content type. */
public class SoapAttachment {
  private final InputStream content;
  private final String contentType;

  public SoapAttachment(InputStream content, String contentType) {
    this.content = content;
    this.contentType = contentType;
  }

  public InputStream getContent() {
    return content;
  }

  public String getContentType() {
    return contentType;
  }
}
