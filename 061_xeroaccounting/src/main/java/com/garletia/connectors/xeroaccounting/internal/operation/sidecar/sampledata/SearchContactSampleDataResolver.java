/*
 * Supplies paged sample data for contact search. The request fetches the tenant's contacts and the
 * transform yields the whole Contacts array. getSample then takes each entry produced by the paged
 * parent, re-serialises it through the Contact model, and returns it as a JSON string. Unlike the
 * single-object providers, the result is a list of TypedValue strings with a Void attributes type.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.datasense.sampledata.PagedRestSampleDataProvider;
import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class SearchContactSampleDataResolver
    extends PagedRestSampleDataProvider {

  private static final String PATH = "/Contacts";

  @Config
  private XeroAccountingConfiguration configuration;

  /**
   * Declared here because this class extends the paged base rather than the Xero abstract
   * provider, which holds its own tenantId.
   */
  @Parameter
  protected String tenantId;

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
        b.header("xero-tenant-id",
                 v -> v.value(a -> a.expression("#['" + this.tenantId + "']")));
        b.header("accept", v -> v.value(a -> a.expression("#['application/json']")));
      });
    }).transform(t -> {
      // The whole array is returned so that each contact becomes one list entry in getSample.
      t.scriptExpression(s -> s.expression("#[payload.Contacts]"));
    }));
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample()
      throws SampleDataException {
    Result<List<TypedValue<String>>, Void> result = super.getSample();
    List<TypedValue<String>> output = result.getOutput().stream()
        .map(res -> {
          try {
            // Each entry is parsed into Contact, written back, and tagged as a JSON string.
            Contact contact = configuration.readValue(res.getValue(), Contact.class);
            return new TypedValue<>(configuration.writeValueAsStringNoSerializer(contact), DataType.JSON_STRING);
          } catch (IOException e) {
            // The lambda cannot throw checked exceptions, so an IOException is wrapped as a
            // MuleRuntimeException. One bad entry ends the whole sample rather than being skipped.
            throw new MuleRuntimeException(e);
          }
        }).collect(Collectors.toList());
    // The attributes are typed Void, so whatever the parent returned is passed on, or null.
    return Result.<List<TypedValue<String>>, Void>builder()
        .output(output)
        .attributes(result.getAttributes().orElse(null))
        .build();

  }

}
