/*
 * Lists, as selectable values, the names of those fields of the SObject named by type whose
 * idLookup entry is true. It reads them from a describe call made through a MetadataService built
 * from the injected config and connection.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataServiceImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class ExternalFieldNameValueProvider implements ValueProvider {

  /**
   * The framework injects the config, connection and type before resolve runs.
   */
  @Connection
  SalesforceCompositeConnection connection;

  @Config
  SalesforceCompositeConfig config;

  @Parameter
  String type;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    MetadataService metadataService = new MetadataServiceImpl(config, connection);
    Map<String, Object> describeSObjectMap = metadataService.describeSObjectAsMap(type);

    // The describe map must hold a fields list of maps; if the list is absent, the loop below
    // throws NullPointerException.
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> objectFields = (List<Map<String, Object>>) describeSObjectMap.get("fields");

    Set<Value> values = new HashSet<>();
    for (Map<String, Object> field : objectFields) {
      // Boolean.valueOf accepts true in any letter case and treats anything else as false; each
      // field map must carry idLookup and name, since toString is called on both.
      if (Boolean.valueOf(field.get("idLookup").toString())) {
        // The field name is used as both the value id and its display name.
        values.add(ValueBuilder.newValue(field.get("name").toString())
            .withDisplayName(field.get("name").toString())
            .build());
      }
    }
    return values;
  }
}
