/*
 * JAX-WS endpoint interface for the metadata service: a port proxy built by the JAX-WS runtime
 * implements it, and every method maps to one SOAP operation in document/literal wrapped style.
 * Calls are synchronous and independent of each other, with no shared state and no required order
 * among them. The lookups take an array wrapper of names or IDs, while the listing operations take
 * nothing. The annotation strings (operation names, action URIs, wrapper class names, element
 * names) must match the service contract and the generated wrapper beans, because the runtime
 * resolves messages and classes through them.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The AX 2012 metadata service (AxMetadataService, port MetadataServiceEndpoint): names and metadata of the
 * AOT's tables, queries, services and other elements.
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "IAxMetadataService")
@XmlSeeAlso({ ObjectFactory.class })
public interface IAxMetadataService {

  // Sends the edtIds array as the only child of the request wrapper and returns the unwrapped
  // result element as ArrayOfEdtMetadata. A matching SOAP fault becomes the checked exception
  // declared here, so callers must catch or propagate it.
  @WebMethod(operationName = "GetExtendedDataTypeMetadataById", action = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataById", output = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataByIdResponse")
  @RequestWrapper(localName = "GetExtendedDataTypeMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeMetadataById")
  @ResponseWrapper(localName = "GetExtendedDataTypeMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeMetadataByIdResponse")
  @WebResult(name = "GetExtendedDataTypeMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfEdtMetadata getExtendedDataTypeMetadataById(
      @WebParam(name = "edtIds", targetNamespace = "http://tempuri.org/")
      ArrayOfint edtIds) throws IAxMetadataServiceGetExtendedDataTypeMetadataByIdMetadataFaultFaultFaultMessage;

  // Takes no argument, so the request wrapper element is empty. Nothing in the signature filters
  // or pages the result, so every call fetches the full table information list that the service
  // returns.
  @WebMethod(operationName = "GetTableInformation", action = "http://tempuri.org/IAxMetadataService/GetTableInformation")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetTableInformation", output = "http://tempuri.org/IAxMetadataService/GetTableInformationResponse")
  @RequestWrapper(localName = "GetTableInformation", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableInformation")
  @ResponseWrapper(localName = "GetTableInformationResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableInformationResponse")
  @WebResult(name = "GetTableInformationResult", targetNamespace = "http://tempuri.org/")
  ArrayOfTableInformation getTableInformation() throws IAxMetadataServiceGetTableInformationMetadataFaultFaultFaultMessage;

  // Returns service group names as an ArrayOfstring, the same wrapper type that
  // getServiceGroupMetadataByName accepts, so the result can be passed straight into that call.
  @WebMethod(operationName = "GetServiceGroupNames", action = "http://tempuri.org/IAxMetadataService/GetServiceGroupNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetServiceGroupNames", output = "http://tempuri.org/IAxMetadataService/GetServiceGroupNamesResponse")
  @RequestWrapper(localName = "GetServiceGroupNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceGroupNames")
  @ResponseWrapper(localName = "GetServiceGroupNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceGroupNamesResponse")
  @WebResult(name = "GetServiceGroupNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getServiceGroupNames() throws IAxMetadataServiceGetServiceGroupNamesMetadataFaultFaultFaultMessage;

  // Label names arrive as strings in an ArrayOfstring. The two label metadata calls also take
  // ArrayOfstring for their labelIds, so this list fits them by type.
  @WebMethod(operationName = "GetLabelNames", action = "http://tempuri.org/IAxMetadataService/GetLabelNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetLabelNames", output = "http://tempuri.org/IAxMetadataService/GetLabelNamesResponse")
  @RequestWrapper(localName = "GetLabelNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelNames")
  @ResponseWrapper(localName = "GetLabelNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelNamesResponse")
  @WebResult(name = "GetLabelNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getLabelNames() throws IAxMetadataServiceGetLabelNamesMetadataFaultFaultFaultMessage;

  // The action value is sent as the SOAPAction HTTP header, and the Action annotation sets the
  // WS-Addressing action URIs. Both must match the service contract exactly, or the server may
  // reject the message even when the Java method is unchanged.
  @WebMethod(operationName = "GetTableNames", action = "http://tempuri.org/IAxMetadataService/GetTableNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetTableNames", output = "http://tempuri.org/IAxMetadataService/GetTableNamesResponse")
  @RequestWrapper(localName = "GetTableNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableNames")
  @ResponseWrapper(localName = "GetTableNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableNamesResponse")
  @WebResult(name = "GetTableNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getTableNames() throws IAxMetadataServiceGetTableNamesMetadataFaultFaultFaultMessage;

  // Class names come back as plain strings, whereas getClassMetadataById works on integer IDs. Of
  // the class lookups, only getClassMetadataByName accepts this result type directly.
  @WebMethod(operationName = "GetClassNames", action = "http://tempuri.org/IAxMetadataService/GetClassNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetClassNames", output = "http://tempuri.org/IAxMetadataService/GetClassNamesResponse")
  @RequestWrapper(localName = "GetClassNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassNames")
  @ResponseWrapper(localName = "GetClassNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassNamesResponse")
  @WebResult(name = "GetClassNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getClassNames() throws IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage;

  // Has the same Java signature as getSearchableQueryNames; only the operation name and action
  // URIs decide which list the server returns. Either result fits the parameter of
  // getQueryMetadataByName.
  @WebMethod(operationName = "GetQueryNames", action = "http://tempuri.org/IAxMetadataService/GetQueryNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetQueryNames", output = "http://tempuri.org/IAxMetadataService/GetQueryNamesResponse")
  @RequestWrapper(localName = "GetQueryNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetQueryNames")
  @ResponseWrapper(localName = "GetQueryNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetQueryNamesResponse")
  @WebResult(name = "GetQueryNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getQueryNames() throws IAxMetadataServiceGetQueryNamesMetadataFaultFaultFaultMessage;

  // Several menu names go in one request, so one round trip covers a batch. The menuNames element
  // name is shared with getWebMenuMetadataByName, but the two operations use different wrapper
  // classes and result types, so they are not interchangeable.
  @WebMethod(operationName = "GetMenuMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetMenuMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetMenuMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetMenuMetadataByNameResponse")
  @RequestWrapper(localName = "GetMenuMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuMetadataByName")
  @ResponseWrapper(localName = "GetMenuMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuMetadataByNameResponse")
  @WebResult(name = "GetMenuMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfMenuMetadata getMenuMetadataByName(
      @WebParam(name = "menuNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring menuNames) throws IAxMetadataServiceGetMenuMetadataByNameMetadataFaultFaultFaultMessage;

  // The ResponseWrapper class is resolved by its fully qualified name. Renaming or moving
  // GetWebControlNamesResponse without updating this string makes the runtime fail when it binds
  // the operation or reads the reply.
  @WebMethod(operationName = "GetWebControlNames", action = "http://tempuri.org/IAxMetadataService/GetWebControlNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebControlNames", output = "http://tempuri.org/IAxMetadataService/GetWebControlNamesResponse")
  @RequestWrapper(localName = "GetWebControlNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebControlNames")
  @ResponseWrapper(localName = "GetWebControlNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebControlNamesResponse")
  @WebResult(name = "GetWebControlNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getWebControlNames() throws IAxMetadataServiceGetWebControlNamesMetadataFaultFaultFaultMessage;

  // Form part names go in as an ArrayOfstring, and the answer comes back as
  // ArrayOfFormPartMetadata. getFormPartNames returns that same string wrapper type, so its list
  // can feed this call without conversion.
  @WebMethod(operationName = "GetFormPartMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetFormPartMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetFormPartMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetFormPartMetadataByNameResponse")
  @RequestWrapper(localName = "GetFormPartMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetFormPartMetadataByName")
  @ResponseWrapper(localName = "GetFormPartMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetFormPartMetadataByNameResponse")
  @WebResult(name = "GetFormPartMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfFormPartMetadata getFormPartMetadataByName(
      @WebParam(name = "formPartNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring formPartNames) throws IAxMetadataServiceGetFormPartMetadataByNameMetadataFaultFaultFaultMessage;

  // Web menu names come from their own operation, separate from getMenuNames, and fit
  // getWebMenuMetadataByName by type. Both name lists are ArrayOfstring, so mixing them between
  // the menu and web menu lookups still compiles.
  @WebMethod(operationName = "GetWebMenuNames", action = "http://tempuri.org/IAxMetadataService/GetWebMenuNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebMenuNames", output = "http://tempuri.org/IAxMetadataService/GetWebMenuNamesResponse")
  @RequestWrapper(localName = "GetWebMenuNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuNames")
  @ResponseWrapper(localName = "GetWebMenuNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuNamesResponse")
  @WebResult(name = "GetWebMenuNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getWebMenuNames() throws IAxMetadataServiceGetWebMenuNamesMetadataFaultFaultFaultMessage;

  // Label IDs here are strings rather than the integer arrays that most other ById operations use,
  // so an ArrayOfint cannot be passed. No language is given here, unlike
  // getLabelMetadataForLanguageById.
  @WebMethod(operationName = "GetLabelMetadataById", action = "http://tempuri.org/IAxMetadataService/GetLabelMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetLabelMetadataById", output = "http://tempuri.org/IAxMetadataService/GetLabelMetadataByIdResponse")
  @RequestWrapper(localName = "GetLabelMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelMetadataById")
  @ResponseWrapper(localName = "GetLabelMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelMetadataByIdResponse")
  @WebResult(name = "GetLabelMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfLabelMetadata getLabelMetadataById(
      @WebParam(name = "labelIds", targetNamespace = "http://tempuri.org/")
      ArrayOfstring labelIds) throws IAxMetadataServiceGetLabelMetadataByIdMetadataFaultFaultFaultMessage;

  // The WebParam name webPageDefinitionNodeNames decides the XML element, not the Java parameter
  // name, so only the annotation must stay in step with the contract. Its type matches what
  // getWebPageDefinitionNodeNames returns.
  @WebMethod(operationName = "GetWebPageDefinitionMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionMetadataByNameResponse")
  @RequestWrapper(localName = "GetWebPageDefinitionMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebPageDefinitionMetadataByName")
  @ResponseWrapper(localName = "GetWebPageDefinitionMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebPageDefinitionMetadataByNameResponse")
  @WebResult(name = "GetWebPageDefinitionMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfWebPageDefinitionMetadata getWebPageDefinitionMetadataByName(
      @WebParam(name = "webPageDefinitionNodeNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring webPageDefinitionNodeNames) throws IAxMetadataServiceGetWebPageDefinitionMetadataByNameMetadataFaultFaultFaultMessage;

  // Info part names come back as strings, and getInfoPartMetadataByName takes the same
  // ArrayOfstring. The WebResult name tells the runtime which child of the response wrapper holds
  // the returned list.
  @WebMethod(operationName = "GetInfoPartNames", action = "http://tempuri.org/IAxMetadataService/GetInfoPartNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetInfoPartNames", output = "http://tempuri.org/IAxMetadataService/GetInfoPartNamesResponse")
  @RequestWrapper(localName = "GetInfoPartNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetInfoPartNames")
  @ResponseWrapper(localName = "GetInfoPartNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetInfoPartNamesResponse")
  @WebResult(name = "GetInfoPartNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getInfoPartNames() throws IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage;

  // Menu item keys come back as structured ArrayOfMenuItemKey values rather than strings.
  // getMenuItemMetadata takes exactly this type, so a caller can list keys here and then pass
  // them, whole or filtered, to that call.
  @WebMethod(operationName = "GetMenuItemKeys", action = "http://tempuri.org/IAxMetadataService/GetMenuItemKeys")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetMenuItemKeys", output = "http://tempuri.org/IAxMetadataService/GetMenuItemKeysResponse")
  @RequestWrapper(localName = "GetMenuItemKeys", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuItemKeys")
  @ResponseWrapper(localName = "GetMenuItemKeysResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuItemKeysResponse")
  @WebResult(name = "GetMenuItemKeysResult", targetNamespace = "http://tempuri.org/")
  ArrayOfMenuItemKey getMenuItemKeys() throws IAxMetadataServiceGetMenuItemKeysMetadataFaultFaultFaultMessage;

  // Declares no checked exception, so a SOAP fault from this operation reaches the caller as an
  // unchecked WebServiceException, typically a SOAPFaultException. The compiler does not force
  // callers to handle it.
  @WebMethod(operationName = "GetLanguages", action = "http://tempuri.org/IAxMetadataService/GetLanguages")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetLanguages", output = "http://tempuri.org/IAxMetadataService/GetLanguagesResponse")
  @RequestWrapper(localName = "GetLanguages", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLanguages")
  @ResponseWrapper(localName = "GetLanguagesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLanguagesResponse")
  @WebResult(name = "GetLanguagesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfLanguageInfo getLanguages();

  // Expects the ArrayOfMenuItemKey type that getMenuItemKeys returns. The web variant uses
  // ArrayOfWebMenuItemKey instead, and the compiler keeps the two key kinds apart. The single
  // element is named menuItemKey even though it carries an array.
  @WebMethod(operationName = "GetMenuItemMetadata", action = "http://tempuri.org/IAxMetadataService/GetMenuItemMetadata")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetMenuItemMetadata", output = "http://tempuri.org/IAxMetadataService/GetMenuItemMetadataResponse")
  @RequestWrapper(localName = "GetMenuItemMetadata", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuItemMetadata")
  @ResponseWrapper(localName = "GetMenuItemMetadataResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuItemMetadataResponse")
  @WebResult(name = "GetMenuItemMetadataResult", targetNamespace = "http://tempuri.org/")
  ArrayOfMenuItemMetadata getMenuItemMetadata(
      @WebParam(name = "menuItemKey", targetNamespace = "http://tempuri.org/")
      ArrayOfMenuItemKey menuItemKey) throws IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage;

  // Returns node names as an ArrayOfstring and takes no argument. The result type matches the
  // parameter of getWebPageDefinitionMetadataByName, so the two calls can be chained.
  @WebMethod(operationName = "GetWebPageDefinitionNodeNames", action = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionNodeNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionNodeNames", output = "http://tempuri.org/IAxMetadataService/GetWebPageDefinitionNodeNamesResponse")
  @RequestWrapper(localName = "GetWebPageDefinitionNodeNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebPageDefinitionNodeNames")
  @ResponseWrapper(localName = "GetWebPageDefinitionNodeNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebPageDefinitionNodeNamesResponse")
  @WebResult(name = "GetWebPageDefinitionNodeNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getWebPageDefinitionNodeNames() throws IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage;

  // By-name counterpart of getExtendedDataTypeMetadataById: both return ArrayOfEdtMetadata, so
  // code that handles results can be shared. Only the request differs, with edtNames as strings
  // here and edtIds as ints there.
  @WebMethod(operationName = "GetExtendedDataTypeMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeMetadataByNameResponse")
  @RequestWrapper(localName = "GetExtendedDataTypeMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeMetadataByName")
  @ResponseWrapper(localName = "GetExtendedDataTypeMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeMetadataByNameResponse")
  @WebResult(name = "GetExtendedDataTypeMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfEdtMetadata getExtendedDataTypeMetadataByName(
      @WebParam(name = "edtNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring edtNames) throws IAxMetadataServiceGetExtendedDataTypeMetadataByNameMetadataFaultFaultFaultMessage;

  // A no-argument listing with its own fault class. Each listing declares a different fault type,
  // so a catch must name this exception or a common supertype such as Exception.
  @WebMethod(operationName = "GetEnumNames", action = "http://tempuri.org/IAxMetadataService/GetEnumNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetEnumNames", output = "http://tempuri.org/IAxMetadataService/GetEnumNamesResponse")
  @RequestWrapper(localName = "GetEnumNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumNames")
  @ResponseWrapper(localName = "GetEnumNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumNamesResponse")
  @WebResult(name = "GetEnumNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getEnumNames() throws IAxMetadataServiceGetEnumNamesMetadataFaultFaultFaultMessage;

  // The call blocks until the response arrives, since the interface declares no asynchronous
  // variant. A slow service stalls the calling thread for the whole round trip. The resulting
  // strings fit getListPageMetadataByName.
  @WebMethod(operationName = "GetListPageNames", action = "http://tempuri.org/IAxMetadataService/GetListPageNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetListPageNames", output = "http://tempuri.org/IAxMetadataService/GetListPageNamesResponse")
  @RequestWrapper(localName = "GetListPageNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetListPageNames")
  @ResponseWrapper(localName = "GetListPageNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetListPageNamesResponse")
  @WebResult(name = "GetListPageNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getListPageNames() throws IAxMetadataServiceGetListPageNamesMetadataFaultFaultFaultMessage;

  // The operation name ends in the plural ByNames, unlike the ByName operations, and must stay
  // exactly that way. This call also declares no checked fault, so failures reach the caller as
  // unchecked WebServiceException subclasses.
  @WebMethod(operationName = "GetConfigKeyMetadataByNames", action = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataByNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataByNames", output = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataByNamesResponse")
  @RequestWrapper(localName = "GetConfigKeyMetadataByNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyMetadataByNames")
  @ResponseWrapper(localName = "GetConfigKeyMetadataByNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyMetadataByNamesResponse")
  @WebResult(name = "GetConfigKeyMetadataByNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfConfigKeyMetadata getConfigKeyMetadataByNames(
      @WebParam(name = "names", targetNamespace = "http://tempuri.org/")
      ArrayOfstring names);

  // Returns ArrayOfWebMenuItemKey, the type that getWebMenuItemMetadata requires. These keys are a
  // different class from ArrayOfMenuItemKey, so web and non-web item keys cannot be swapped
  // between the two metadata calls.
  @WebMethod(operationName = "GetWebMenuItemKeys", action = "http://tempuri.org/IAxMetadataService/GetWebMenuItemKeys")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebMenuItemKeys", output = "http://tempuri.org/IAxMetadataService/GetWebMenuItemKeysResponse")
  @RequestWrapper(localName = "GetWebMenuItemKeys", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuItemKeys")
  @ResponseWrapper(localName = "GetWebMenuItemKeysResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuItemKeysResponse")
  @WebResult(name = "GetWebMenuItemKeysResult", targetNamespace = "http://tempuri.org/")
  ArrayOfWebMenuItemKey getWebMenuItemKeys() throws IAxMetadataServiceGetWebMenuItemKeysMetadataFaultFaultFaultMessage;

  // Takes 64-bit values as an ArrayOflong, unlike the 32-bit IDs of getTableMetadataById. It
  // returns the same ArrayOfTableMetadata as both other table lookups, so one result handler
  // serves all three.
  @WebMethod(operationName = "GetTableMetadataByTypeDiscriminatorValue", action = "http://tempuri.org/IAxMetadataService/GetTableMetadataByTypeDiscriminatorValue")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetTableMetadataByTypeDiscriminatorValue", output = "http://tempuri.org/IAxMetadataService/GetTableMetadataByTypeDiscriminatorValueResponse")
  @RequestWrapper(localName = "GetTableMetadataByTypeDiscriminatorValue", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataByTypeDiscriminatorValue")
  @ResponseWrapper(localName = "GetTableMetadataByTypeDiscriminatorValueResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataByTypeDiscriminatorValueResponse")
  @WebResult(name = "GetTableMetadataByTypeDiscriminatorValueResult", targetNamespace = "http://tempuri.org/")
  ArrayOfTableMetadata getTableMetadataByTypeDiscriminatorValue(
      @WebParam(name = "typeDiscriminatorValues", targetNamespace = "http://tempuri.org/")
      ArrayOflong typeDiscriminatorValues) throws IAxMetadataServiceGetTableMetadataByTypeDiscriminatorValueMetadataFaultFaultFaultMessage;

  // Sends serviceGroupNames as the wrapped parameter. The runtime copies the argument into the
  // GetServiceGroupMetadataByName request bean before marshalling, so that bean's element must
  // keep the same name.
  @WebMethod(operationName = "GetServiceGroupMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetServiceGroupMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetServiceGroupMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetServiceGroupMetadataByNameResponse")
  @RequestWrapper(localName = "GetServiceGroupMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceGroupMetadataByName")
  @ResponseWrapper(localName = "GetServiceGroupMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceGroupMetadataByNameResponse")
  @WebResult(name = "GetServiceGroupMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfServiceGroupMetadata getServiceGroupMetadataByName(
      @WebParam(name = "serviceGroupNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring serviceGroupNames) throws IAxMetadataServiceGetServiceGroupMetadataByNameMetadataFaultFaultFaultMessage;

  // Accepts names from either getQueryNames or getSearchableQueryNames by type and returns
  // ArrayOfQueryMetadata. getDocumentDataSourceQueryMetadata, by contrast, returns one
  // QueryMetadata for one custom query name.
  @WebMethod(operationName = "GetQueryMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetQueryMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetQueryMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetQueryMetadataByNameResponse")
  @RequestWrapper(localName = "GetQueryMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetQueryMetadataByName")
  @ResponseWrapper(localName = "GetQueryMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetQueryMetadataByNameResponse")
  @WebResult(name = "GetQueryMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfQueryMetadata getQueryMetadataByName(
      @WebParam(name = "queryNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring queryNames) throws IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage;

  // Extended data type names come back as strings that fit getExtendedDataTypeMetadataByName. This
  // listing yields names only, so the ById variant needs integer IDs from elsewhere.
  @WebMethod(operationName = "GetExtendedDataTypeNames", action = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeNames", output = "http://tempuri.org/IAxMetadataService/GetExtendedDataTypeNamesResponse")
  @RequestWrapper(localName = "GetExtendedDataTypeNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeNames")
  @ResponseWrapper(localName = "GetExtendedDataTypeNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetExtendedDataTypeNamesResponse")
  @WebResult(name = "GetExtendedDataTypeNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getExtendedDataTypeNames() throws IAxMetadataServiceGetExtendedDataTypeNamesMetadataFaultFaultFaultMessage;

  // Lists form part names. This interface has no ById lookup for form parts, so names are the only
  // key that getFormPartMetadataByName accepts.
  @WebMethod(operationName = "GetFormPartNames", action = "http://tempuri.org/IAxMetadataService/GetFormPartNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetFormPartNames", output = "http://tempuri.org/IAxMetadataService/GetFormPartNamesResponse")
  @RequestWrapper(localName = "GetFormPartNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetFormPartNames")
  @ResponseWrapper(localName = "GetFormPartNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetFormPartNamesResponse")
  @WebResult(name = "GetFormPartNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getFormPartNames() throws IAxMetadataServiceGetFormPartNamesMetadataFaultFaultFaultMessage;

  // Class IDs go in as an ArrayOfint. The call returns the same ArrayOfClassMetadata as
  // getClassMetadataByName, so callers can switch between IDs and names without changing how they
  // read the result.
  @WebMethod(operationName = "GetClassMetadataById", action = "http://tempuri.org/IAxMetadataService/GetClassMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetClassMetadataById", output = "http://tempuri.org/IAxMetadataService/GetClassMetadataByIdResponse")
  @RequestWrapper(localName = "GetClassMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassMetadataById")
  @ResponseWrapper(localName = "GetClassMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassMetadataByIdResponse")
  @WebResult(name = "GetClassMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfClassMetadata getClassMetadataById(
      @WebParam(name = "classIds", targetNamespace = "http://tempuri.org/")
      ArrayOfint classIds) throws IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage;

  // Cue group names from getCueGroupNames fit this ArrayOfstring parameter. The result wrapper
  // ArrayOfCueGroupMetadata is a different type from the ArrayOfCueMetadata returned for single
  // cues.
  @WebMethod(operationName = "GetCueGroupMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetCueGroupMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetCueGroupMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetCueGroupMetadataByNameResponse")
  @RequestWrapper(localName = "GetCueGroupMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueGroupMetadataByName")
  @ResponseWrapper(localName = "GetCueGroupMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueGroupMetadataByNameResponse")
  @WebResult(name = "GetCueGroupMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfCueGroupMetadata getCueGroupMetadataByName(
      @WebParam(name = "cueGroupNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring cueGroupNames) throws IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage;

  // Service names returned here fit getServiceMetadataByName by type. Service names and group
  // names are both plain string arrays, so the compiler cannot catch a service name sent to the
  // group lookup, or the reverse.
  @WebMethod(operationName = "GetServiceNames", action = "http://tempuri.org/IAxMetadataService/GetServiceNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetServiceNames", output = "http://tempuri.org/IAxMetadataService/GetServiceNamesResponse")
  @RequestWrapper(localName = "GetServiceNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceNames")
  @ResponseWrapper(localName = "GetServiceNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceNamesResponse")
  @WebResult(name = "GetServiceNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getServiceNames() throws IAxMetadataServiceGetServiceNamesMetadataFaultFaultFaultMessage;

  // Menu names listed here match the type of the menuNames parameter in getMenuMetadataByName. The
  // WebMethod and Action annotations carry the same action URI, so they must change together if
  // the contract does.
  @WebMethod(operationName = "GetMenuNames", action = "http://tempuri.org/IAxMetadataService/GetMenuNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetMenuNames", output = "http://tempuri.org/IAxMetadataService/GetMenuNamesResponse")
  @RequestWrapper(localName = "GetMenuNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuNames")
  @ResponseWrapper(localName = "GetMenuNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetMenuNamesResponse")
  @WebResult(name = "GetMenuNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getMenuNames() throws IAxMetadataServiceGetMenuNamesMetadataFaultFaultFaultMessage;

  // Takes table IDs as 32-bit ints in one array, so a single round trip covers several tables.
  // Returns ArrayOfTableMetadata, like the name and type discriminator lookups.
  @WebMethod(operationName = "GetTableMetadataById", action = "http://tempuri.org/IAxMetadataService/GetTableMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetTableMetadataById", output = "http://tempuri.org/IAxMetadataService/GetTableMetadataByIdResponse")
  @RequestWrapper(localName = "GetTableMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataById")
  @ResponseWrapper(localName = "GetTableMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataByIdResponse")
  @WebResult(name = "GetTableMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfTableMetadata getTableMetadataById(
      @WebParam(name = "tableIds", targetNamespace = "http://tempuri.org/")
      ArrayOfint tableIds) throws IAxMetadataServiceGetTableMetadataByIdMetadataFaultFaultFaultMessage;

  // Integer counterpart of getConfigKeyMetadataByNames; its parameter element is simply named ids.
  // Like that call, it declares no checked fault, so SOAP faults arrive unchecked.
  @WebMethod(operationName = "GetConfigKeyMetadataById", action = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataById", output = "http://tempuri.org/IAxMetadataService/GetConfigKeyMetadataByIdResponse")
  @RequestWrapper(localName = "GetConfigKeyMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyMetadataById")
  @ResponseWrapper(localName = "GetConfigKeyMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyMetadataByIdResponse")
  @WebResult(name = "GetConfigKeyMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfConfigKeyMetadata getConfigKeyMetadataById(
      @WebParam(name = "ids", targetNamespace = "http://tempuri.org/")
      ArrayOfint ids);

  // Shares the menuNames element name with getMenuMetadataByName but returns
  // ArrayOfWebMenuMetadata. The operation name, not the parameter name, selects which lookup the
  // server runs.
  @WebMethod(operationName = "GetWebMenuMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetWebMenuMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebMenuMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetWebMenuMetadataByNameResponse")
  @RequestWrapper(localName = "GetWebMenuMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuMetadataByName")
  @ResponseWrapper(localName = "GetWebMenuMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuMetadataByNameResponse")
  @WebResult(name = "GetWebMenuMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfWebMenuMetadata getWebMenuMetadataByName(
      @WebParam(name = "menuNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring menuNames) throws IAxMetadataServiceGetWebMenuMetadataByNameMetadataFaultFaultFaultMessage;

  // The only operation here that takes a bare String and returns a single object rather than an
  // array wrapper. One custom query name yields one QueryMetadata per round trip, so looking up
  // several queries takes several calls.
  @WebMethod(operationName = "GetDocumentDataSourceQueryMetadata", action = "http://tempuri.org/IAxMetadataService/GetDocumentDataSourceQueryMetadata")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetDocumentDataSourceQueryMetadata", output = "http://tempuri.org/IAxMetadataService/GetDocumentDataSourceQueryMetadataResponse")
  @RequestWrapper(localName = "GetDocumentDataSourceQueryMetadata", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDocumentDataSourceQueryMetadata")
  @ResponseWrapper(localName = "GetDocumentDataSourceQueryMetadataResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDocumentDataSourceQueryMetadataResponse")
  @WebResult(name = "GetDocumentDataSourceQueryMetadataResult", targetNamespace = "http://tempuri.org/")
  QueryMetadata getDocumentDataSourceQueryMetadata(
      @WebParam(name = "customQueryName", targetNamespace = "http://tempuri.org/")
      String customQueryName) throws IAxMetadataServiceGetDocumentDataSourceQueryMetadataMetadataFaultFaultFaultMessage;

  // Takes enum names as strings; names can come straight from getEnumNames, whose return type
  // matches this parameter. The ById variant returns the same ArrayOfEnumMetadata, so result
  // handling can be shared.
  @WebMethod(operationName = "GetEnumMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetEnumMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetEnumMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetEnumMetadataByNameResponse")
  @RequestWrapper(localName = "GetEnumMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumMetadataByName")
  @ResponseWrapper(localName = "GetEnumMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumMetadataByNameResponse")
  @WebResult(name = "GetEnumMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfEnumMetadata getEnumMetadataByName(
      @WebParam(name = "enumNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring enumNames) throws IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage;

  // Takes dimension names as strings. This interface has no operation that lists dimension names,
  // so the caller must supply them, unlike for tables or enums.
  @WebMethod(operationName = "GetDimensionMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataByNameResponse")
  @RequestWrapper(localName = "GetDimensionMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDimensionMetadataByName")
  @ResponseWrapper(localName = "GetDimensionMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDimensionMetadataByNameResponse")
  @WebResult(name = "GetDimensionMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfDimensionMetadata getDimensionMetadataByName(
      @WebParam(name = "dimensionNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring dimensionNames) throws IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage;

  // Returns ArrayOfInfoPartMetadata for names such as those from getInfoPartNames. The response
  // wrapper class name must resolve on the classpath, since the runtime instantiates that class to
  // read the reply.
  @WebMethod(operationName = "GetInfoPartMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetInfoPartMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetInfoPartMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetInfoPartMetadataByNameResponse")
  @RequestWrapper(localName = "GetInfoPartMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetInfoPartMetadataByName")
  @ResponseWrapper(localName = "GetInfoPartMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetInfoPartMetadataByNameResponse")
  @WebResult(name = "GetInfoPartMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfInfoPartMetadata getInfoPartMetadataByName(
      @WebParam(name = "infoPartNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring infoPartNames) throws IAxMetadataServiceGetInfoPartMetadataByNameMetadataFaultFaultFaultMessage;

  // Takes a Guid wrapper rather than a String, so the caller must build a Guid and set its text
  // value first. The result is a single VersionInformation, not an array.
  @WebMethod(operationName = "GetServicesVersionInformation", action = "http://tempuri.org/IAxMetadataService/GetServicesVersionInformation")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetServicesVersionInformation", output = "http://tempuri.org/IAxMetadataService/GetServicesVersionInformationResponse")
  @RequestWrapper(localName = "GetServicesVersionInformation", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServicesVersionInformation")
  @ResponseWrapper(localName = "GetServicesVersionInformationResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServicesVersionInformationResponse")
  @WebResult(name = "GetServicesVersionInformationResult", targetNamespace = "http://tempuri.org/")
  VersionInformation getServicesVersionInformation(
      @WebParam(name = "versionId", targetNamespace = "http://tempuri.org/")
      Guid versionId) throws IAxMetadataServiceGetServicesVersionInformationMetadataFaultFaultFaultMessage;

  // Takes enum IDs as an ArrayOfint, with enumIds as the element name. It pairs with
  // getEnumMetadataByName, and both return ArrayOfEnumMetadata.
  @WebMethod(operationName = "GetEnumMetadataById", action = "http://tempuri.org/IAxMetadataService/GetEnumMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetEnumMetadataById", output = "http://tempuri.org/IAxMetadataService/GetEnumMetadataByIdResponse")
  @RequestWrapper(localName = "GetEnumMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumMetadataById")
  @ResponseWrapper(localName = "GetEnumMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetEnumMetadataByIdResponse")
  @WebResult(name = "GetEnumMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfEnumMetadata getEnumMetadataById(
      @WebParam(name = "enumIds", targetNamespace = "http://tempuri.org/")
      ArrayOfint enumIds) throws IAxMetadataServiceGetEnumMetadataByIdMetadataFaultFaultFaultMessage;

  // Requires the ArrayOfWebMenuItemKey that getWebMenuItemKeys returns. The element is named
  // menuItemKey, as in getMenuItemMetadata, but the key types differ, so each metadata call
  // accepts only its own key list.
  @WebMethod(operationName = "GetWebMenuItemMetadata", action = "http://tempuri.org/IAxMetadataService/GetWebMenuItemMetadata")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebMenuItemMetadata", output = "http://tempuri.org/IAxMetadataService/GetWebMenuItemMetadataResponse")
  @RequestWrapper(localName = "GetWebMenuItemMetadata", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuItemMetadata")
  @ResponseWrapper(localName = "GetWebMenuItemMetadataResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebMenuItemMetadataResponse")
  @WebResult(name = "GetWebMenuItemMetadataResult", targetNamespace = "http://tempuri.org/")
  ArrayOfWebMenuItemMetadata getWebMenuItemMetadata(
      @WebParam(name = "menuItemKey", targetNamespace = "http://tempuri.org/")
      ArrayOfWebMenuItemKey menuItemKey) throws IAxMetadataServiceGetWebMenuItemMetadataMetadataFaultFaultFaultMessage;

  // One of four operations in this interface that declare no checked fault. Its list of names fits
  // getConfigKeyMetadataByNames by type.
  @WebMethod(operationName = "GetConfigKeyNames", action = "http://tempuri.org/IAxMetadataService/GetConfigKeyNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetConfigKeyNames", output = "http://tempuri.org/IAxMetadataService/GetConfigKeyNamesResponse")
  @RequestWrapper(localName = "GetConfigKeyNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyNames")
  @ResponseWrapper(localName = "GetConfigKeyNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetConfigKeyNamesResponse")
  @WebResult(name = "GetConfigKeyNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getConfigKeyNames();

  // Takes class names as strings, which can come from getClassNames. It pairs with
  // getClassMetadataById, and both lookups return ArrayOfClassMetadata.
  @WebMethod(operationName = "GetClassMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetClassMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetClassMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetClassMetadataByNameResponse")
  @RequestWrapper(localName = "GetClassMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassMetadataByName")
  @ResponseWrapper(localName = "GetClassMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetClassMetadataByNameResponse")
  @WebResult(name = "GetClassMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfClassMetadata getClassMetadataByName(
      @WebParam(name = "classNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring classNames) throws IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage;

  // Web control names, such as those from getWebControlNames, go in as one ArrayOfstring. The
  // declared fault exception belongs to this operation alone, so catch blocks written for another
  // lookup will not handle it.
  @WebMethod(operationName = "GetWebControlMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetWebControlMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetWebControlMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetWebControlMetadataByNameResponse")
  @RequestWrapper(localName = "GetWebControlMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebControlMetadataByName")
  @ResponseWrapper(localName = "GetWebControlMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetWebControlMetadataByNameResponse")
  @WebResult(name = "GetWebControlMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfWebControlMetadata getWebControlMetadataByName(
      @WebParam(name = "webControlNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring webControlNames) throws IAxMetadataServiceGetWebControlMetadataByNameMetadataFaultFaultFaultMessage;

  // Takes table names as strings. The three table lookups (by ID, by name and by type
  // discriminator value) differ only in key type, and all return ArrayOfTableMetadata.
  @WebMethod(operationName = "GetTableMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetTableMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetTableMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetTableMetadataByNameResponse")
  @RequestWrapper(localName = "GetTableMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataByName")
  @ResponseWrapper(localName = "GetTableMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetTableMetadataByNameResponse")
  @WebResult(name = "GetTableMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfTableMetadata getTableMetadataByName(
      @WebParam(name = "tableNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring tableNames) throws IAxMetadataServiceGetTableMetadataByNameMetadataFaultFaultFaultMessage;

  // List page names, for example from getListPageNames, come back as ArrayOfListPageMetadata. The
  // WebResult element name must match the element the service sends in its reply.
  @WebMethod(operationName = "GetListPageMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetListPageMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetListPageMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetListPageMetadataByNameResponse")
  @RequestWrapper(localName = "GetListPageMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetListPageMetadataByName")
  @ResponseWrapper(localName = "GetListPageMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetListPageMetadataByNameResponse")
  @WebResult(name = "GetListPageMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfListPageMetadata getListPageMetadataByName(
      @WebParam(name = "listPageNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring listPageNames) throws IAxMetadataServiceGetListPageMetadataByNameMetadataFaultFaultFaultMessage;

  // Has the same shape as getQueryNames but its own action URIs and fault type. Both results fit
  // getQueryMetadataByName; the operation invoked is the only thing that decides which list comes
  // back.
  @WebMethod(operationName = "GetSearchableQueryNames", action = "http://tempuri.org/IAxMetadataService/GetSearchableQueryNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetSearchableQueryNames", output = "http://tempuri.org/IAxMetadataService/GetSearchableQueryNamesResponse")
  @RequestWrapper(localName = "GetSearchableQueryNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetSearchableQueryNames")
  @ResponseWrapper(localName = "GetSearchableQueryNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetSearchableQueryNamesResponse")
  @WebResult(name = "GetSearchableQueryNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getSearchableQueryNames() throws IAxMetadataServiceGetSearchableQueryNamesMetadataFaultFaultFaultMessage;

  // Takes dimension IDs as an ArrayOfint. No operation in this interface lists dimension IDs, so
  // the caller supplies them, as it does for dimension names.
  @WebMethod(operationName = "GetDimensionMetadataById", action = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataById", output = "http://tempuri.org/IAxMetadataService/GetDimensionMetadataByIdResponse")
  @RequestWrapper(localName = "GetDimensionMetadataById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDimensionMetadataById")
  @ResponseWrapper(localName = "GetDimensionMetadataByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetDimensionMetadataByIdResponse")
  @WebResult(name = "GetDimensionMetadataByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfDimensionMetadata getDimensionMetadataById(
      @WebParam(name = "dimensionIds", targetNamespace = "http://tempuri.org/")
      ArrayOfint dimensionIds) throws IAxMetadataServiceGetDimensionMetadataByIdMetadataFaultFaultFaultMessage;

  // Takes no parameters, so the GetCueGroupNames wrapper element is sent empty. The returned names
  // are meant for getCueGroupMetadataByName, which takes the same type.
  @WebMethod(operationName = "GetCueGroupNames", action = "http://tempuri.org/IAxMetadataService/GetCueGroupNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetCueGroupNames", output = "http://tempuri.org/IAxMetadataService/GetCueGroupNamesResponse")
  @RequestWrapper(localName = "GetCueGroupNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueGroupNames")
  @ResponseWrapper(localName = "GetCueGroupNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueGroupNamesResponse")
  @WebResult(name = "GetCueGroupNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getCueGroupNames() throws IAxMetadataServiceGetCueGroupNamesMetadataFaultFaultFaultMessage;

  // Service names, such as those from getServiceNames, come back as ArrayOfServiceMetadata. A
  // failure reported through the service's declared fault arrives as the checked exception rather
  // than as a runtime error.
  @WebMethod(operationName = "GetServiceMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetServiceMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetServiceMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetServiceMetadataByNameResponse")
  @RequestWrapper(localName = "GetServiceMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceMetadataByName")
  @ResponseWrapper(localName = "GetServiceMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetServiceMetadataByNameResponse")
  @WebResult(name = "GetServiceMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfServiceMetadata getServiceMetadataByName(
      @WebParam(name = "serviceNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring serviceNames) throws IAxMetadataServiceGetServiceMetadataByNameMetadataFaultFaultFaultMessage;

  // Cue names go in as strings and come back as ArrayOfCueMetadata. Cue groups use a separate
  // operation and result type, so the two lookups cannot be merged into one call.
  @WebMethod(operationName = "GetCueMetadataByName", action = "http://tempuri.org/IAxMetadataService/GetCueMetadataByName")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetCueMetadataByName", output = "http://tempuri.org/IAxMetadataService/GetCueMetadataByNameResponse")
  @RequestWrapper(localName = "GetCueMetadataByName", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueMetadataByName")
  @ResponseWrapper(localName = "GetCueMetadataByNameResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueMetadataByNameResponse")
  @WebResult(name = "GetCueMetadataByNameResult", targetNamespace = "http://tempuri.org/")
  ArrayOfCueMetadata getCueMetadataByName(
      @WebParam(name = "cueNames", targetNamespace = "http://tempuri.org/")
      ArrayOfstring cueNames) throws IAxMetadataServiceGetCueMetadataByNameMetadataFaultFaultFaultMessage;

  // Lists cue names that fit the parameter of getCueMetadataByName. The call blocks for one round
  // trip and returns the whole list at once.
  @WebMethod(operationName = "GetCueNames", action = "http://tempuri.org/IAxMetadataService/GetCueNames")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetCueNames", output = "http://tempuri.org/IAxMetadataService/GetCueNamesResponse")
  @RequestWrapper(localName = "GetCueNames", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueNames")
  @ResponseWrapper(localName = "GetCueNamesResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetCueNamesResponse")
  @WebResult(name = "GetCueNamesResult", targetNamespace = "http://tempuri.org/")
  ArrayOfstring getCueNames() throws IAxMetadataServiceGetCueNamesMetadataFaultFaultFaultMessage;

  // The only operation here with two parameters: a language as a bare String, plus the same string
  // label IDs as getLabelMetadataById. The request wrapper carries both elements, and each is
  // matched by its WebParam name, so both names must stay as the contract defines them.
  @WebMethod(operationName = "GetLabelMetadataForLanguageById", action = "http://tempuri.org/IAxMetadataService/GetLabelMetadataForLanguageById")
  @Action(input = "http://tempuri.org/IAxMetadataService/GetLabelMetadataForLanguageById", output = "http://tempuri.org/IAxMetadataService/GetLabelMetadataForLanguageByIdResponse")
  @RequestWrapper(localName = "GetLabelMetadataForLanguageById", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelMetadataForLanguageById")
  @ResponseWrapper(localName = "GetLabelMetadataForLanguageByIdResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.GetLabelMetadataForLanguageByIdResponse")
  @WebResult(name = "GetLabelMetadataForLanguageByIdResult", targetNamespace = "http://tempuri.org/")
  ArrayOfLabelMetadata getLabelMetadataForLanguageById(
      @WebParam(name = "languageId", targetNamespace = "http://tempuri.org/")
      String languageId,
      @WebParam(name = "labelIds", targetNamespace = "http://tempuri.org/")
      ArrayOfstring labelIds) throws IAxMetadataServiceGetLabelMetadataForLanguageByIdMetadataFaultFaultFaultMessage;
}
