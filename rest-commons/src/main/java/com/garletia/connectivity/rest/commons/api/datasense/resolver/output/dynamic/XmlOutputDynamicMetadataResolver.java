/*
 * Loads an operation's output type from an XML schema found on the classpath, with the subclass
 * giving both the schema path and the value returned by getQName.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * {@link MetadataResolver} implementation that resolves XML schemas dynamically
 *
 */
public abstract class XmlOutputDynamicMetadataResolver extends SchemaOutputDynamicMetadataResolver {

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The class loader of the concrete subclass is used, so the schema path is looked up where
    // that subclass was loaded.
    return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
  }

  /**
   * Subclasses supply this value, which is passed along with the schema path to
   * RestSdkUtils.loadXmlSchema.
   */
  protected abstract String getQName();

}
