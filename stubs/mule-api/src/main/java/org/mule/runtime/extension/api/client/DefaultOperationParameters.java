// Stand-in for the Mule extension API: DefaultOperationParameters.
package org.mule.runtime.extension.api.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Plain {@link OperationParameters}, made with {@link #builder()}. */
public final class DefaultOperationParameters implements OperationParameters {

  private final String configName;
  private final Map<String, Object> parameters;

  private DefaultOperationParameters(String configName, Map<String, Object> parameters) {
    this.configName = configName;
    this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Optional<String> getConfigName() {
    return Optional.ofNullable(configName);
  }

  @Override
  public Map<String, Object> get() {
    return parameters;
  }

  /** Builds {@link DefaultOperationParameters}. */
  public static final class Builder {

    private String configName;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    private Builder() {}

    public Builder configName(String configName) {
      this.configName = configName;
      return this;
    }

    public Builder addParameter(String name, Object value) {
      parameters.put(name, value);
      return this;
    }

    public Builder addParameter(String name, Object value, Class<?> type) {
      return addParameter(name, value);
    }

    public OperationParameters build() {
      return new DefaultOperationParameters(configName, parameters);
    }
  }
}
