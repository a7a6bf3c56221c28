/*
 * Base for the stream-shaped sample providers. Subclasses call getSample with a classpath resource
 * path, and the file is parsed into a JSONObject and written back out as the bytes of the result's
 * output. Parsing first makes a malformed file fail inside this method rather than reach the
 * caller as bad data.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public abstract class ObjectSampleDataProvider implements SampleDataProvider<InputStream, HttpResponseAttributes> {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  public Result<InputStream, HttpResponseAttributes> getSample(String schemaPath) throws SampleDataException {
    try {
      // A missing resource gives a null stream; building the tokener from it throws, and the catch
      // below handles that. Re-serializing through JSONObject removes whitespace and does not keep
      // key order.
      final JSONObject jsonObject = new JSONObject(new JSONTokener(getClass().getResourceAsStream(schemaPath)));
      return Result.<InputStream, HttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(jsonObject.toString().getBytes()))
          .build();
    } catch (Exception e) {
      // Every failure, whether I/O, parse or null resource, is reported with the UNKNOWN failure
      // code and the exception's message.
      throw new SampleDataException(FailureCode.UNKNOWN.getName(), e.getMessage());
    }
  }
}
