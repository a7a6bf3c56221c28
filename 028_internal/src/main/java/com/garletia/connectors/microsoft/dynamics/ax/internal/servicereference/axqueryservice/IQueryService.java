/*
 * Defines the client contract for a SOAP query service called through JAX-WS, where each method
 * call on a proxy for this interface becomes one document/literal wrapped request whose wrapper
 * classes are named in the method's annotations. Operations address a query in three ways: by a
 * QueryMetadata object, by a static query name, or by a query builder name plus QueryBuilderArgs.
 * Each way offers execution, streamed execution, schema retrieval and a row count capped by
 * rowCountLimit. getDynamicQueryMetadata returns a QueryMetadata that can then be passed to the
 * metadata-based operations. In the non-streamed execute methods, paging is an INOUT Holder, so
 * the runtime overwrites the caller's Holder value with the paging element from the response, and
 * results come back through OUT Holders. The streamed methods instead take Paging by value and
 * return a StreamBody, so no updated paging is handed back to the caller.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace here must match the service's port type. Each operation's action
 * URI, wrapper element and parameter element uses the same namespace, and SOAP messages are
 * matched on those qualified names. If this namespace is changed without changing every annotation
 * below, requests will no longer line up with the elements the service expects, and responses will
 * not map back onto the wrapper classes.
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "IQueryService")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context built for this interface. The marshaller then knows
    // the classes and element mappings the factory registers, not only the types reachable from
    // the method signatures. Those signatures include nested result types such as
    // ExecuteQueryResponse.ExecuteQueryResult.
    ObjectFactory.class
})
public interface IQueryService {


    /**
     * 
     * @param queryMetadata
     * @param paging
     * @param executeQueryResult
     */
    @WebMethod(operationName = "ExecuteQuery", action = "http://tempuri.org/IQueryService/ExecuteQuery")
    @Action(
        input = "http://tempuri.org/IQueryService/ExecuteQuery",
        output = "http://tempuri.org/IQueryService/ExecuteQueryResponse")
    @RequestWrapper(localName = "ExecuteQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQuery")
    @ResponseWrapper(localName = "ExecuteQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryResponse")
    void executeQuery(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<Paging> paging,
        @WebParam(name = "ExecuteQueryResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<ExecuteQueryResponse.ExecuteQueryResult> executeQueryResult);

    /**
     * 
     * @param queryMetadata
     * @param rowCountLimit
     * @param externalContext
     * @return
     *     returns java.lang.Long
     */
    @WebMethod(operationName = "GetQueryRowCountWithExternalContext", action = "http://tempuri.org/IQueryService/GetQueryRowCountWithExternalContext")
    @WebResult(name = "GetQueryRowCountWithExternalContextResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetQueryRowCountWithExternalContext", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQueryRowCountWithExternalContext")
    @Action(input = "http://tempuri.org/IQueryService/GetQueryRowCountWithExternalContext", output = "http://tempuri.org/IQueryService/GetQueryRowCountWithExternalContextResponse")
    @ResponseWrapper(localName = "GetQueryRowCountWithExternalContextResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQueryRowCountWithExternalContextResponse")
    Long getQueryRowCountWithExternalContext(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata,
        @WebParam(name = "rowCountLimit", targetNamespace = "http://tempuri.org/")
        Long rowCountLimit,
        @WebParam(name = "externalContext", targetNamespace = "http://tempuri.org/")
        ExternalContext externalContext);

    /**
     * 
     * @param queryName
     * @param paging
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.StreamBody
     */
    @WebMethod(operationName = "ExecuteStreamedStaticQuery", action = "http://tempuri.org/IQueryService/ExecuteStreamedStaticQuery")
    @WebResult(name = "ExecuteStreamedStaticQueryResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ExecuteStreamedStaticQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedStaticQuery")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteStreamedStaticQuery", output = "http://tempuri.org/IQueryService/ExecuteStreamedStaticQueryResponse")
    @ResponseWrapper(localName = "ExecuteStreamedStaticQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedStaticQueryResponse")
    StreamBody executeStreamedStaticQuery(
        @WebParam(name = "queryName", targetNamespace = "http://tempuri.org/")
        String queryName,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/")
        Paging paging);

    /**
     * 
     * @param queryBuilderName
     * @param queryBuilderArgs
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata
     */
    @WebMethod(operationName = "GetDynamicQueryMetadata", action = "http://tempuri.org/IQueryService/GetDynamicQueryMetadata")
    @WebResult(name = "GetDynamicQueryMetadataResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetDynamicQueryMetadata", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQueryMetadata")
    @Action(input = "http://tempuri.org/IQueryService/GetDynamicQueryMetadata", output = "http://tempuri.org/IQueryService/GetDynamicQueryMetadataResponse")
    @ResponseWrapper(localName = "GetDynamicQueryMetadataResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQueryMetadataResponse")
    QueryMetadata getDynamicQueryMetadata(
        @WebParam(name = "queryBuilderName", targetNamespace = "http://tempuri.org/")
        String queryBuilderName,
        @WebParam(name = "queryBuilderArgs", targetNamespace = "http://tempuri.org/")
        QueryBuilderArgs queryBuilderArgs);

    /**
     * 
     * @param queryName
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetStaticQuerySchemaResponse.GetStaticQuerySchemaResult
     */
    @WebMethod(operationName = "GetStaticQuerySchema", action = "http://tempuri.org/IQueryService/GetStaticQuerySchema")
    @WebResult(name = "GetStaticQuerySchemaResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetStaticQuerySchema", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetStaticQuerySchema")
    @Action(input = "http://tempuri.org/IQueryService/GetStaticQuerySchema", output = "http://tempuri.org/IQueryService/GetStaticQuerySchemaResponse")
    @ResponseWrapper(localName = "GetStaticQuerySchemaResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetStaticQuerySchemaResponse")
    GetStaticQuerySchemaResponse.GetStaticQuerySchemaResult getStaticQuerySchema(
        @WebParam(name = "queryName", targetNamespace = "http://tempuri.org/")
        String queryName);

    /**
     * 
     * @param queryBuilderName
     * @param queryBuilderArgs
     * @param paging
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.StreamBody
     */
    @WebMethod(operationName = "ExecuteStreamedDynamicQuery", action = "http://tempuri.org/IQueryService/ExecuteStreamedDynamicQuery")
    @WebResult(name = "ExecuteStreamedDynamicQueryResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ExecuteStreamedDynamicQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedDynamicQuery")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteStreamedDynamicQuery", output = "http://tempuri.org/IQueryService/ExecuteStreamedDynamicQueryResponse")
    @ResponseWrapper(localName = "ExecuteStreamedDynamicQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedDynamicQueryResponse")
    StreamBody executeStreamedDynamicQuery(
        @WebParam(name = "queryBuilderName", targetNamespace = "http://tempuri.org/")
        String queryBuilderName,
        @WebParam(name = "queryBuilderArgs", targetNamespace = "http://tempuri.org/")
        QueryBuilderArgs queryBuilderArgs,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/")
        Paging paging);

    /**
     * 
     * @param queryBuilderName
     * @param queryBuilderArgs
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQuerySchemaResponse.GetDynamicQuerySchemaResult
     */
    @WebMethod(operationName = "GetDynamicQuerySchema", action = "http://tempuri.org/IQueryService/GetDynamicQuerySchema")
    @WebResult(name = "GetDynamicQuerySchemaResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetDynamicQuerySchema", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQuerySchema")
    @Action(input = "http://tempuri.org/IQueryService/GetDynamicQuerySchema", output = "http://tempuri.org/IQueryService/GetDynamicQuerySchemaResponse")
    @ResponseWrapper(localName = "GetDynamicQuerySchemaResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQuerySchemaResponse")
    GetDynamicQuerySchemaResponse.GetDynamicQuerySchemaResult getDynamicQuerySchema(
        @WebParam(name = "queryBuilderName", targetNamespace = "http://tempuri.org/")
        String queryBuilderName,
        @WebParam(name = "queryBuilderArgs", targetNamespace = "http://tempuri.org/")
        QueryBuilderArgs queryBuilderArgs);

    /**
     * 
     * @param queryName
     * @param rowCountLimit
     * @return
     *     returns java.lang.Long
     */
    @WebMethod(operationName = "GetStaticQueryRowCount", action = "http://tempuri.org/IQueryService/GetStaticQueryRowCount")
    @WebResult(name = "GetStaticQueryRowCountResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetStaticQueryRowCount", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetStaticQueryRowCount")
    @Action(input = "http://tempuri.org/IQueryService/GetStaticQueryRowCount", output = "http://tempuri.org/IQueryService/GetStaticQueryRowCountResponse")
    @ResponseWrapper(localName = "GetStaticQueryRowCountResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetStaticQueryRowCountResponse")
    Long getStaticQueryRowCount(
        @WebParam(name = "queryName", targetNamespace = "http://tempuri.org/")
        String queryName,
        @WebParam(name = "rowCountLimit", targetNamespace = "http://tempuri.org/")
        Long rowCountLimit);

    /**
     * 
     * @param queryMetadata
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQuerySchemaResponse.GetQuerySchemaResult
     */
    @WebMethod(operationName = "GetQuerySchema", action = "http://tempuri.org/IQueryService/GetQuerySchema")
    @WebResult(name = "GetQuerySchemaResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetQuerySchema", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQuerySchema")
    @Action(input = "http://tempuri.org/IQueryService/GetQuerySchema", output = "http://tempuri.org/IQueryService/GetQuerySchemaResponse")
    @ResponseWrapper(localName = "GetQuerySchemaResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQuerySchemaResponse")
    GetQuerySchemaResponse.GetQuerySchemaResult getQuerySchema(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata);

    /**
     * 
     * @param queryMetadata
     * @param rowCountLimit
     * @return
     *     returns java.lang.Long
     */
    @WebMethod(operationName = "GetQueryRowCount", action = "http://tempuri.org/IQueryService/GetQueryRowCount")
    @WebResult(name = "GetQueryRowCountResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetQueryRowCount", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQueryRowCount")
    @Action(input = "http://tempuri.org/IQueryService/GetQueryRowCount", output = "http://tempuri.org/IQueryService/GetQueryRowCountResponse")
    @ResponseWrapper(localName = "GetQueryRowCountResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetQueryRowCountResponse")
    Long getQueryRowCount(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata,
        @WebParam(name = "rowCountLimit", targetNamespace = "http://tempuri.org/")
        Long rowCountLimit);

    /**
     * 
     * @param queryMetadata
     * @param paging
     * @param rowCountLimit
     * @param externalContext
     * @param executeQueryWithExternalContextResult
     * @param rowCount
     */
    @WebMethod(operationName = "ExecuteQueryWithExternalContext", action = "http://tempuri.org/IQueryService/ExecuteQueryWithExternalContext")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteQueryWithExternalContext", output = "http://tempuri.org/IQueryService/ExecuteQueryWithExternalContextResponse")
    @RequestWrapper(localName = "ExecuteQueryWithExternalContext", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryWithExternalContext")
    @ResponseWrapper(localName = "ExecuteQueryWithExternalContextResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryWithExternalContextResponse")
    void executeQueryWithExternalContext(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<Paging> paging,
        @WebParam(name = "rowCountLimit", targetNamespace = "http://tempuri.org/")
        Long rowCountLimit,
        @WebParam(name = "externalContext", targetNamespace = "http://tempuri.org/")
        ExternalContext externalContext,
        @WebParam(name = "ExecuteQueryWithExternalContextResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult> executeQueryWithExternalContextResult,
        @WebParam(name = "rowCount", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<Long> rowCount);

    /**
     * 
     * @param queryName
     * @param paging
     * @param executeStaticQueryResult
     */
    @WebMethod(operationName = "ExecuteStaticQuery", action = "http://tempuri.org/IQueryService/ExecuteStaticQuery")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteStaticQuery", output = "http://tempuri.org/IQueryService/ExecuteStaticQueryResponse")
    @RequestWrapper(localName = "ExecuteStaticQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStaticQuery")
    @ResponseWrapper(localName = "ExecuteStaticQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStaticQueryResponse")
    void executeStaticQuery(
        @WebParam(name = "queryName", targetNamespace = "http://tempuri.org/")
        String queryName,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<Paging> paging,
        @WebParam(name = "ExecuteStaticQueryResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<ExecuteStaticQueryResponse.ExecuteStaticQueryResult> executeStaticQueryResult);

    /**
     * 
     * @param queryBuilderName
     * @param queryBuilderArgs
     * @param paging
     * @param executeDynamicQueryResult
     */
    @WebMethod(operationName = "ExecuteDynamicQuery", action = "http://tempuri.org/IQueryService/ExecuteDynamicQuery")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteDynamicQuery", output = "http://tempuri.org/IQueryService/ExecuteDynamicQueryResponse")
    @RequestWrapper(localName = "ExecuteDynamicQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteDynamicQuery")
    @ResponseWrapper(localName = "ExecuteDynamicQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteDynamicQueryResponse")
    void executeDynamicQuery(
        @WebParam(name = "queryBuilderName", targetNamespace = "http://tempuri.org/")
        String queryBuilderName,
        @WebParam(name = "queryBuilderArgs", targetNamespace = "http://tempuri.org/")
        QueryBuilderArgs queryBuilderArgs,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<Paging> paging,
        @WebParam(name = "ExecuteDynamicQueryResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult> executeDynamicQueryResult);

    /**
     * 
     * @param queryMetadata
     * @param paging
     * @return
     *     returns com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.StreamBody
     */
    @WebMethod(operationName = "ExecuteStreamedQuery", action = "http://tempuri.org/IQueryService/ExecuteStreamedQuery")
    @WebResult(name = "ExecuteStreamedQueryResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ExecuteStreamedQuery", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedQuery")
    @Action(input = "http://tempuri.org/IQueryService/ExecuteStreamedQuery", output = "http://tempuri.org/IQueryService/ExecuteStreamedQueryResponse")
    @ResponseWrapper(localName = "ExecuteStreamedQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteStreamedQueryResponse")
    StreamBody executeStreamedQuery(
        @WebParam(name = "queryMetadata", targetNamespace = "http://tempuri.org/")
        QueryMetadata queryMetadata,
        @WebParam(name = "paging", targetNamespace = "http://tempuri.org/")
        Paging paging);

    /**
     * 
     * @param queryBuilderName
     * @param queryBuilderArgs
     * @param rowCountLimit
     * @return
     *     returns java.lang.Long
     */
    @WebMethod(operationName = "GetDynamicQueryRowCount", action = "http://tempuri.org/IQueryService/GetDynamicQueryRowCount")
    @WebResult(name = "GetDynamicQueryRowCountResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetDynamicQueryRowCount", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQueryRowCount")
    @Action(input = "http://tempuri.org/IQueryService/GetDynamicQueryRowCount", output = "http://tempuri.org/IQueryService/GetDynamicQueryRowCountResponse")
    @ResponseWrapper(localName = "GetDynamicQueryRowCountResponse", targetNamespace = "http://tempuri.org/", className = "com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.GetDynamicQueryRowCountResponse")
    Long getDynamicQueryRowCount(
        @WebParam(name = "queryBuilderName", targetNamespace = "http://tempuri.org/")
        String queryBuilderName,
        @WebParam(name = "queryBuilderArgs", targetNamespace = "http://tempuri.org/")
        QueryBuilderArgs queryBuilderArgs,
        @WebParam(name = "rowCountLimit", targetNamespace = "http://tempuri.org/")
        Long rowCountLimit);

}
