/*
 * Declares the client-side contract for a SOAP organization service; a JAX-WS runtime builds a
 * proxy from it, usually through a Service port lookup, and callers then invoke it like a local
 * object. Each method maps to one operation. Its arguments are packed into the request bean named
 * in @RequestWrapper and sent with the action strings from @WebMethod and @Action. The reply is
 * unpacked from the @ResponseWrapper bean. Operations that declare @WebResult return that named
 * child element, and the rest return void. A fault from the server is thrown as that operation's
 * own checked exception, whose getFaultInfo carries the OrganizationServiceFault detail.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReferenceCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Relationship;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", name = "IOrganizationService")
@XmlSeeAlso({com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts.ObjectFactory.class, com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ObjectFactory.class, com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.ObjectFactory.class, com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ObjectFactory.class,
               com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.ObjectFactory.class, com.garletia.connectors.microsoft.dynamics.crm.internal.model.xmlschema.ObjectFactory.class, ObjectFactory.class, com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ObjectFactory.class,
               com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ObjectFactory.class})
public interface IOrganizationService {

    // Sends one Entity inside a Create element and returns the Guid read from the CreateResult
    // element of CreateResponse. The wrapper classes are given only as className strings, so the
    // compiler does not check them; renaming or moving Create or CreateResponse breaks the binding
    // at run time. A service fault whose action matches the one in @FaultAction is thrown as the
    // Create-specific exception.
    @WebResult(name = "CreateResult", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Create", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/CreateResponse", fault = {
			@FaultAction(className = IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/CreateOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Create", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Create")
    @WebMethod(operationName = "Create", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Create")
    @ResponseWrapper(localName = "CreateResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.CreateResponse")
    public Guid create(
        @WebParam(name = "entity", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Entity entity
    ) throws IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage;

	// The four arguments become child elements of Associate, in declared order, under the names
	// given by @WebParam. There is no @WebResult, so the method returns void even though an
	// AssociateResponse reply is still expected. A service fault surfaces as the
	// Associate-specific exception. Disassociate declares an identical parameter list, but the two
	// are bound separately, so editing one signature leaves the other unchanged.
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Associate", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/AssociateResponse", fault = {
			@FaultAction(className = IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/AssociateOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Associate", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Associate")
    @WebMethod(operationName = "Associate", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Associate")
    @ResponseWrapper(localName = "AssociateResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.AssociateResponse")
    public void associate(
        @WebParam(name = "entityName", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        String entityName,
        @WebParam(name = "entityId", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Guid entityId,
        @WebParam(name = "relationship", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Relationship relationship,
        @WebParam(name = "relatedEntities", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        EntityReferenceCollection relatedEntities
    ) throws IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage;

    // Sends entityName, id and columnSet as three elements of Retrieve and returns the single
    // Entity unmarshalled from RetrieveResult. The identifier element here is named id, not
    // entityId as in associate. Each @WebParam name must equal the element name the operation
    // expects, so these names cannot be made uniform across methods.
    @WebResult(name = "RetrieveResult", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Retrieve", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveResponse", fault = {
			@FaultAction(className = IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Retrieve", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Retrieve")
    @WebMethod(operationName = "Retrieve", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Retrieve")
    @ResponseWrapper(localName = "RetrieveResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.RetrieveResponse")
    public Entity retrieve(
        @WebParam(name = "entityName", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        String entityName,
        @WebParam(name = "id", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Guid id,
        @WebParam(name = "columnSet", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        ColumnSet columnSet
    ) throws IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage;

    // The argument is typed as QueryBase, but the runtime writes whatever subclass instance is
    // passed. It can write that subclass's own type only if JAXB knows the class, and the
    // @XmlSeeAlso list on the interface is what supplies it. The matching records come back as one
    // EntityCollection taken from RetrieveMultipleResult.
    @WebResult(name = "RetrieveMultipleResult", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveMultiple", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveMultipleResponse", fault = {
			@FaultAction(className = IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveMultipleOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "RetrieveMultiple", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.RetrieveMultiple")
    @WebMethod(operationName = "RetrieveMultiple", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/RetrieveMultiple")
    @ResponseWrapper(localName = "RetrieveMultipleResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.RetrieveMultipleResponse")
    public EntityCollection retrieveMultiple(
        @WebParam(name = "query", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        QueryBase query
    ) throws IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage;

	// Takes the same single entity element as create but declares no @WebResult, so nothing is
	// returned. Failures arrive as the Update-specific exception, selected by its own fault action
	// string.
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Update", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/UpdateResponse", fault = {
			@FaultAction(className = IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/UpdateOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Update", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Update")
    @WebMethod(operationName = "Update", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Update")
    @ResponseWrapper(localName = "UpdateResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.UpdateResponse")
    public void update(
        @WebParam(name = "entity", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Entity entity
    ) throws IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage;

	// Uses the same four parameters, in the same order and with the same element names, as
	// associate. Only the wrapper classes, action strings and exception type differ.
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Disassociate", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/DisassociateResponse", fault = {
			@FaultAction(className = IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/DisassociateOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Disassociate", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Disassociate")
    @WebMethod(operationName = "Disassociate", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Disassociate")
    @ResponseWrapper(localName = "DisassociateResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.DisassociateResponse")
    public void disassociate(
        @WebParam(name = "entityName", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        String entityName,
        @WebParam(name = "entityId", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Guid entityId,
        @WebParam(name = "relationship", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Relationship relationship,
        @WebParam(name = "relatedEntities", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        EntityReferenceCollection relatedEntities
    ) throws IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage;

	// Sends just two elements, entityName and id, and returns void. A fault is thrown as the
	// Delete-specific exception.
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Delete", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/DeleteResponse", fault = {
			@FaultAction(className = IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/DeleteOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Delete", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Delete")
    @WebMethod(operationName = "Delete", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Delete")
    @ResponseWrapper(localName = "DeleteResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.DeleteResponse")
    public void delete(
        @WebParam(name = "entityName", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        String entityName,
        @WebParam(name = "id", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        Guid id
    ) throws IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage;

    // Request and response are typed as base classes. The actual message written depends on the
    // runtime class of the object passed, and the object returned depends on the type information
    // in the reply. Both work only for classes made known through the ObjectFactory list in
    // @XmlSeeAlso. The result is taken from ExecuteResult.
    @WebResult(name = "ExecuteResult", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
	@Action(input = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Execute", output = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/ExecuteResponse", fault = {
			@FaultAction(className = IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage.class, value = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/ExecuteOrganizationServiceFaultFault") })
    @RequestWrapper(localName = "Execute", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Execute")
    @WebMethod(operationName = "Execute", action = "http://schemas.microsoft.com/xrm/2011/Contracts/Services/IOrganizationService/Execute")
    @ResponseWrapper(localName = "ExecuteResponse", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services", className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.ExecuteResponse")
    public OrganizationResponse execute(
        @WebParam(name = "request", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts/Services")
        OrganizationRequest request
    ) throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
}
