/*
 * Checks that the execution-type value provider offers exactly two values, BLOCKING and
 * NON_BLOCKING, with a space in place of the underscore in the second display name.
 */
package com.garletia.connectors.http.commons.metadata;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.mule.runtime.api.value.Value;

public class ExecutionTypeValueProviderTest {

  @Test
  public void offersBlockingAndNonBlocking() throws Exception {
    Map<String, String> values = new TreeMap<>();
    for (Value v : new ExecutionTypeValueProvider().resolve()) {
      values.put(v.getDisplayName(), v.getId());
    }
    // Map.equals compares entries only, so the TreeMap matches the immutable map regardless of
    // order.
    assertEquals(Map.of("BLOCKING", "BLOCKING", "NON BLOCKING", "NON_BLOCKING"), values);
  }
}
