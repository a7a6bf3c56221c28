/*
 * Output MIME type choices, each carrying the media type string that its getter returns.
 */
package com.garletia.connectors.x12.extension.api.config;

public enum OutputEdiMimeType {
  APPLICATION_PLAIN("application/plain"),
  APPLICATION_EDIX12("application/edi-x12");

  String outputEdiMimeType;

  OutputEdiMimeType(String outputEdiMimeType) {
    this.outputEdiMimeType = outputEdiMimeType;
  }

  public String getOutputEdiMimeType() {
    return outputEdiMimeType;
  }
}
