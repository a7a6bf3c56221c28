package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * An input of a known format whose structure is not described: any value of that format.
 */
public abstract class UnspecifiedInputMetadataResolver extends InputStaticTypeResolver {

  protected abstract MetadataFormat getFormat();

  @Override
  public MetadataType getStaticMetadata() {
    // anyType accepts any value, so the format is the only thing this type fixes.
    return BaseTypeBuilder.create(getFormat()).anyType().build();
  }

  @Override
  public String getResolverName() {
    // The concrete subclass's name, so each subclass gets its own resolver name.
    return getClass().getName();
  }

  @Override
  public String getCategoryName() {
    return "rest-unspecified-input";
  }
}
