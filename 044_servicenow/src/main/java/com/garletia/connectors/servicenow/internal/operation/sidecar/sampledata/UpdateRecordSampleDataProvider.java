/*
 * Supplies sample output for the update-record operation by giving its own script to the shared
 * generic provider.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata;

import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.sampledata.GenericSampleDataProvider;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class UpdateRecordSampleDataProvider extends GenericSampleDataProvider {

  /**
   * Produces an unindented updateResponse element that holds only sys_id, taken from a
   * getRecordsResponse payload.
   */
  private static final String OUTPUT_DW_SCRIPT =
      "%dw 2.0\n"
          + "output application/xml indent=false\n"
          + "---\n"
          + "{updateResponse: {\"sys_id\": payload.getRecordsResponse.getRecordsResult.sys_id}}";

  @Override
  public Result<InputStream, SoapAttributes> getSample() throws SampleDataException {
    // The parent's getSample takes the script and builds the result.
    return super.getSample(OUTPUT_DW_SCRIPT);
  }

}
