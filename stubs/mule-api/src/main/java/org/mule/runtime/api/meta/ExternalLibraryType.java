// Stand-in for the Mule runtime API: ExternalLibraryType.
package org.mule.runtime.api.meta;

/** The kind of an external library an extension needs. */
public enum ExternalLibraryType {
  NATIVE, JAR, DEPENDENCY
}
