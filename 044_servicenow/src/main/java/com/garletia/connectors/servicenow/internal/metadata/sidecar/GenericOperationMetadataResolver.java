/*
 * Builds Mule metadata types for one ServiceNow SOAP operation on a chosen table. It reads the
 * table's WSDL model through ServiceNowMetadataRetriever and rebuilds it field by field in
 * remapType. Input types come from the body field named after the operation and use the JSON
 * loader. Output types come from the body, which getRoot may narrow, and use the XML loader.
 * Subclasses configure it in their constructors through setForceRequiredParameters and
 * overrideLabel, which must run before any resolution because remapType reads both on every call.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowException;
import com.garletia.connectors.servicenow.internal.metadata.ConsumeOutputMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.ServiceNowMetadataRetriever;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.wsdl.parser.model.operation.Type;

/**
 * {@link InputTypeResolver input type resolver} and {@link OutputTypeResolver output type resolver} for the operation
 * named in the constructor
 */
public class GenericOperationMetadataResolver implements OutputTypeResolver<String>, InputTypeResolver<String> {

  private final String operation;
  private final ConsumeOutputMetadataResolver consumeOutputResolver;
  private final ServiceNowMetadataRetriever retriever;
  /**
   * Field names marked required at every nesting level, even when the WSDL leaves them optional;
   * empty until a subclass sets it.
   */
  private Collection<String> forceRequiredParameters;
  /**
   * Maps a field's local name, or the special key "root", to the label used instead of the derived
   * one.
   */
  private Map<String, String> labelOverride;

  public GenericOperationMetadataResolver(String operation) {
    this.operation = operation;
    consumeOutputResolver = new ConsumeOutputMetadataResolver();
    retriever = new ServiceNowMetadataRetriever();
    forceRequiredParameters = Collections.emptyList();
    labelOverride = new HashMap<>();
  }

  protected void setForceRequiredParameters(String... fields) {
    // Replaces the forced names rather than adding to them.
    this.forceRequiredParameters = Arrays.asList(fields);
  }

  protected void overrideLabel(String originalLabel, String newLabel) {
    labelOverride.put(originalLabel, newLabel);
  }

  @Override
  public String getCategoryName() {
    return consumeOutputResolver.getCategoryName();
  }

  @Override
  public String getResolverName() {
    // Uses the runtime class, so each subclass reports its own name.
    return this.getClass().getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String tableName) throws ConnectionException {

    Type inputType = retriever.getInputWsdlModel(context, new ServiceTypeGroup(tableName, operation, null));

    // The input body must be a DefaultObjectType holding a field named exactly like the operation,
    // for example "insert"; without it a ServiceNowException of type INVALID_WSDL is thrown. Only
    // that field's value is remapped, so the wrapper element does not appear in the input type.
    return remapType(new BaseTypeBuilder(JsonTypeLoader.JSON),
                     ((DefaultObjectType) inputType.getBody()).getFieldByName(operation)
                         .orElseThrow(() -> new ServiceNowException(String.format("WSDL missing root \"%s\"", operation),
                                                                    ServiceNowErrorType.INVALID_WSDL)).getValue(),
                     forceRequiredParameters);
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String table) throws ConnectionException {
    Type outputType = retriever.getOutputWsdlModel(context, new ServiceTypeGroup(table, operation, null));
    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(XmlTypeLoader.XML);

    return remapType(typeBuilder, getRoot(outputType.getBody()), forceRequiredParameters);
  }

  /**
   * Hook for subclasses to pick a nested part of the output body; the default keeps the whole
   * body.
   */
  protected MetadataType getRoot(MetadataType outputType) {
    return outputType;
  }

  private MetadataType remapType(BaseTypeBuilder typeBuilder, MetadataType root, Collection<String> forceRequired) {
    ObjectTypeBuilder rootType = typeBuilder.objectType();
    // Checked on every recursive call, so nested objects take the "root" label too.
    if (labelOverride.containsKey("root")) {
      rootType.label(labelOverride.get("root"));
    }
    // Each key is the namespace-free local name. The label defaults to the name with underscores
    // turned to spaces, so "short_description" becomes "short description" unless overridden. A
    // field is required when the WSDL says so or its name is forced, such as "sys_id". Nested
    // object values are rebuilt the same way, so overrides and forced names apply at any depth;
    // other values are copied unchanged.
    for (ObjectFieldType field : ((DefaultObjectType) root).getFields()) {
      String fieldName = field.getKey().getName().getLocalPart();
      ObjectFieldTypeBuilder subField = rootType.addField().key(fieldName)
          .label(labelOverride.getOrDefault(fieldName, fieldName.replace("_", " ")));
      subField.required(field.isRequired() || forceRequired.contains(fieldName));
      if (field.getValue() instanceof DefaultObjectType) {
        subField.value(remapType(typeBuilder, field.getValue(), forceRequired));
      } else {
        subField.value(field.getValue());
      }
    }
    return rootType.build();
  }
}
