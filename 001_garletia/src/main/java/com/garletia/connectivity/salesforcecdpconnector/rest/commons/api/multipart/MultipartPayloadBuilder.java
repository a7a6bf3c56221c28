package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.multipart;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * Used to create a Multipart request payload.
 */
public interface MultipartPayloadBuilder {

  /**
   * Adds a part to the multipart request.
   *
   * @param headerName  the name for the part field
   * @param typedValue  the typed value to set as part of the multipart body
   * @return            same instance of the {@link MultipartPayloadBuilder} to allow adding multiple parts
   */
  MultipartPayloadBuilder addPart(String headerName, TypedValue<InputStream> typedValue);

  /**
   * Adds a file part to the multipart request.
   *
   * @param headerName  the name of the part field
   * @param fileName    the name of the file
   * @param typedValue  the file content to be used as part value
   * @return            same instance of the {@link MultipartPayloadBuilder}
   */
  MultipartPayloadBuilder addFilePart(String headerName, String fileName, TypedValue<InputStream> typedValue);

  /**
   * Sets the boundary string to be used to separate parts in the body.
   *
   * @param boundary  a boundary string
   * @return          same instance of the {@link MultipartPayloadBuilder}
   */
  MultipartPayloadBuilder setBoundary(String boundary);

  /**
   * Materializes a multipart request body ready to be sent.
   *
   * @return  a multipart payload with the boundary used for the body
   */
  TypedValue<InputStream> build();

}
