/*
 * Supplies a sample contact. The request fetches the tenant's contacts and the transform keeps
 * only the first one. getSample then round-trips that JSON through the Contact model, using the
 * configuration's reader and writer, so the sample reflects the model rather than the raw
 * response.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class GetContactOperationSampleDataProvider
    extends AbstractXeroRestSampleDataProvider {

  private static final String PATH = "/Contacts";

  @Config
  private XeroAccountingConfiguration configuration;


  /**
   * No context variables are needed because the path and header values are fixed when the
   * definition is built.
   */
  @Override
  protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory builderFactory) {
    return builderFactory.emptyContextBuilder().build();
  }

  @Override
  protected void build(SampleDataResolverExpressionBuilder builder) {
    builder.definition(d -> d.result(r -> {
      r.path(PATH);
      r.method("GET");
      r.bindings(b -> {
        // The tenant id is concatenated into the expression text as a quoted literal, so its value
        // is set when this definition is built.
        b.header("xero-tenant-id",
                 e -> e.value(a -> a.expression("#['" + this.tenantId + "']")));
        b.header("accept", e -> e.value(a -> a.expression("#['application/json']")));
      });
    }).transform(t -> {
      t.scriptExpression(s -> {
        // Picking the first contact makes the sample a single object, which matches the single
        // Contact read in getSample.
        s.expression("#[payload.Contacts[0]]");
      });
    }));
  }


  @Override
  public Result<InputStream, HttpResponseAttributes> getSample()
      throws SampleDataException {
    Result<InputStream, HttpResponseAttributes> result = super.getSample();
    try {
      // Parsing into Contact and writing back without the custom serializer gives the sample the
      // model's JSON form. The attributes are carried over, or null when absent.
      Contact responseBody = configuration.readValue(result.getOutput(), Contact.class);
      String translatedResponse = configuration.writeValueAsStringNoSerializer(responseBody);
      return Result.<InputStream, HttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(translatedResponse.getBytes(StandardCharsets.UTF_8)))
          .attributes(result.getAttributes().orElse(null))
          .build();
    } catch (IOException e) {
      // A read or write failure becomes a SampleDataException with the UNKNOWN code, and the
      // IOException is kept as the cause.
      throw new SampleDataException("SampleData resolution exception occurred", "UNKNOWN", e);
    }
  }
}
