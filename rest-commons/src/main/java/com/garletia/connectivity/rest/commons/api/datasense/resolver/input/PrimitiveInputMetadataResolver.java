/*
 * Names each subclass resolver after the fully qualified name of its runtime class, so subclasses
 * get distinct names without overriding this.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * Base input metadata resolver for primitive inputs.
 */
public abstract class PrimitiveInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

}
