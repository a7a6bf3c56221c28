/*
 * Gives a fixed JSON output type for operations that return only a record key: one object with a
 * single string RECORDNO field. The subclass's resolver name supplies both its label and its id.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class AbstractKeyMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
    // The id is the resolver name in dashed lower case, as made by CommonUtils.
    final ObjectTypeBuilder result = baseTypeBuilder.objectType()
        .label(getResolverName())
        .id(CommonUtils.getDashedLowerCase(getResolverName()));
    result.addField().key("RECORDNO").label("Record Number").value().stringType().build();
    // The object type was declared through this builder, so building it returns that object.
    return baseTypeBuilder.build();
  }
}
