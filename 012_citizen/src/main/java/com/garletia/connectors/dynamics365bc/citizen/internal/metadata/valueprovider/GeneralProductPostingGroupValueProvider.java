/*
 * Lists general product posting groups as choices, keyed by id and shown by code.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class GeneralProductPostingGroupValueProvider extends GenericEntityValueProvider {

  public GeneralProductPostingGroupValueProvider() {
    super("generalProductPostingGroups", "code");
  }

}
