/*
 * Produces sample data for an operation by letting a subclass describe a resolver expression, then
 * evaluating it and converting the result. getSample asks build to fill a fresh
 * SampleDataResolverExpressionBuilder. It evaluates the built expression against a context whose
 * parent combines the optional global context with the injected config, connection and expression
 * language. The raw output is adapted to an SDK Result and handed to
 * transformOutputTypedValueResult.
 */
package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.common.Evaluable;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.util.ResolverUtil;

import java.util.Optional;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

abstract class BaseRestSampleDataProvider<T, U> implements SampleDataProvider<T, U> {

  @Config
  protected RestConfiguration config;
  @Connection
  protected RestConnection connection;
  @Inject
  protected ExpressionLanguage expressionLanguage;

  @Override
  public String getId() {
    // The id is the simple class name, so two subclasses with the same simple name in different
    // packages return the same id.
    return this.getClass().getSimpleName();
  }

  protected abstract void build(SampleDataResolverExpressionBuilder builder);

  /**
   * The default of empty becomes a null global context when the parent context is created;
   * subclasses override this to supply one.
   */
  protected Optional<EvaluationContext> getGlobalEvaluationContext() {
    return Optional.empty();
  }

  /**
   * This hook decides the context the expression sees; by default it builds an empty child of the
   * parent context made in createEvaluationContext.
   */
  protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory evaluationContextBuilderFactory) {
    return evaluationContextBuilderFactory.emptyContextBuilder().build();
  }

  private EvaluationContext createEvaluationContext() {
    EvaluationContext parentEvaluationContext = ResolverUtil
        .createParentEvaluationContext(getGlobalEvaluationContext().orElse(null), config, connection, expressionLanguage);
    EvaluationContextBuilderFactory evaluationContextBuilderFactory =
        new EvaluationContextBuilderFactory(parentEvaluationContext);
    return buildEvaluationContext(evaluationContextBuilderFactory);
  }

  protected abstract Result<T, U> transformOutputTypedValueResult(Result<TypedValue<T>, U> output);

  /**
   * The builder is filled before the context exists, and both are made fresh on each call, so no
   * state carries over between samples.
   */
  @Override
  public Result<T, U> getSample() throws SampleDataException {
    SampleDataResolverExpressionBuilder builder = new SampleDataResolverExpressionBuilder();
    build(builder);
    Evaluable sampleDataResolverExpression = builder.build();
    EvaluationContext evaluationContext = createEvaluationContext();
    Object resultOutput = sampleDataResolverExpression.evaluate(evaluationContext);
    // SdkResultAdapter turns the evaluated object into a Result holding a TypedValue, and the
    // subclass unwraps or converts it to the declared output type.
    return transformOutputTypedValueResult(SdkResultAdapter.from(resultOutput));
  }
}
