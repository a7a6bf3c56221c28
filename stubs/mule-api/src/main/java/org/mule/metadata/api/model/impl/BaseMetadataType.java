// Stand-in for the Mule metadata model API: BaseMetadataType.
package org.mule.metadata.api.model.impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.mule.metadata.api.annotation.DescriptionAnnotation;
import org.mule.metadata.api.annotation.EnumAnnotation;
import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * The common part of every metadata type: its format and its annotations, keyed by class.
 */
public abstract class BaseMetadataType implements MetadataType {

  /** Types being printed on this thread, so that a recursive type prints once. */
  private static final ThreadLocal<Map<Object, Boolean>> PRINTING =
      ThreadLocal.withInitial(IdentityHashMap::new);

  // Not final: callers set it by reflection (RestSdkUtils#setMetadataFormat).
  private MetadataFormat metadataFormat;
  protected final Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations;

  public BaseMetadataType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations) {
    this.metadataFormat = metadataFormat;
    this.annotations = annotations == null ? new LinkedHashMap<>() : new LinkedHashMap<>(annotations);
  }

  @Override
  public MetadataFormat getMetadataFormat() {
    return metadataFormat;
  }

  @Override
  public Set<TypeAnnotation> getAnnotations() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(annotations.values()));
  }

  @Override
  public <T extends TypeAnnotation> Optional<T> getAnnotation(Class<T> annotation) {
    TypeAnnotation found = annotations.get(annotation);
    if (found == null) {
      for (TypeAnnotation candidate : annotations.values()) {
        if (annotation.isInstance(candidate)) {
          found = candidate;
          break;
        }
      }
    }
    return Optional.ofNullable(annotation.cast(found));
  }

  @Override
  public Optional<String> getDescription() {
    return getAnnotation(DescriptionAnnotation.class).map(DescriptionAnnotation::getValue);
  }

  /** Prints the enum values of this type, if it has some, as "[A|B]". */
  protected String enumSuffix() {
    return getAnnotation(EnumAnnotation.class).map(e -> {
      StringBuilder out = new StringBuilder("[");
      Object[] values = e.getValues();
      for (int i = 0; i < values.length; i++) {
        out.append(i == 0 ? "" : "|").append(values[i]);
      }
      return out.append("]").toString();
    }).orElse("");
  }

  /**
   * Prints a type that may contain itself: the second visit of the same instance on this thread
   * prints {@code onCycle} instead of recursing.
   */
  protected String printGuarded(String onCycle, Supplier<String> printer) {
    Map<Object, Boolean> printing = PRINTING.get();
    if (printing.containsKey(this)) {
      return onCycle;
    }
    printing.put(this, Boolean.TRUE);
    try {
      return printer.get();
    } finally {
      printing.remove(this);
    }
  }
}
