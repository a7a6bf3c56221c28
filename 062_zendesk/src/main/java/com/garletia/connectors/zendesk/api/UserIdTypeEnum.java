/*
 * Lists two user identifier kinds, whose asString lower-cases the name to give "email_address" or
 * "external_id".
 */
package com.garletia.connectors.zendesk.api;

public enum UserIdTypeEnum {
  EMAIL_ADDRESS {
    @Override
    public String asString() {
      return this.EMAIL_ADDRESS.toString().toLowerCase();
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
