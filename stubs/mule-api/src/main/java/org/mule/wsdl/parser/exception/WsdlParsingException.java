// Stand-in for the Mule WSDL parser: WsdlParsingException.
package org.mule.wsdl.parser.exception;

/** A WSDL that cannot be read or understood. */
public class WsdlParsingException extends RuntimeException {
  public WsdlParsingException(String message) {
    super(message);
  }

  public WsdlParsingException(String message, Throwable cause) {
    super(message, cause);
  }
}
