/*
 * Parses the WSDL at the given URL into a javax.wsdl Definition, with a new reader each call and
 * the reader's verbose output switched off.
 */
package com.garletia.connectors.openair.extension.internal.metadata.wsdlparser;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

/**
 * Reads the account specific WSDL.
 */
public class WsdlConverter {

  public Definition convert(String wsdlUrl) throws WSDLException {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    return reader.readWSDL(wsdlUrl);
  }
}
