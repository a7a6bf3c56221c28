package com.garletia.connectivity.powerbirestconnector.rest.commons.api.multipart;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * Fluent builder for multipart bodies: each add or set call returns the builder so calls chain.
 * withMultipart casts the built stream to Closeable and closes it.
 */
public interface MultipartPayloadBuilder {

  /**
   * Adds a part to the payload
   * 
   * @param name The name of the part
   * @param content The content of the part
   * @return The current builder
   */
  MultipartPayloadBuilder addPart(String name, TypedValue<InputStream> content);

  /**
   * Adds a file part to the payload
   * 
   * @param name The name of the part
   * @param filename The name to the file
   * @param content The content of the part
   * @return The current builder
   */
  MultipartPayloadBuilder addFilePart(String name, String filename, TypedValue<InputStream> content);

  /**
   * Overrides the default multipart boundary
   * 
   * @param boundary The boundary to use
   * @return the current builder
   */
  MultipartPayloadBuilder setBoundary(String boundary);

  /**
   * @return The multipart payload that has been configured
   */
  TypedValue<InputStream> build();
}
