// Stand-in for the Mule metadata model API: ModelFactory.
package org.mule.metadata.xml.api;

import java.io.InputStream;
import java.util.Map;
import javax.xml.namespace.QName;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.xml.internal.XsdTypes;

/** The model of a set of XML schemas, from which an {@link XmlTypeLoader} takes element types. */
public class ModelFactory {
  private final XsdTypes types;

  private ModelFactory(XsdTypes types) {
    this.types = types;
  }

  /** Reads the schemas, each under its name or location (imports are read relative to it). */
  public static ModelFactory fromSchemas(Map<String, InputStream> schemas) {
    XsdTypes types = new XsdTypes(MetadataFormat.XML);
    schemas.forEach((location, content) -> types.addSchema(XsdTypes.parse(content).getDocumentElement(), location));
    return new ModelFactory(types);
  }

  public static ModelFactory fromSchemas(SchemaCollector collector) {
    return fromSchemas(collector.collect());
  }

  java.util.Optional<MetadataType> load(QName element) {
    return types.loadElement(element);
  }
}
