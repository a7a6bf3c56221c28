/*
 * Enum value providers that offer every constant of a chosen enum as a selectable value. Each
 * subclass only passes its enum class to the constructor, and resolve does the rest.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * The enum class is fixed at construction and read on each resolve call; it must be a concrete
 * enum type, since getEnumConstants gives null otherwise.
 */
public abstract class AbstractEnumValueProvider implements ValueProvider {

  private Class<? extends Enum> enumClass;

  public AbstractEnumValueProvider(Class<? extends Enum> enumClass) {
    this.enumClass = enumClass;
  }

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    // Constants come out in declaration order and LinkedHashSet keeps that order; toString serves
    // as both id and display name.
    return Stream.of(enumClass.getEnumConstants())
        .map(constant -> ValueBuilder.newValue(constant.toString()).withDisplayName(constant.toString()).build())
        .collect(Collectors.toCollection(LinkedHashSet::new));
  }
}
