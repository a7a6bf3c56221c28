package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;

import java.util.Collections;
import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Generic sample data provider for paging API
 *
 */
public abstract class PagingSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  @Connection
  SageIntacctConnection connection;

  /**
   * Sample data paging of object
   *
   */
  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {
    // The trigger flag is always false here; the paging flag alone sends it down the
    // record-details path.
    return new SampleDataService(connection, getObjectType(), getObjectSubType(), getFields(), false).getPagingSample();
  }

  /**
   * Value of type parameter to be passed in Sage Intacct ReadByQuery API to get response
   *
   */
  protected abstract String getObjectType();

  /**
   * Value of fields parameter to be passed in Sage Intacct ReadByQuery API to get response
   *
   */
  protected List<String> getFields() {
    // Wildcard for all fields; an empty list is rejected before any request is made.
    return Collections.singletonList("*");
  }

  /**
   * Optional sub-type to be used to set docparid tag while serializing ReadByQuery API request
   *
   */
  protected String getObjectSubType() {
    // Null leaves docparid out of the request.
    return null;
  }
}
