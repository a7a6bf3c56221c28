package com.garletia.connectors.zendesk.api.domain;

import org.json.JSONObject;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * A Zendesk user reference: by id, or by e-mail address.
 */
public class Person {

  @Parameter
  @Optional
  private Long id;

  @Parameter
  @Optional
  private String email;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /** The person as JSON text, e.g. {"id": 5} or {"email": "a@b.c"}. */
  @Override
  public String toString() {
    JSONObject jsonObject = new JSONObject();
    // JSONObject.put with a null value removes the key, so an unset id or email is left out of the
    // text instead of written as null.
    jsonObject.put("id", id);
    jsonObject.put("email", email);
    return jsonObject.toString();
  }
}
