/*
 * Supplies attachment sample data for the get operation as a one-element list of JSON strings.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Paging sample data provider for attachments
 *
 */
public class GetAttachmentsPagingSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  @Connection
  SageIntacctConnection connection;

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {
    // A null XML means the request carries no field restriction. The get operation map goes to the
    // response script, and getPagingSample reads the resulting stream into a single JSON string
    // value.
    return new AttachmentSampleDataService(connection, null, CommonUtils.getMap("operation", "get")).getPagingSample();
  }
}
