package com.garletia.connectivity.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.Evaluable;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.util.ResolverUtil;

import java.util.Optional;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * An base implementation of {@link SampleDataProvider} implementation for REST connectors.
 * It uses an internal model to facilitate the generation and resolution of sample data Metadata for DataSense explorer.
 * The {@link BaseRestSampleDataProvider#build} method receives a {@link SampleDataResolverExpressionBuilder}, which
 * generates an {@link Evaluable} expression when its {@link SampleDataResolverExpressionBuilder#build()} method is invoked.
 * During the process, the {@link BaseRestSampleDataProvider#buildEvaluationContext} will be invoked to build
 * the evaluation context used to evaluate that expression.
 * The {@link BaseRestSampleDataProvider#transformOutputToResult} method transforms the output of the evaluated expression
 * into a {@link Result} instance.
 */
abstract class BaseRestSampleDataProvider<T, U> implements SampleDataProvider<T, U> {

  @Config
  protected RestConfiguration config;

  @Connection
  protected RestConnection connection;

  @Inject
  protected ExpressionLanguage expressionLanguage;

  @Override
  public String getId() {
    // The simple class name is the provider id, so renaming a subclass changes its id, and two
    // subclasses with the same simple name share one.
    return getClass().getSimpleName();
  }

  /**
   * Subclasses describe the sample data request here. It runs once per getSample call, before the
   * evaluation context exists.
   */
  protected abstract void build(SampleDataResolverExpressionBuilder builder);

  /**
   * This method is used to provide a global evaluation context.
   * This global evaluation context allows to provide static information about the connection that is not configurable by the user,
   * but it is also not related to the metadata key selected by the user.
   * This is optional. No global evaluation context will be provided by default.
   *
   * @return an {@code Optional} with the global evaluation context, if any, an empty {@code Optional} if no global evaluation context is provided
   */
  protected Optional<EvaluationContext> getGlobalEvaluationContext() {
    return Optional.empty();
  }

  /**
   * Override to add entries on top of the parent context held by the factory. The default adds
   * nothing to the empty context builder.
   */
  protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory evaluationContextBuilderFactory) {
    return evaluationContextBuilderFactory.emptyContextBuilder().build();
  }

  /**
   * The parent context joins the optional global context (passed as null when absent) with config,
   * connection and the expression language. Subclasses extend it only through the factory.
   */
  private EvaluationContext createEvaluationContext() {
    EvaluationContext parentEvaluationContext =
        ResolverUtil.createParentEvaluationContext(getGlobalEvaluationContext().orElse(null), config, connection,
                                                   expressionLanguage);
    EvaluationContextBuilderFactory evaluationContextBuilderFactory = new EvaluationContextBuilderFactory(parentEvaluationContext);
    return buildEvaluationContext(evaluationContextBuilderFactory);
  }

  protected abstract Result<T, U> transformOutputToResult(Object output);

  @Override
  public Result<T, U> getSample() throws SampleDataException {

    // A fresh builder on each call means no expression state carries over from an earlier sample
    // request.
    final SampleDataResolverExpressionBuilder builder = new SampleDataResolverExpressionBuilder();
    build(builder);
    final Evaluable sampleDataResolverExpression = builder.build();

    // The context is built after the expression, so subclass build hooks cannot depend on the
    // context.
    EvaluationContext evaluationContext = createEvaluationContext();

    // The shape of this output depends on the expression, and transformOutputToResult must accept
    // it.
    Object resultOutput = sampleDataResolverExpression.evaluate(evaluationContext);

    return transformOutputToResult(resultOutput);
  }
}
