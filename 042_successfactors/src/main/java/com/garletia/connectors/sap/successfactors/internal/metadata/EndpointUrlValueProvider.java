/*
 * Offers a fixed list of SAP SuccessFactors data center OData base URLs as selectable values, each
 * shown under a readable label naming the data center, environment and location. The list is
 * hard-coded, so no connection or configuration is needed to resolve it.
 */
package com.garletia.connectors.sap.successfactors.internal.metadata;

import static org.mule.runtime.extension.api.values.ValueBuilder.newValue;

import java.util.AbstractMap.SimpleEntry;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Provider for supported SAP data center endpoints
 */
public class EndpointUrlValueProvider implements ValueProvider {

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    // Results are collected into a Set, so the order written here is not the order the user sees.
    // To add a data center, append another label/URL pair in the same form.
    return Stream.of(
          new SimpleEntry<>("DC2 Production (Amsterdam - Netherlands)", "https://api2.successfactors.eu/odata/v2/"),
          new SimpleEntry<>("DC2 SalesDemo (Amsterdam - Netherlands)", "https://apisalesdemo2.successfactors.eu/odata/v2/"),
          new SimpleEntry<>("DC2 Preview (Amsterdam - Netherlands)", "https://api2preview.sapsf.eu/odata/v2/"),
          new SimpleEntry<>("DC4 Production (Arizona - US)", "https://api4.successfactors.com/odata/v2/"),
          new SimpleEntry<>("DC4 SalesDemo (Arizona - US)", "https://apisalesdemo4.successfactors.com/odata/v2/"),
          new SimpleEntry<>("DC4 Preview (Arizona - US)", "https://api4preview.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC5 Production (EU)", "https://api5.successfactors.eu/odata/v2/"),
          new SimpleEntry<>("DC8 Production (Virginia - US)", "https://api8.successfactors.com/odata/v2/"),
          new SimpleEntry<>("DC8 SalesDemo (Virginia - US)", "https://apisalesdemo8.successfactors.com/odata/v2/"),
          new SimpleEntry<>("DC8 Preview (Virginia - US)", "https://api8preview.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC10 Production (Sydney - Australia)", "https://api10.successfactors.com/odata/v2/"),
          new SimpleEntry<>("DC10 Preview (Sydney - Australia)", "https://api10preview.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC12 Production (Rot - Germany)", "https://api012.successfactors.eu/odata/v2/"),
          new SimpleEntry<>("DC12 SalesDemo (Rot - Germany)", "https://apirot.successfactors.eu/odata/v2/"),
          new SimpleEntry<>("DC12 Preview (Rot - Germany)", "https://api12preview.sapsf.eu/odata/v2/"),
          new SimpleEntry<>("DC15 Production (Shangai - China)", "https://api15.sapsf.cn/odata/v2/"),
          new SimpleEntry<>("DC16 Production (Biere - Germany)", "https://api16.sapsf.eu/odata/v2/"),
          new SimpleEntry<>("DC17 Preview (Toronto - Canada)", "https://api17preview.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC17 Production (Toronto - Canada)", "https://api17.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC18 Preview (Moscow, Russia)", "https://api18preview.sapsf.com/odata/v2/"),
          new SimpleEntry<>("DC18 Production (Moscow, Russia)", "https://api18.sapsf.com/odata/v2/")
    )
    .map(entry -> newValue(entry.getValue()).withDisplayName(entry.getKey()).build())
    .collect(Collectors.toSet());
  }
}
