package com.garletia.connectors.servicenow.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.soap.api.message.SoapResponse;

/**
 * The output of an invoke: the body XML, the SOAP headers XML by name and the attachments by name.
 */
public class SoapOutputEnvelope {

  private final Object body;
  private final Map<String, String> headers;
  private final Map<String, Object> attachments = new HashMap<>();

  public SoapOutputEnvelope(SoapResponse response, StreamingHelper streamingHelper) {
    // The body passes through the streaming helper, so it may be a cursor provider that can be
    // read again rather than a one-shot stream.
    this.body = streamingHelper.resolveCursorProvider(response.getContent());
    this.headers = response.getSoapHeaders();
    // Each attachment's content is resolved the same way as the body. The map belongs to this
    // envelope.
    response.getAttachments().forEach((name, a) -> attachments.put(name, streamingHelper.resolveCursorProvider(a.getContent())));
  }

  public Object getBody() {
    return body;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public Map<String, Object> getAttachments() {
    return attachments;
  }

  /** The body as text (a provider through a new cursor), then the headers and attachment names. */
  @Override
  public String toString() {
    // A fresh cursor is opened on every call, so printing does not use up the body for other
    // readers. A plain stream, however, is read to its end here.
    Object b = body instanceof CursorStreamProvider ? ((CursorStreamProvider) body).openCursor() : body;
    String text = String.valueOf(b);
    if (b instanceof InputStream) {
      try {
        text = new String(((InputStream) b).readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    // Empty headers and attachments add nothing, so a bare response prints as its body alone.
    return text + (headers.isEmpty() ? "" : "\nheaders: " + headers)
        + (attachments.isEmpty() ? "" : "\nattachments: " + attachments.keySet());
  }
}
