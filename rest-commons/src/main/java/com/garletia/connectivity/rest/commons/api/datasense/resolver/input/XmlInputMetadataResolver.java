/*
 * Turns an XML schema file into the static input type, with subclasses giving a qualified name
 * that is passed along with the path.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for XML schema-based inputs.
 */
public abstract class XmlInputMetadataResolver extends SchemaInputMetadataResolver {

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The concrete subclass's class loader resolves the schema path, so that loader must be able
    // to see the schema.
    return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
  }

  protected abstract String getQName();

}
