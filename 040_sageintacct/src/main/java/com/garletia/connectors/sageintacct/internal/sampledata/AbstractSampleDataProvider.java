package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Generic sample data provider
 *
 */
public abstract class AbstractSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  @Connection
  SageIntacctConnection connection;

  /**
   * Sample data of object
   *
   */
  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    // Each call builds a fresh service, so the subclass overrides are read again on every sample
    // request and no state is kept between calls.
    return new SampleDataService(connection, getObjectType(), getObjectSubType(), getFields(), isTrigger()).getSample();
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
    // The wildcard "*" asks for every field; an empty list here makes the service throw
    // MISSING_REQUIRED_PARAMETERS instead of calling the API.
    return Collections.singletonList("*");
  }

  /**
   * If the sample data is used in connectors trigger
   *
   */
  protected boolean isTrigger() {
    // When true, the service fetches record numbers and then full record details instead of
    // transforming the query result directly.
    return false;
  }

  /**
   * Optional sub-type to be used to set docparid tag while serializing ReadByQuery API request
   *
   */
  protected String getObjectSubType() {
    // A null sub-type leaves the subType parameter out of the query map entirely.
    return null;
  }
}
