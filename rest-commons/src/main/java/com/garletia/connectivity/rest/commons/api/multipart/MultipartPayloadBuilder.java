package com.garletia.connectivity.rest.commons.api.multipart;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * Allows the building of a multipart payload.
 */
public interface MultipartPayloadBuilder {

  /**
   * Adds a new part to the multipart payload without a {@code filename} param.
   *
   * @param partName Key for the part
   * @param inputStream Input stream with the content of the part.
   * @return An instance of this {@link MultipartPayloadBuilder}.
   */
  MultipartPayloadBuilder addPart(String partName, TypedValue<InputStream> inputStream);

  /**
   * Adds a new file part to the multipart payload with a {@code filename} param.
   *
   * @param partName Key for the part
   * @param fileName Name of the file.
   * @param inputStream Input stream with the content of the part.
   * @return An instance of this {@link MultipartPayloadBuilder}.
   */
  MultipartPayloadBuilder addFilePart(String partName, String fileName, TypedValue<InputStream> inputStream);

  /**
   * Sets a boundary for this payload.
   * @param boundary A boundary as {@code String}
   * @return An instance of this {@link MultipartPayloadBuilder}.
   */
  MultipartPayloadBuilder setBoundary(String boundary);

  /**
   * Builds a multipart payload from the specified parts.
   *
   * @return A {@link TypedValue} with the input stream of the multipart payload and the {@code content-type} set in order to allow other
   * operations to consume this stream in an easy way.
   */
  TypedValue<InputStream> build();

}
