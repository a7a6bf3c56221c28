// Stand-in for the Mule metadata model API: AbstractBuilder.
package org.mule.metadata.api.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.metadata.api.annotation.DescriptionAnnotation;
import org.mule.metadata.api.annotation.LabelAnnotation;
import org.mule.metadata.api.annotation.TypeAliasAnnotation;
import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * The common part of the type builders: the format and the annotations (id, label, description,
 * alias and any other) that the built type carries. {@code B} is the builder's own type, so the
 * calls chain.
 */
public abstract class AbstractBuilder<T extends MetadataType, B extends AbstractBuilder<T, B>>
    implements TypeBuilder<T>, WithAnnotation<B> {

  protected final MetadataFormat format;
  protected final Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = new LinkedHashMap<>();

  protected AbstractBuilder(MetadataFormat format) {
    this.format = format;
  }

  @SuppressWarnings("unchecked")
  protected B self() {
    return (B) this;
  }

  @Override
  public B with(TypeAnnotation annotation) {
    annotations.put(annotation.getClass(), annotation);
    return self();
  }

  public B id(String typeIdentifier) {
    return with(new TypeIdAnnotation(typeIdentifier));
  }

  public B label(String label) {
    return with(new LabelAnnotation(label));
  }

  public B description(String description) {
    return with(new DescriptionAnnotation(description));
  }

  public B typeAlias(String alias) {
    return with(new TypeAliasAnnotation(alias));
  }

  public MetadataFormat getFormat() {
    return format;
  }
}
