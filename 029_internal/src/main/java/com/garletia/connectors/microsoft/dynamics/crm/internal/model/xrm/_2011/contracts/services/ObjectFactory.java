/*
 * Gives JAXB a registry of factory methods, each returning a new, empty instance of one request or
 * response class in this package.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  /**
   * Each method returns a new object on every call; none caches an instance or fills in any
   * fields.
   */
  public AssociateResponse createAssociateResponse() {
    return new AssociateResponse();
  }

  public Create createCreate() {
    return new Create();
  }

  public CreateResponse createCreateResponse() {
    return new CreateResponse();
  }

  public Delete createDelete() {
    return new Delete();
  }

  public DeleteResponse createDeleteResponse() {
    return new DeleteResponse();
  }

  public DisassociateResponse createDisassociateResponse() {
    return new DisassociateResponse();
  }

  public Execute createExecute() {
    return new Execute();
  }

  public ExecuteResponse createExecuteResponse() {
    return new ExecuteResponse();
  }

  public Retrieve createRetrieve() {
    return new Retrieve();
  }
}
