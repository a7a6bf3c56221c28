// Stand-in for the Mule runtime API: ComponentLocation.
package org.mule.runtime.api.component.location;

import java.util.Optional;

import org.mule.runtime.api.component.TypedComponentIdentifier;

/** Where a component stands in the application. */
public interface ComponentLocation {

  String getLocation();

  String getRootContainerName();

  TypedComponentIdentifier getComponentIdentifier();

  Optional<String> getFileName();

  Optional<Integer> getLineInFile();
}
