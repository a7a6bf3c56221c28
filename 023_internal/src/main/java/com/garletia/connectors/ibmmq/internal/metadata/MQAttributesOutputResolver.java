/*
 * Gives DataSense the shape of a consumed message's attributes. It is an object with two fields:
 * headers and properties. headers is a fixed object with five text headers, three numeric headers
 * and a boolean redelivered. properties is an open object, so user properties of any name fit.
 */
package com.garletia.connectors.ibmmq.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;

/**
 * The attributes of a consumed message: its JMS headers and its user properties.
 */
public class MQAttributesOutputResolver implements AttributesTypeResolver<Object> {

  /**
   * These header names are typed as strings; the names in the next array are typed as numbers.
   */
  private static final String[] TEXT_HEADERS = {"messageId", "correlationId", "destination", "replyTo", "type"};
  private static final String[] NUMBER_HEADERS = {"timestamp", "deliveryMode", "priority"};

  @Override
  public MetadataType getAttributesType(MetadataContext context, Object key) {
    BaseTypeBuilder builder = BaseTypeBuilder.create(MetadataFormat.JAVA);
    ObjectTypeBuilder headers = builder.objectType();
    for (String name : TEXT_HEADERS) {
      headers.addField().key(name).value().stringType();
    }
    for (String name : NUMBER_HEADERS) {
      headers.addField().key(name).value().numberType();
    }
    headers.addField().key("redelivered").value().booleanType();
    // A separate builder for the outer object; the finished headers builder becomes the value of
    // its headers field.
    ObjectTypeBuilder attributes = BaseTypeBuilder.create(MetadataFormat.JAVA).objectType();
    attributes.addField().key("headers").value(headers);
    // Left open because user property names differ from message to message and cannot be listed.
    attributes.addField().key("properties").value(BaseTypeBuilder.create(MetadataFormat.JAVA).objectType().open());
    return attributes.build();
  }

  @Override
  public String getCategoryName() {
    return "IBMMQ";
  }
}
