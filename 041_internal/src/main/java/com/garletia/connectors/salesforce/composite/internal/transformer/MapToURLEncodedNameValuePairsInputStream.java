/*
 * Encodes a map as a form-style body of name=value pairs joined by "&", with names and values
 * URL-encoded in UTF-8, and returns it as a UTF-8 byte stream.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MapToURLEncodedNameValuePairsInputStream implements Transformer<Map<String, Object>, InputStream> {

  @Override
  public InputStream transform(Map<String, Object> element) {
    String encodedElement = "";

    // A null or empty map yields an empty stream rather than an error.
    if (element != null && !element.isEmpty()) {
      encodedElement = computeNotEmptyElement(element);
    }

    return new ByteArrayInputStream(encodedElement.getBytes(Charset.forName(StandardCharsets.UTF_8.displayName())));
  }

  private String computeNotEmptyElement(Map<String, Object> element) {
    StringBuilder bodyBuilder = new StringBuilder();
    try {

      Iterator<Map.Entry<String, Object>> elementIterator = element.entrySet().iterator();
      Map.Entry<String, Object> entry = null;
      while (elementIterator.hasNext()) {
        entry = elementIterator.next();

        // Pairs follow the map's iteration order. For example, {a: "x y", b: null} produces
        // a=x+y&b=, because URLEncoder writes a space as "+" and a null value becomes an empty
        // string.
        bodyBuilder.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8.displayName()));
        bodyBuilder.append("=");

        String value = entry.getValue() != null ? entry.getValue().toString() : "";
        bodyBuilder.append(URLEncoder.encode(value, StandardCharsets.UTF_8.displayName()));

        // The separator is written only when another entry follows, so the body never ends with
        // "&".
        if (elementIterator.hasNext()) {
          bodyBuilder.append("&");
        }
      }
    } catch (UnsupportedEncodingException e) {
      throw new ModuleException("Unable to transform map to url encoded input stream.",
                                CompositeErrorType.TRANSFORMATION, e);
    }
    return bodyBuilder.toString();
  }
}
