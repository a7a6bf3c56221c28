package com.garletia.connectors.servicenow.internal.utils;

import com.garletia.connectors.servicenow.api.transport.HttpRequestResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class HttpEncodingUtils {

  /**
   * It's able to read/decode response content based on the Content-Encoding header
   *
   * @param httpResponse response whose content is read
   * @return Returns inputStream ready to read
   */
  public static InputStream getContent(HttpResponse httpResponse) throws IOException {
    String encoding = httpResponse.getHeaderValueIgnoreCase("Content-Encoding");
    return resolveEncoding(encoding, httpResponse.getEntity().getContent());
  }

  /**
   * Reads the header from a map keyed by lower-cased names, so a header stored under any other
   * casing is not found and the body is returned undecoded.
   */
  public static InputStream getContent(HttpRequestResponse httpResponse) throws IOException {
    String encoding = (String) httpResponse.getHttpHeaders().get("Content-Encoding".toLowerCase());
    return resolveEncoding(encoding, httpResponse.getContent());
  }

  /**
   * Only an exact, lower-case "gzip" value is decoded; null, "deflate", "GZIP" or any other
   * encoding passes the stream through unchanged.
   */
  private static InputStream resolveEncoding(String encoding, InputStream httpResponse) throws IOException {
    if ("gzip".equals(encoding)) {
      // GZIPInputStream reads the gzip header on construction, so a body that is not gzip fails
      // here with an IOException.
      return new GZIPInputStream(httpResponse);
    }
    return httpResponse;
  }
}
