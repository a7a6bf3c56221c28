/*
 * Command-line driver that exercises every operation of the query service once, in a fixed order,
 * and prints what comes back. It first picks a WSDL location, then builds a QueryService proxy
 * from that location and the service QName, and gets the port that carries all fifteen calls. Each
 * call gets null objects or empty query names as arguments. Operations with output parameters get
 * javax.xml.ws.Holder objects, whose value fields are printed after the call returns. Any
 * exception from a call leaves main at once, so the later calls and the System.exit at the end are
 * skipped.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Holder;

/**
 * Only static members, with a private constructor, so the class is used solely through main.
 */
public final class IQueryService_QueryServiceEndpoint_Client {

    /**
     * The namespace and local name must match the service element of the WSDL that is loaded,
     * because this QName is passed with the URL when the QueryService proxy is built.
     */
    private static final QName SERVICE_NAME = new QName("http://tempuri.org/", "QueryService");

    private IQueryService_QueryServiceEndpoint_Client() {
    }

    /**
     * args[0] is optional and may be either a local file path or URL text for the WSDL; any
     * further arguments are ignored.
     */
    public static void main(String args[]) throws Exception {
        // The default location comes from QueryService and stays in use when no argument is given
        // or when the argument cannot be turned into a URL.
        URL wsdlURL = QueryService.WSDL_LOCATION;
        // A null or empty first argument is treated as absent, so the default location is kept.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
            File wsdlFile = new File(args[0]);
            try {
                // A path that exists on disk wins over URL parsing: for example, a local file
                // named QueryService.wsdl becomes a file: URL through toURI().toURL().
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    // A path that does not exist is parsed as URL text instead, which throws
                    // MalformedURLException when it has no known protocol.
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                // The failure is only printed, and wsdlURL keeps the default it was given before
                // the try block, so the run goes on against that WSDL.
                e.printStackTrace();
            }
        }
      
        // Building the proxy uses the chosen WSDL location together with SERVICE_NAME, so a wrong
        // location or name fails here, before any operation is invoked.
        QueryService ss = new QueryService(wsdlURL, SERVICE_NAME);
        // Every operation below goes through this one port object, in the order written.
        IQueryService port = ss.getQueryServiceEndpoint();

        System.out.println("Invoking executeQuery...");
        // A null query description is passed as is; the service's answer to null input is what
        // gets printed.
        QueryMetadata _executeQuery_queryMetadata = null;
        Paging _executeQuery_pagingVal = null;
        // Paging is an in/out parameter: the holder starts with null, and after the call its value
        // holds whatever paging the response carried back.
        Holder<Paging> _executeQuery_paging = new Holder<Paging>(_executeQuery_pagingVal);
        // The result holder is created empty because it is output only; executeQuery returns void
        // and delivers its result through this holder.
        Holder<ExecuteQueryResponse.ExecuteQueryResult> _executeQuery_executeQueryResult = new Holder<ExecuteQueryResponse.ExecuteQueryResult>();
        port.executeQuery(_executeQuery_queryMetadata, _executeQuery_paging, _executeQuery_executeQueryResult);

        // Both holders are read only after executeQuery returns, since the port fills them during
        // the call.
        System.out.println("executeQuery._executeQuery_paging=" + _executeQuery_paging.value);
        System.out.println("executeQuery._executeQuery_executeQueryResult=" + _executeQuery_executeQueryResult.value);


        System.out.println("Invoking getQueryRowCountWithExternalContext...");
        QueryMetadata _getQueryRowCountWithExternalContext_queryMetadata = null;
        // The row count limit is a nullable Long, so null can be passed here; the method returns a
        // Long, which may also be null.
        Long _getQueryRowCountWithExternalContext_rowCountLimit = null;
        ExternalContext _getQueryRowCountWithExternalContext_externalContext = null;
        Long _getQueryRowCountWithExternalContext__return = port.getQueryRowCountWithExternalContext(_getQueryRowCountWithExternalContext_queryMetadata, _getQueryRowCountWithExternalContext_rowCountLimit, _getQueryRowCountWithExternalContext_externalContext);
        System.out.println("getQueryRowCountWithExternalContext.result=" + _getQueryRowCountWithExternalContext__return);


        System.out.println("Invoking executeStreamedStaticQuery...");
        // Named-query operations get an empty string rather than null as the query name.
        String _executeStreamedStaticQuery_queryName = "";
        Paging _executeStreamedStaticQuery_paging = null;
        // Streamed operations return a StreamBody directly instead of through a holder; printing
        // it shows only its toString text.
        StreamBody _executeStreamedStaticQuery__return = port.executeStreamedStaticQuery(_executeStreamedStaticQuery_queryName, _executeStreamedStaticQuery_paging);
        System.out.println("executeStreamedStaticQuery.result=" + _executeStreamedStaticQuery__return);


