/*
 * Supplies sample output for a trigger on new or updated payments by fetching the payment list
 * over REST and returning its first entry. build declares a GET request to the payments path with
 * a tenant header and a JSON accept header, plus a transform that keeps element 0 of the Payments
 * array. The inherited getSample runs that definition, and the override here passes the result
 * through the Payment model using the shared configuration.
 */
package com.garletia.connectors.xeroaccounting.internal.source.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions.BindingArgumentBuilder;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.model.Payment;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.AbstractXeroRestSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class OnNewOrUpdatedPaymentsCitizenTriggerSampleDataProvider extends AbstractXeroRestSampleDataProvider {

  private static final String PATH = "/Payments";

  /**
   * Injected connector configuration that getSample uses to parse and write JSON, so it must be
   * set before a sample is requested.
   */
  @Config
  private XeroAccountingConfiguration configuration;


  @Override
  protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory builderFactory) {
    // The context carries no parameters, so each header value below is written as a fixed literal
    // inside its expression.
    return builderFactory.emptyContextBuilder().build();
  }


  @Override
  protected void build(SampleDataResolverExpressionBuilder builder) {
    builder.definition(definitionBuilder -> definitionBuilder
        .result(httpRequestBuilder -> httpRequestBuilder
            .path(PATH)
            .method("GET")
            .bindings(t -> t.header("xero-tenant-id", expressionBuilder -> {
              // The tenant id is placed between single quotes as a literal, not bound from the
              // context.
              BindingArgumentBuilder valueBuilder = expressionBuilder.value(val -> val.expression("#['" + tenantId + "']"));
            }).header("accept", expressionBuilder -> {
              BindingArgumentBuilder valueBuilder = expressionBuilder.value(val -> val.expression("#['application/json']"));
            })))
        .transform(t -> t.scriptExpression(expressionBuilder -> expressionBuilder
            .expression("#[payload.Payments[0]]"))));
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    Result<InputStream, HttpResponseAttributes> result = super.getSample();
    try {
      // Parsing into Payment and writing it back means the sample is what the configuration writes
      // for the parsed model, not the raw response body.
      Payment contact = configuration.readValue(result.getOutput(), Payment.class);
      // The new result holds only the UTF-8 bytes of the rewritten payment; no attributes from the
      // first result are copied over.
      return Result.<InputStream, HttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(configuration.writeValueAsStringNoSerializer(contact)
              .getBytes(StandardCharsets.UTF_8)))
          .build();
    } catch (IOException e) {
      // Read or write failures surface as an unchecked runtime exception rather than as a
      // SampleDataException.
      throw new MuleRuntimeException(e);
    }
  }
}
