package com.garletia.connectors.x12.extension.internal.service;

import com.garletia.connectors.x12.extension.api.X12WriteAttributes;
import com.garletia.connectors.x12.extension.internal.service.builder.X12WriteAttributesBuilder;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;

/**
 * What a write or batch gives back: the X12 text, its media type (null for the operation's own)
 * and the written map, which holds the control numbers the writer generated.
 */
public class BatchResults {
  private final Map<String, Object> data;
  private final InputStream content;
  private final MediaType mediaType;

  public BatchResults(Map<String, Object> data, InputStream content, MediaType mediaType) {
    this.data = data;
    this.content = content;
    this.mediaType = mediaType;
  }

  public InputStream getContent() {
    return content;
  }

  /** The operation's result: the text, with the control numbers as attributes. */
  public Result<InputStream, X12WriteAttributes> toResult() {
    // Built from the written map, so the attributes show the control numbers the writer put into
    // it.
    X12WriteAttributes attributes = new X12WriteAttributesBuilder().build(data);
    // Without a media type the Result carries none, and the operation's own type applies.
    if (mediaType == null) {
      return Result.<InputStream, X12WriteAttributes>builder().output(content).attributes(attributes).build();
    }
    return Result.<InputStream, X12WriteAttributes>builder().output(content).attributes(attributes).mediaType(mediaType).build();
  }
}