        System.out.println("Invoking getDynamicQueryMetadata...");
        String _getDynamicQueryMetadata_queryBuilderName = "";
        QueryBuilderArgs _getDynamicQueryMetadata_queryBuilderArgs = null;
        QueryMetadata _getDynamicQueryMetadata__return = port.getDynamicQueryMetadata(_getDynamicQueryMetadata_queryBuilderName, _getDynamicQueryMetadata_queryBuilderArgs);
        System.out.println("getDynamicQueryMetadata.result=" + _getDynamicQueryMetadata__return);


        System.out.println("Invoking getStaticQuerySchema...");
        String _getStaticQuerySchema_queryName = "";
        // The schema result is a nested type of the response class and is printed through its
        // toString.
        GetStaticQuerySchemaResponse.GetStaticQuerySchemaResult _getStaticQuerySchema__return = port.getStaticQuerySchema(_getStaticQuerySchema_queryName);
        System.out.println("getStaticQuerySchema.result=" + _getStaticQuerySchema__return);


        System.out.println("Invoking executeStreamedDynamicQuery...");
        String _executeStreamedDynamicQuery_queryBuilderName = "";
        QueryBuilderArgs _executeStreamedDynamicQuery_queryBuilderArgs = null;
        Paging _executeStreamedDynamicQuery_paging = null;
        StreamBody _executeStreamedDynamicQuery__return = port.executeStreamedDynamicQuery(_executeStreamedDynamicQuery_queryBuilderName, _executeStreamedDynamicQuery_queryBuilderArgs, _executeStreamedDynamicQuery_paging);
        System.out.println("executeStreamedDynamicQuery.result=" + _executeStreamedDynamicQuery__return);


        System.out.println("Invoking getDynamicQuerySchema...");
        String _getDynamicQuerySchema_queryBuilderName = "";
        QueryBuilderArgs _getDynamicQuerySchema_queryBuilderArgs = null;
        GetDynamicQuerySchemaResponse.GetDynamicQuerySchemaResult _getDynamicQuerySchema__return = port.getDynamicQuerySchema(_getDynamicQuerySchema_queryBuilderName, _getDynamicQuerySchema_queryBuilderArgs);
        System.out.println("getDynamicQuerySchema.result=" + _getDynamicQuerySchema__return);


        System.out.println("Invoking getStaticQueryRowCount...");
        String _getStaticQueryRowCount_queryName = "";
        Long _getStaticQueryRowCount_rowCountLimit = null;
        Long _getStaticQueryRowCount__return = port.getStaticQueryRowCount(_getStaticQueryRowCount_queryName, _getStaticQueryRowCount_rowCountLimit);
        System.out.println("getStaticQueryRowCount.result=" + _getStaticQueryRowCount__return);


        System.out.println("Invoking getQuerySchema...");
        QueryMetadata _getQuerySchema_queryMetadata = null;
        GetQuerySchemaResponse.GetQuerySchemaResult _getQuerySchema__return = port.getQuerySchema(_getQuerySchema_queryMetadata);
        System.out.println("getQuerySchema.result=" + _getQuerySchema__return);


        System.out.println("Invoking getQueryRowCount...");
        QueryMetadata _getQueryRowCount_queryMetadata = null;
        Long _getQueryRowCount_rowCountLimit = null;
        Long _getQueryRowCount__return = port.getQueryRowCount(_getQueryRowCount_queryMetadata, _getQueryRowCount_rowCountLimit);
        System.out.println("getQueryRowCount.result=" + _getQueryRowCount__return);


        System.out.println("Invoking executeQueryWithExternalContext...");
        QueryMetadata _executeQueryWithExternalContext_queryMetadata = null;
        Paging _executeQueryWithExternalContext_pagingVal = null;
        // Here too paging goes in and out through one holder that starts with null.
        Holder<Paging> _executeQueryWithExternalContext_paging = new Holder<Paging>(_executeQueryWithExternalContext_pagingVal);
        Long _executeQueryWithExternalContext_rowCountLimit = null;
        ExternalContext _executeQueryWithExternalContext_externalContext = null;
        Holder<ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult> _executeQueryWithExternalContext_executeQueryWithExternalContextResult = new Holder<ExecuteQueryWithExternalContextResponse.ExecuteQueryWithExternalContextResult>();
        // The row count is a second output value, filled by the port alongside the result holder.
        Holder<Long> _executeQueryWithExternalContext_rowCount = new Holder<Long>();
        // Arguments go in order: query metadata, paging holder, row count limit, external context,
        // result holder, row count holder.
        port.executeQueryWithExternalContext(_executeQueryWithExternalContext_queryMetadata, _executeQueryWithExternalContext_paging, _executeQueryWithExternalContext_rowCountLimit, _executeQueryWithExternalContext_externalContext, _executeQueryWithExternalContext_executeQueryWithExternalContextResult, _executeQueryWithExternalContext_rowCount);

