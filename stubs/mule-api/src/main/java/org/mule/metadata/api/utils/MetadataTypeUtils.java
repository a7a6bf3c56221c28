// Stand-in for the Mule metadata model API: MetadataTypeUtils.
package org.mule.metadata.api.utils;

import org.mule.metadata.api.annotation.TypeAliasAnnotation;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.builder.WithAnnotation;

/**
 * Helpers over metadata types and their builders.
 */
public final class MetadataTypeUtils {

  private MetadataTypeUtils() {}

  /**
   * Gives the builder's type the alias. A null or empty alias, or a builder that takes no
   * annotations, leaves it unchanged.
   */
  public static void addTypeAlias(TypeBuilder<?> builder, String typeAlias) {
    if (typeAlias != null && !typeAlias.isEmpty() && builder instanceof WithAnnotation) {
      ((WithAnnotation<?>) builder).with(new TypeAliasAnnotation(typeAlias));
    }
  }
}
