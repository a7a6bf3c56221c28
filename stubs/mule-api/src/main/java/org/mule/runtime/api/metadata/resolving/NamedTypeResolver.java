// Stand-in for the Mule runtime API: NamedTypeResolver.
package org.mule.runtime.api.metadata.resolving;

/** A resolver with a category and a name. */
public interface NamedTypeResolver {

  String getCategoryName();

  default String getResolverName() {
    return getClass().getSimpleName();
  }
}
