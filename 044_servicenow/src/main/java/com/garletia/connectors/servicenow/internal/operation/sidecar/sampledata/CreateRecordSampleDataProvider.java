/*
 * Supplies sample output for the create-record operation by reshaping a generic response with a
 * DataWeave script.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata;

import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.sampledata.GenericSampleDataProvider;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Everything except the script comes from GenericSampleDataProvider.
 */
public class CreateRecordSampleDataProvider extends GenericSampleDataProvider {

  /**
   * Builds an unindented insertResponse element holding sys_id and number, both read from a
   * getRecordsResponse payload.
   */
  private static final String OUTPUT_DW_SCRIPT =
      "%dw 2.0\n"
          + "output application/xml indent=false\n"
          + "---\n"
          + "{insertResponse: {\"sys_id\": payload.getRecordsResponse.getRecordsResult.sys_id,\n"
          + "\"number\": payload.getRecordsResponse.getRecordsResult.number}}";

  @Override
  public Result<InputStream, SoapAttributes> getSample() throws SampleDataException {
    // Hands the script to the parent class, which produces the Result.
    return super.getSample(OUTPUT_DW_SCRIPT);
  }

}