        System.out.println("executeQueryWithExternalContext._executeQueryWithExternalContext_paging=" + _executeQueryWithExternalContext_paging.value);
        System.out.println("executeQueryWithExternalContext._executeQueryWithExternalContext_executeQueryWithExternalContextResult=" + _executeQueryWithExternalContext_executeQueryWithExternalContextResult.value);
        System.out.println("executeQueryWithExternalContext._executeQueryWithExternalContext_rowCount=" + _executeQueryWithExternalContext_rowCount.value);


        System.out.println("Invoking executeStaticQuery...");
        String _executeStaticQuery_queryName = "";
        Paging _executeStaticQuery_pagingVal = null;
        Holder<Paging> _executeStaticQuery_paging = new Holder<Paging>(_executeStaticQuery_pagingVal);
        Holder<ExecuteStaticQueryResponse.ExecuteStaticQueryResult> _executeStaticQuery_executeStaticQueryResult = new Holder<ExecuteStaticQueryResponse.ExecuteStaticQueryResult>();
        // Same pattern as executeQuery, but the query is picked by name instead of by metadata.
        port.executeStaticQuery(_executeStaticQuery_queryName, _executeStaticQuery_paging, _executeStaticQuery_executeStaticQueryResult);

        System.out.println("executeStaticQuery._executeStaticQuery_paging=" + _executeStaticQuery_paging.value);
        System.out.println("executeStaticQuery._executeStaticQuery_executeStaticQueryResult=" + _executeStaticQuery_executeStaticQueryResult.value);


        System.out.println("Invoking executeDynamicQuery...");
        String _executeDynamicQuery_queryBuilderName = "";
        QueryBuilderArgs _executeDynamicQuery_queryBuilderArgs = null;
        Paging _executeDynamicQuery_pagingVal = null;
        Holder<Paging> _executeDynamicQuery_paging = new Holder<Paging>(_executeDynamicQuery_pagingVal);
        Holder<ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult> _executeDynamicQuery_executeDynamicQueryResult = new Holder<ExecuteDynamicQueryResponse.ExecuteDynamicQueryResult>();
        // The dynamic variant takes a query builder name and its arguments object ahead of the
        // paging and result holders.
        port.executeDynamicQuery(_executeDynamicQuery_queryBuilderName, _executeDynamicQuery_queryBuilderArgs, _executeDynamicQuery_paging, _executeDynamicQuery_executeDynamicQueryResult);

        System.out.println("executeDynamicQuery._executeDynamicQuery_paging=" + _executeDynamicQuery_paging.value);
        System.out.println("executeDynamicQuery._executeDynamicQuery_executeDynamicQueryResult=" + _executeDynamicQuery_executeDynamicQueryResult.value);


        System.out.println("Invoking executeStreamedQuery...");
        QueryMetadata _executeStreamedQuery_queryMetadata = null;
        Paging _executeStreamedQuery_paging = null;
        // Unlike executeQuery, the streamed form takes paging as a plain input value and returns
        // its result directly.
        StreamBody _executeStreamedQuery__return = port.executeStreamedQuery(_executeStreamedQuery_queryMetadata, _executeStreamedQuery_paging);
        System.out.println("executeStreamedQuery.result=" + _executeStreamedQuery__return);


        System.out.println("Invoking getDynamicQueryRowCount...");
        String _getDynamicQueryRowCount_queryBuilderName = "";
        QueryBuilderArgs _getDynamicQueryRowCount_queryBuilderArgs = null;
        Long _getDynamicQueryRowCount_rowCountLimit = null;
        Long _getDynamicQueryRowCount__return = port.getDynamicQueryRowCount(_getDynamicQueryRowCount_queryBuilderName, _getDynamicQueryRowCount_queryBuilderArgs, _getDynamicQueryRowCount_rowCountLimit);
        System.out.println("getDynamicQueryRowCount.result=" + _getDynamicQueryRowCount__return);

        // Exiting with status 0 ends the JVM and is reached only when all fifteen calls have
        // returned without an exception.
        System.exit(0);
    }

}
