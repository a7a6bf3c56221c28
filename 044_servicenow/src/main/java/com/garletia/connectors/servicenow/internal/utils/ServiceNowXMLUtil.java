/*
 * Reads a SOAP response body as UTF-8 text, parses it with Jsoup's XML parser and returns every
 * getRecordsResult element found in the document. The private constructor leaves only the static
 * method for use.
 */
package com.garletia.connectors.servicenow.internal.utils;

import java.nio.charset.StandardCharsets;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.soap.api.message.SoapResponse;

public class ServiceNowXMLUtil {

  private static final String GET_RECORDS_RESULT = "getRecordsResult";

  private ServiceNowXMLUtil() {}

  public static Elements responseElements(SoapResponse soapResponse) {
    Document doc = Jsoup.parse(IOUtils.toString(soapResponse.getContent(), StandardCharsets.UTF_8), "", Parser.xmlParser());
    // With pretty printing off and no indentation, later output of the returned elements keeps the
    // text as parsed, with no added whitespace.
    doc.outputSettings().indentAmount(0).prettyPrint(false);

    return doc.getElementsByTag(GET_RECORDS_RESULT);
  }
}
