package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils;

import org.apache.wss4j.common.spnego.DefaultSpnegoClientAction;

/**
 * SPNEGO client action for the Organization Service: the service principal is given in the
 * host-based form ({@code HTTP/host}), not as a user name.
 */
public class XrmSpnegoClientAction extends DefaultSpnegoClientAction {

  public XrmSpnegoClientAction() {
    // Set in the constructor, so every instance asks for the host-based service principal form.
    setUserNameServiceForm(false);
  }
}
