/*
 * Holds response headers through the HttpAttributes base class and overrides toString to print
 * only them. The output is the class name, then a braced block with the headers formatted by the
 * inherited map helper, each part on its own line.
 */
package com.garletia.connectors.http.citizen.api;

import org.mule.extension.http.api.HttpAttributes;
import org.mule.runtime.api.util.MultiMap;

public class CitizenHttpResponseAttributes extends HttpAttributes {

  private static final long serialVersionUID = 8715264935293621907L;

  public CitizenHttpResponseAttributes(MultiMap<String, String> headers) {
    super(headers);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    builder.append(getClass().getName()).append(System.lineSeparator())
        .append("{").append(System.lineSeparator());

    buildMapToString(this.headers, "Headers", this.headers.entryList().stream(), builder)
        .append(System.lineSeparator());

    builder.append("}");
    return builder.toString();
  }
}
