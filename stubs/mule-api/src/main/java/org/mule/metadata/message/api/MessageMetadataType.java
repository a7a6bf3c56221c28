// Stand-in for the Mule metadata model API: MessageMetadataType.
package org.mule.metadata.message.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectType;

/** The type of a Mule message: an object with a payload field and an attributes field. */
public class MessageMetadataType extends DefaultObjectType {
  public static final String PAYLOAD_FIELD_NAME = "payload";
  public static final String ATTRIBUTES_FIELD_NAME = "attributes";

  MessageMetadataType(Collection<ObjectFieldType> fields, MetadataFormat format) {
    super(fields, true, null, format, new LinkedHashMap<>());
  }

  public static MessageMetadataTypeBuilder builder() {
    return new MessageMetadataTypeBuilder();
  }

  public Optional<MetadataType> getPayloadType() {
    return getFieldByName(PAYLOAD_FIELD_NAME).map(ObjectFieldType::getValue);
  }

  public Optional<MetadataType> getAttributesType() {
    return getFieldByName(ATTRIBUTES_FIELD_NAME).map(ObjectFieldType::getValue);
  }
}
