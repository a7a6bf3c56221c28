// Stand-in for the Mule runtime API: PathModel.
package org.mule.runtime.api.meta.model.display;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Describes a parameter that holds a path. */
public final class PathModel {

  /** What the path points at. */
  public enum Type {
    DIRECTORY, FILE, ANY
  }

  /** Where the path's target lives. */
  public enum Location {
    EMBEDDED, EXTERNAL, ANY
  }

  private final Type type;
  private final boolean acceptsUrls;
  private final Location location;
  private final List<String> fileExtensions;

  public PathModel(Type type, boolean acceptsUrls, Location location, String[] fileExtensions) {
    this.type = type;
    this.acceptsUrls = acceptsUrls;
    this.location = location;
    this.fileExtensions = fileExtensions == null ? Collections.emptyList() : Arrays.asList(fileExtensions);
  }

  public Type getType() {
    return type;
  }

  public boolean acceptsUrls() {
    return acceptsUrls;
  }

  public Location getLocation() {
    return location;
  }

  public List<String> getFileExtensions() {
    return fileExtensions;
  }
}
