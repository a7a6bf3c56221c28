/*
 * Base for resolver definition builders whose result is an HTTP request, optionally with a
 * transform script. result and transform each build their part at once through a nested builder,
 * and return the concrete builder type so calls can be chained. Subclasses read the built parts
 * through the protected getters when they build the definition.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions.HttpRequestDataExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.Expression;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.DataExpression;
import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDefinition;

import java.util.function.Consumer;

/**
 * A resolver definition builder whose result is a request, optionally transformed by a script.
 */
public abstract class HttpResolverDefinitionBuilder<B extends HttpResolverDefinitionBuilder<B, T>, T extends ResolverDefinition>
    extends ResolverDefinitionBuilder<T> {

  /**
   * Null until result is called.
   */
  private DataExpression result;
  /**
   * Null until transform is called.
   */
  private Expression transform;

  @SuppressWarnings("unchecked")
  public B result(Consumer<HttpRequestDataExpressionBuilder> configurer) {
    HttpRequestDataExpressionBuilder builder = new HttpRequestDataExpressionBuilder();
    configurer.accept(builder);
    // Built at once, so a missing request path fails here, during configuration. Calling result
    // again replaces the earlier request.
    this.result = builder.build();
    // Safe only while each subclass passes itself as B.
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B transform(Consumer<TransformBuilder> configurer) {
    TransformBuilder builder = new TransformBuilder();
    configurer.accept(builder);
    // Built immediately as well, and a second call replaces the earlier transform.
    this.transform = builder.build();
    return (B) this;
  }

  protected DataExpression getResult() {
    return result;
  }

  protected Expression getTransform() {
    return transform;
  }
}
