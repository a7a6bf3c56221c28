/*
 * Lists two organization identifier kinds, whose asString gives the lower-cased constant name,
 * "zendesk_id" or "external_id".
 */
package com.garletia.connectors.zendesk.api;

public enum OrganizationIdTypeEnum {
  ZENDESK_ID {
    @Override
    public String asString() {
      return this.ZENDESK_ID.toString().toLowerCase();
    }
  },

  EXTERNAL_ID {
    @Override
    public String asString() {
      return this.EXTERNAL_ID.toString().toLowerCase();
    }
  };

  public abstract String asString();
}
