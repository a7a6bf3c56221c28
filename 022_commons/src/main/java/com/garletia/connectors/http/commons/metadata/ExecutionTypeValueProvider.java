/*
 * Offers two fixed choices whose labels BLOCKING and NON BLOCKING map to BLOCKING and
 * NON_BLOCKING, each space replaced by an underscore.
 */
package com.garletia.connectors.http.commons.metadata;

import org.mule.connectors.commons.template.metadata.FixedValuesValueProvider;

import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ExecutionTypeValueProvider extends FixedValuesValueProvider {

  public ExecutionTypeValueProvider() {
    super(Stream.of("BLOCKING", "NON BLOCKING")
        .collect(Collectors.toMap(Function.identity(), p -> p.replace(" ", "_"))));
  }

}
