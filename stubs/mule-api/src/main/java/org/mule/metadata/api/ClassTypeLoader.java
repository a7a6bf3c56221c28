// Stand-in for the Mule metadata model API: ClassTypeLoader.
package org.mule.metadata.api;

import java.lang.reflect.Type;

import org.mule.metadata.api.model.MetadataType;

/**
 * A type loader that describes Java types.
 */
public interface ClassTypeLoader extends TypeLoader {

  MetadataType load(Type type);

  ClassLoader getClassLoader();
}
