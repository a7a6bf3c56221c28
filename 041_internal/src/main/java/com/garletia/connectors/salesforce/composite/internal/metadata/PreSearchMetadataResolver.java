/*
 * Gives the pre-search step an input object with id search, whose fields come from
 * MetadataFieldEnum.SEARCH, and an output taken from the inherited base builder. The key argument
 * is ignored and no key list is offered.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * OutputType resolver that resolves the PRE Search result metadata information.
 * 
 */
public class PreSearchMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return PreSearchMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s) {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("search");
    // The enum constant adds its fields into this builder, so the search field set is defined
    // there rather than here.
    MetadataFieldEnum.SEARCH.addField(objectTypeBuilder);
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s) {
    // This call prepares the inherited baseObjectTypeBuilder for this context, so it has to run
    // before that field is built.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    // Generate and return the output metadata model
    return baseObjectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PreSearchMetadataCategory";
  }
}
