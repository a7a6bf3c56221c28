/*
 * Supplies sample output for the item upsert operation. It reads the tenant's items, reduces the
 * first one to its id, code and name, and relies on the parent's getSample to turn the transformed
 * string into a stream.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class UpdateOrCreateItemOperationSampleDataProvider
    extends AbstractXeroRestSampleDataProvider {

  /**
   * Relative path of the items endpoint that the sample request calls.
   */
  private static final String PATH = "/Items";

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
        // Only ItemID, Code and Name of the first item are kept, under the keys itemId, code and
        // name.
        s.expression(
                     "#[{ itemId: payload.Items[0].ItemID, code: payload.Items[0].Code, name: payload.Items[0].Name }]");
      });
    }));
  }

  /**
   * Returns the parent's sample unchanged, so a TypedValue output is still converted to a stream
   * by the parent, just as if this method were not overridden.
   */
  @Override
  public Result<InputStream, HttpResponseAttributes> getSample()
      throws SampleDataException {
    Result<InputStream, HttpResponseAttributes> sample = super.getSample();
    return sample;
  }
}
