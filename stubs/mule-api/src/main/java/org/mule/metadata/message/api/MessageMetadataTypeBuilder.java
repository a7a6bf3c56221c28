// Stand-in for the Mule metadata model API: MessageMetadataTypeBuilder.
package org.mule.metadata.message.api;

import java.util.ArrayList;
import java.util.List;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;

/**
 * Builds a {@link MessageMetadataType}: the payload and attributes are given as types, or built
 * with the builder that {@link #payload()} or {@link #attributes()} returns. A part left out is absent.
 */
public class MessageMetadataTypeBuilder implements TypeBuilder<MessageMetadataType> {
  private final MetadataFormat format = MetadataFormat.JAVA;
  private Object payload;
  private Object attributes;

  public MessageMetadataTypeBuilder payload(MetadataType payload) {
    this.payload = payload;
    return this;
  }

  public BaseTypeBuilder payload() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    this.payload = builder;
    return builder;
  }

  public MessageMetadataTypeBuilder attributes(MetadataType attributes) {
    this.attributes = attributes;
    return this;
  }

  public BaseTypeBuilder attributes() {
    BaseTypeBuilder builder = new BaseTypeBuilder(format);
    this.attributes = builder;
    return builder;
  }

  @Override
  public MessageMetadataType build() {
    List<ObjectFieldType> fields = new ArrayList<>();
    add(fields, MessageMetadataType.PAYLOAD_FIELD_NAME, payload);
    add(fields, MessageMetadataType.ATTRIBUTES_FIELD_NAME, attributes);
    return new MessageMetadataType(fields, format);
  }

  private void add(List<ObjectFieldType> fields, String name, Object part) {
    if (part == null) {
      return;
    }
    MetadataType type = part instanceof MetadataType ? (MetadataType) part : ((TypeBuilder<?>) part).build();
    fields.add(new ObjectFieldTypeBuilder(format).key(name).required(true).value(type).build());
  }
}
