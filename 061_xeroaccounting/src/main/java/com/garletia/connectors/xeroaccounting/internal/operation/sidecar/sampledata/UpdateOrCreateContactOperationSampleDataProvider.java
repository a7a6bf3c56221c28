/*
 * Supplies sample output for the contact upsert operation. It reads the tenant's contacts and
 * reshapes the first one into a small summary object, and the parent's getSample turns the
 * resulting string into a stream.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

public class UpdateOrCreateContactOperationSampleDataProvider
    extends AbstractXeroRestSampleDataProvider {

  private static final String PATH = "/Contacts";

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
                 e -> e.value(a -> a.expression("#['" + this.tenantId + "']")));
        b.header("accept", e -> e.value(a -> a.expression("#['application/json']")));
      });
    }).transform(t -> {
      t.scriptExpression(s -> {
        // Builds an object with contactId, name and contactNumber taken from the first contact, so
        // the sample shows only these three fields rather than the full contact record.
        s.expression(
                     "#[{ contactId: payload.Contacts[0].ContactID, name: payload.Contacts[0].Name, contactNumber: payload.Contacts[0].ContactNumber }]");
      });
    }));
  }

}
