/*
 * Describes, for design-time metadata, the attributes a REST operation's response carries. These
 * are a Java object type with a required integer statusCode, an optional string reasonPhrase and a
 * headers object that accepts any key with a string value. The type is built anew on each call and
 * depends on neither the context nor the key.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;

/**
 * The attributes type of a REST operation: status code, reason phrase and headers.
 */
public abstract class HttpResponseAttributesMetadataResolver implements AttributesTypeResolver<Object> {

  @Override
  public String getResolverName() {
    return "HttpResponseAttributes";
  }

  @Override
  public MetadataType getAttributesType(MetadataContext context, Object key) {
    BaseTypeBuilder root = BaseTypeBuilder.create(MetadataFormat.JAVA);
    ObjectTypeBuilder attributes = root.objectType();
    // Only statusCode is marked required, so reasonPhrase and headers may be absent from the
    // described type.
    attributes.addField().key("statusCode").required(true).value(BaseTypeBuilder.create(MetadataFormat.JAVA)
        .numberType().integer());
    attributes.addField().key("reasonPhrase").value(BaseTypeBuilder.create(MetadataFormat.JAVA).stringType());
    attributes.addField().key("headers").value(BaseTypeBuilder.create(MetadataFormat.JAVA).objectType()
        .openWith(BaseTypeBuilder.create(MetadataFormat.JAVA).stringType()));
    return attributes.build();
  }
}
