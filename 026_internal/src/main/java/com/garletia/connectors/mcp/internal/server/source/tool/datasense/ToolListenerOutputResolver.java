/*
 * Resolves a tool listener's output metadata from a JSON schema string: the schema is parsed into
 * an object type, and its fields are copied by copyFieldsOnNewJavaObject onto a new type built
 * with the context's type builder.
 */
package com.garletia.connectors.mcp.internal.server.source.tool.datasense;

import static com.garletia.connectors.mcp.internal.design.datasense.DataSenseUtils.copyFieldsOnNewJavaObject;
import static org.mule.runtime.api.metadata.resolving.FailureCode.INVALID_CONFIGURATION;

import com.garletia.connectors.mcp.internal.server.source.tool.ToolListener;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.MetadataContext;
import org.mule.sdk.api.metadata.resolving.OutputTypeResolver;

public class ToolListenerOutputResolver implements OutputTypeResolver<String> {

  /**
   * Files this resolver under the ToolListener class name as its metadata category.
   */
  @Override
  public String getCategoryName() {
    return ToolListener.class.getName();
  }

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String jsonSchema) throws MetadataResolvingException {

    final ObjectType schema;
    try {
      // A parse error, an empty load result (get throws) or a schema whose root is not an object
      // (the cast fails) is each caught below and reported as an invalid configuration.
      schema = (ObjectType) new JsonTypeLoader(jsonSchema).load(null).get();
    } catch (Exception e) {
      throw new MetadataResolvingException("Could not parse json schema", INVALID_CONFIGURATION, e);
    }
    return copyFieldsOnNewJavaObject(schema, metadataContext.getTypeBuilder());
  }
}
