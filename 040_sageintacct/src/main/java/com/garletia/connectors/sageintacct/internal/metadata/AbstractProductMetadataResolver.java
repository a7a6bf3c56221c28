/*
 * Builds a fixed JSON object type with two string fields, RECORDNO and ITEMID, without using a
 * connection. Each subclass only supplies getResolverName, which sets both the label and the id of
 * the object.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class AbstractProductMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
    // The id is the resolver name passed through CommonUtils.getDashedLowerCase, so the label and
    // id always follow the subclass's name.
    final ObjectTypeBuilder product = baseTypeBuilder.objectType()
        .label(getResolverName())
        .id(CommonUtils.getDashedLowerCase(getResolverName()));

    product.addField()
        .key("RECORDNO")
        .label("Record Number")
        .value()
        .stringType()
        .build();

    product.addField()
        .key("ITEMID")
        .label("Item ID")
        .value()
        .stringType()
        .build();

    // The base builder is built rather than the product builder, because the object type was
    // created on it and holds both fields.
    return baseTypeBuilder.build();
  }
}
