/*
 * Base for builders that each produce one kind of resolver definition through build.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDefinition;

public abstract class ResolverDefinitionBuilder<T extends ResolverDefinition> {

  public abstract T build();
}
