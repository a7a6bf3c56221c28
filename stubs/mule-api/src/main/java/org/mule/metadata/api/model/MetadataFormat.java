// Stand-in for the Mule metadata model API: MetadataFormat.
package org.mule.metadata.api.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The format a metadata type describes (Java, JSON, XML, CSV, ...), with its id, label and the
 * mime types it stands for.
 */
public class MetadataFormat {

  public static final MetadataFormat JAVA = new MetadataFormat("Java", "java", "application/java");
  public static final MetadataFormat JSON = new MetadataFormat("Json", "json", "application/json");
  public static final MetadataFormat XML = new MetadataFormat("Xml", "xml", "application/xml", "text/xml");
  public static final MetadataFormat CSV = new MetadataFormat("Csv", "csv", "application/csv", "text/csv");

  private final String label;
  private final String id;
  private final List<String> validMimeTypes;

  public MetadataFormat(String label, String id, String... validMimeTypes) {
    this.label = label;
    this.id = id;
    this.validMimeTypes = validMimeTypes == null ? Collections.emptyList()
        : Collections.unmodifiableList(Arrays.asList(validMimeTypes));
  }

  public String getLabel() {
    return label;
  }

  public String getId() {
    return id;
  }

  public List<String> getValidMimeTypes() {
    return validMimeTypes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MetadataFormat)) {
      return false;
    }
    MetadataFormat other = (MetadataFormat) o;
    return Objects.equals(id, other.id) && Objects.equals(label, other.label);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, label);
  }

  @Override
  public String toString() {
    return id;
  }
}
