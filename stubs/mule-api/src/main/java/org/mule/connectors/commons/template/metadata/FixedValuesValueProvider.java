// Stand-in for the Mule connectors commons template: FixedValuesValueProvider.
package org.mule.connectors.commons.template.metadata;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;

/** Offers a fixed set of values: each map entry is a display name and its value. */
public class FixedValuesValueProvider implements ValueProvider {
  private final Map<String, String> values;

  public FixedValuesValueProvider(Map<String, String> values) {
    this.values = values;
  }

  @Override
  public Set<Value> resolve() {
    return values.entrySet().stream()
        .map(e -> ValueBuilder.newValue(e.getValue()).withDisplayName(e.getKey()).build())
        .collect(Collectors.toSet());
  }
}
