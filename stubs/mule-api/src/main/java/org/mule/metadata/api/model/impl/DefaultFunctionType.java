// Stand-in for the Mule metadata model API: DefaultFunctionType.
package org.mule.metadata.api.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.FunctionParameter;
import org.mule.metadata.api.model.FunctionType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.visitor.MetadataTypeVisitor;

/**
 * A function type. Prints as "(a: String) -> Number".
 */
public class DefaultFunctionType extends BaseMetadataType implements FunctionType {

  private final MetadataType returnType;
  private final List<FunctionParameter> parameters;

  public DefaultFunctionType(MetadataFormat metadataFormat, Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations,
                             Optional<MetadataType> returnType, List<FunctionParameter> parameters) {
    super(metadataFormat, annotations);
    this.returnType = returnType == null ? null : returnType.orElse(null);
    this.parameters = parameters == null ? Collections.emptyList() : new ArrayList<>(parameters);
  }

  @Override
  public Optional<MetadataType> getReturnType() {
    return Optional.ofNullable(returnType);
  }

  @Override
  public List<FunctionParameter> getParameters() {
    return Collections.unmodifiableList(parameters);
  }

  @Override
  public void accept(MetadataTypeVisitor visitor) {
    visitor.visitFunction(this);
  }

  @Override
  public String toString() {
    StringJoiner params = new StringJoiner(", ", "(", ")");
    parameters.forEach(p -> params.add(p.toString()));
    return params + " -> " + (returnType == null ? "Void" : returnType.toString());
  }
}
