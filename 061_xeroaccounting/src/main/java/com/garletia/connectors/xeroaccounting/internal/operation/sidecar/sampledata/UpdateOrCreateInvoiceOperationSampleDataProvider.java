/*
 * Supplies sample output for the invoice upsert operation. It reads the tenant's invoices and
 * reduces the first one to a summary object, which the parent's getSample converts from a string
 * into a stream.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

public class UpdateOrCreateInvoiceOperationSampleDataProvider
    extends AbstractXeroRestSampleDataProvider {

  private static final String PATH = "/Invoices";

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
        // Keeps only the type, id and number of the first invoice, under the keys invoiceType,
        // invoiceId and invoiceNumber; renaming a key changes the shape of the sample.
        s.expression(
                     "#[{ invoiceType: payload.Invoices[0].Type, invoiceId: payload.Invoices[0].InvoiceID, invoiceNumber: payload.Invoices[0].InvoiceNumber }]");
      });
    }));
  }

}
