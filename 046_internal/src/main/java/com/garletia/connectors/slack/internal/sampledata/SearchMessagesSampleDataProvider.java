/*
 * Loads a JSON resource through the current thread's context class loader and returns it as a
 * single-element list holding a JSON-typed string. It implements the interface directly, without
 * the object base class, because its output is a list with no attributes rather than a stream with
 * HTTP response attributes.
 */
package com.garletia.connectors.slack.internal.sampledata;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class SearchMessagesSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {
    // There is no leading slash because ClassLoader resource names are always taken from the
    // classpath root, unlike the Class-based lookup in the base provider.
    String schemaPath = "schemas/sampledata/search-messages-sample-data.json";
    try {
      final JSONObject jsonObject = new JSONObject(new JSONTokener(Thread.currentThread()
          .getContextClassLoader()
          .getResourceAsStream(schemaPath)));
      return Result.<List<TypedValue<String>>, Void>builder()
          .output(Collections.singletonList(new TypedValue<String>(jsonObject.toString(), DataType.JSON_STRING)))
          .build();
    } catch (Exception e) {
      // Any failure, a missing resource included, is reported as RESOURCE_UNAVAILABLE with the
      // original exception attached as the cause.
      throw new SampleDataException(FailureCode.RESOURCE_UNAVAILABLE.getName(), e.getMessage(), e);
    }
  }
}
