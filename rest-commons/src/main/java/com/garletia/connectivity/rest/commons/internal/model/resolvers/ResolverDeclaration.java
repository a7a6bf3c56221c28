package com.garletia.connectivity.rest.commons.internal.model.resolvers;

/**
 * A resolver definition given a name, so other resolvers can refer to it.
 */
public class ResolverDeclaration {

  private final String name;
  private final ResolverDefinition definition;

  /**
   * The name is the key resolveDeclaration looks up; a later declaration with the same name
   * replaces this one.
   */
  public ResolverDeclaration(String name, ResolverDefinition definition) {
    this.name = name;
    this.definition = definition;
  }

  public String getName() {
    return name;
  }

  public ResolverDefinition getDefinition() {
    return definition;
  }
}
