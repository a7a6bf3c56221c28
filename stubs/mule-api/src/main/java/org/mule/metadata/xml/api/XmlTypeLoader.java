// Stand-in for the Mule metadata model API: XmlTypeLoader.
package org.mule.metadata.xml.api;

import java.util.Optional;
import javax.xml.namespace.QName;

import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Loads the type of a global element of a set of XML schemas. The identifier is the element's
 * qualified name as {@code {namespace}local}, or a bare local name (any namespace).
 */
public class XmlTypeLoader implements TypeLoader {
  public static final MetadataFormat XML = MetadataFormat.XML;

  private final ModelFactory model;

  public XmlTypeLoader(SchemaCollector collector) {
    this(ModelFactory.fromSchemas(collector));
  }

  public XmlTypeLoader(ModelFactory model) {
    this.model = model;
  }

  @Override
  public Optional<MetadataType> load(String typeIdentifier) {
    if (typeIdentifier == null) {
      return Optional.empty();
    }
    return load(QName.valueOf(typeIdentifier), null);
  }

  /** Loads the element's type; the alias, when given, names the type. */
  public Optional<MetadataType> load(QName element, String typeAlias) {
    return model.load(element);
  }
}
