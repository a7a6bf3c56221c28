// Stand-in for the Mule runtime API: InputStaticTypeResolver.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;

/** An input resolver whose type does not depend on the key. */
public abstract class InputStaticTypeResolver implements InputTypeResolver<Object> {

  public abstract MetadataType getStaticMetadata();

  @Override
  public String getCategoryName() {
    return "MULE_STATIC";
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, Object key) {
    return getStaticMetadata();
  }
}
