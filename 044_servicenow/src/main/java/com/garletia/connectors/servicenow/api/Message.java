package com.garletia.connectors.servicenow.api;

import com.garletia.connectors.servicenow.internal.metadata.GenericAttachmentsInputMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.GenericBodyInputMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.GenericHeadersInputMetadataResolver;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The message sent to a ServiceNow web service: the body XML, the SOAP headers XML (root
 * {@code headers}) and the attachments by name.
 */
public class Message {

  /**
   * The body is the primary content. All three parts are optional, so any of them may be null;
   * MessageBuilder always leaves headers and attachments null.
   */
  @Parameter
  @Optional
  @Content(primary = true)
  @TypeResolver(GenericBodyInputMetadataResolver.class)
  private TypedValue<InputStream> body;

  /**
   * Only XML whose root element is headers is accepted; each child of that root is sent as one
   * SOAP header.
   */
  @Parameter
  @Optional
  @Content
  @TypeResolver(GenericHeadersInputMetadataResolver.class)
  private TypedValue<InputStream> headers;

  /**
   * Attachments are keyed by name; a null map means there are none to send.
   */
  @Parameter
  @Optional
  @Content
  @TypeResolver(GenericAttachmentsInputMetadataResolver.class)
  private Map<String, TypedValue<Object>> attachments;

  /**
   * The runtime needs this no-argument constructor to fill the fields from the parameters.
   */
  public Message() {}

  public Message(TypedValue<InputStream> body, TypedValue<InputStream> headers,
                 Map<String, TypedValue<Object>> attachments) {
    this.body = body;
    this.headers = headers;
    this.attachments = attachments;
  }

  public TypedValue<InputStream> getBody() {
    return body;
  }

  public TypedValue<InputStream> getHeaders() {
    return headers;
  }

  public Map<String, TypedValue<Object>> getAttachments() {
    return attachments;
  }
}
