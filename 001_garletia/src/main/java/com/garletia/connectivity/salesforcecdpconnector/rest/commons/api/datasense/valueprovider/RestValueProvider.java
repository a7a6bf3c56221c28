/*
 * Resolves the selectable values of a parameter by evaluating a resolver expression that a
 * subclass describes. resolve fills a fresh ValueProviderResolverExpressionBuilder through build.
 * It evaluates the result against a context derived from the optional global context, config,
 * connection and expression language. It then reads the output stream as text and parses it as a
 * JSON array. Each array element becomes one Value, with its id as the value and its name as the
 * display name.
 */
package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.datasense.valueprovider;

import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.builder.valueprovider.ValueProviderResolverExpressionBuilder;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.common.Evaluable;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.util.ResolverUtil;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.util.RestSdkUtils;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.sdk.api.values.Value;
import org.mule.sdk.api.values.ValueBuilder;
import org.mule.sdk.api.values.ValueProvider;
import org.mule.sdk.api.values.ValueResolvingException;

public abstract class RestValueProvider implements ValueProvider {
  @Config
  private RestConfiguration config;
  @Connection
  protected RestConnection connection;
  @Inject
  private ExpressionLanguage expressionLanguage;

  protected abstract void build(ValueProviderResolverExpressionBuilder builder);

  /**
   * Returning empty passes null as the global context to ResolverUtil; override this to contribute
   * a shared context.
   */
  protected Optional<EvaluationContext> getGlobalEvaluationContext() {
    return Optional.empty();
  }

  protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory evaluationContextBuilderFactory) {
    return evaluationContextBuilderFactory.emptyContextBuilder().build();
  }

  public Set<Value> resolve() throws ValueResolvingException {
    ValueProviderResolverExpressionBuilder builder = new ValueProviderResolverExpressionBuilder();
    build(builder);
    Evaluable valueProviderResolverExpression = builder.build();
    EvaluationContext evaluationContext = createEvaluationContext();
    Object resultOutput = valueProviderResolverExpression.evaluate(evaluationContext);
    // The evaluated object must be a Result whose output is a TypedValue; anything else fails here
    // with a ClassCastException.
    return getValuesFromResult((TypedValue) ((Result) resultOutput).getOutput());
  }

  private EvaluationContext createEvaluationContext() {
    EvaluationContext parentEvaluationContext = ResolverUtil
        .createParentEvaluationContext(getGlobalEvaluationContext().orElse(null), config, connection, expressionLanguage);
    EvaluationContextBuilderFactory evaluationContextBuilderFactory =
        new EvaluationContextBuilderFactory(parentEvaluationContext);
    return buildEvaluationContext(evaluationContextBuilderFactory);
  }

  private Set<Value> getValuesFromResult(TypedValue output) {
    Set<Value> values = new HashSet<>();
    // Every element must be a JSON object, or the cast throws; an empty array yields an empty set.
    for (Object o : getJsonArray(output)) {
      values.add(getValueFromJsonObject((JSONObject) o));
    }
    return values;
  }

  private Value getValueFromJsonObject(JSONObject jsonObject) {
    // org.json getString throws a JSONException if either key is missing; for example
    // {"id":"a1","name":"Alpha"} gives the value a1 shown as Alpha.
    return ValueBuilder.newValue(jsonObject.getString("id"))
        .withDisplayName(jsonObject.getString("name"))
        .build();
  }

  private JSONArray getJsonArray(TypedValue output) {
    // The stream is consumed and closed, so the output can be read only once. The charset comes
    // from the media type and falls back to the configured one; for example, application/json with
    // no charset and a UTF-8 config decodes as UTF-8.
    return new JSONArray(RestSdkUtils.consumeStringAndClose(output.getValue(), output.getDataType().getMediaType(),
                                                            output.getDataType().getMediaType().getCharset()
                                                                .orElse(config.getCharset()))
        .getValue());
  }

  @Override
  public String getId() {
    // The fully qualified class name keeps ids distinct between subclasses that share a simple
    // name in different packages.
    return this.getClass().getName();
  }
}
