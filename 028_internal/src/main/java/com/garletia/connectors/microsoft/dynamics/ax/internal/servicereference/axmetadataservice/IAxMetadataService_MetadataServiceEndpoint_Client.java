/*
 * Calls each operation of the metadata service port once from the command line and prints every
 * reply or fault to standard output. main first settles the WSDL location: its first argument if
 * that names an existing file or parses as a URL, and otherwise AxMetadataService.WSDL_LOCATION.
 * It then builds the service with SERVICE_NAME and takes one port that every later block reuses.
 * Each block announces its operation, passes null, an empty string or nothing as input, and prints
 * the result through string concatenation. Most blocks catch that operation's own fault and carry
 * on, but any exception no catch matches, including anything thrown in the four blocks without a
 * catch, ends main before System.exit(0).
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

/**
 * Final class with only a static entry point; it keeps no fields beyond the constant service name,
 * so nothing is shared between runs.
 */
public final class IAxMetadataService_MetadataServiceEndpoint_Client {

  /**
   * Qualified name made of namespace and local part, handed to the AxMetadataService constructor
   * together with the WSDL URL; in JAX-WS the name has to match a service element in that WSDL, so
   * a WSDL given on the command line must declare this same name.
   */
  private static final QName SERVICE_NAME = new QName("http://tempuri.org/", "AxMetadataService");

  /**
   * Private so the class is never instantiated; main is reached statically.
   */
  private IAxMetadataService_MetadataServiceEndpoint_Client() {}

  /**
   * Reads at most args[0] as a WSDL location and ignores any further arguments; throws Exception
   * lets anything not caught by a block leave main, where the JVM prints it and the run stops
   * without reaching the exit call.
   */
  public static void main(String args[]) throws java.lang.Exception {
    // Default location, kept when there is no usable argument or when turning the argument into a
    // URL fails.
    URL wsdlURL = AxMetadataService.WSDL_LOCATION;
    // args.length is tested first so args[0] is never read from an empty array; a null or empty
    // first argument counts as no argument and leaves the default.
    if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
      // The argument is tried as a local path before it is tried as a URL, so a file on disk wins
      // over any URL reading of the same text.
      File wsdlFile = new File(args[0]);
      try {
        // An existing file becomes a file: URL through toURI, which also percent-escapes
        // characters such as spaces in the path before toURL is called.
        if (wsdlFile.exists()) {
          wsdlURL = wsdlFile.toURI().toURL();
        } else {
          // Otherwise the text must be a complete URL with a known protocol; a bare path to a
          // missing file has none, so this constructor throws MalformedURLException.
          wsdlURL = new URL(args[0]);
        }
      } catch (MalformedURLException e) {
        // The failure is only printed; wsdlURL still holds WSDL_LOCATION because the assignment
        // above never ran, so the run goes on against the default.
        e.printStackTrace();
      }
    }

    // Builds the service from the chosen WSDL and SERVICE_NAME; the one port taken from it on the
    // next line serves every block below.
    AxMetadataService ss = new AxMetadataService(wsdlURL, SERVICE_NAME);
    IAxMetadataService port = ss.getMetadataServiceEndpoint();

    {
      // Each block has the same shape: announce the operation, build its inputs, call the port,
      // print the reply; the braces scope each block's locals, so the long generated names never
      // collide.
      System.out.println("Invoking getExtendedDataTypeMetadataById...");
      // The id list is left null, so this call sends no ids chosen by the program and prints
      // whatever the service returns or raises for such a request.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getExtendedDataTypeMetadataById_edtIds = null;
      try {
        // String concatenation prints a null reply as null and a non-null one as its toString, so
        // the line shows no element-by-element contents unless the type's toString provides them.
        ArrayOfEdtMetadata _getExtendedDataTypeMetadataById__return = port.getExtendedDataTypeMetadataById(_getExtendedDataTypeMetadataById_edtIds);
        System.out.println("getExtendedDataTypeMetadataById.result=" + _getExtendedDataTypeMetadataById__return);


      } catch (IAxMetadataServiceGetExtendedDataTypeMetadataByIdMetadataFaultFaultFaultMessage e) {
        // Only this operation's own fault type is caught; it is reported and the next block runs,
        // so one failing operation does not stop the calls after it.
        System.out.println("Expected exception: IAxMetadataService_GetExtendedDataTypeMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      // This and several later operations take no input, so the block keeps just the reply, and
      // only long enough to print it.
      System.out.println("Invoking getTableInformation...");
      try {
        // Returns ArrayOfTableInformation, a different type from the ArrayOfTableMetadata that the
        // table calls by id, by name and by type discriminator value return.
        ArrayOfTableInformation _getTableInformation__return = port.getTableInformation();
        System.out.println("getTableInformation.result=" + _getTableInformation__return);


      } catch (IAxMetadataServiceGetTableInformationMetadataFaultFaultFaultMessage e) {
        // The first line is fixed text naming the fault; e.toString then adds the exception's
        // actual class name and message.
        System.out.println("Expected exception: IAxMetadataService_GetTableInformation_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getServiceGroupNames...");
      try {
        // The names listed here are printed and then dropped; none of the name-listing calls
        // supplies arguments to the ...ByName calls further down, which still get null.
        ArrayOfstring _getServiceGroupNames__return = port.getServiceGroupNames();
        System.out.println("getServiceGroupNames.result=" + _getServiceGroupNames__return);


      } catch (IAxMetadataServiceGetServiceGroupNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetServiceGroupNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getLabelNames...");
      try {
        // Same pattern as the other name listings: no input, an ArrayOfstring reply, a declared
        // fault caught per call.
        ArrayOfstring _getLabelNames__return = port.getLabelNames();
        System.out.println("getLabelNames.result=" + _getLabelNames__return);


      } catch (IAxMetadataServiceGetLabelNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetLabelNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getTableNames...");
      try {
        // Table names printed here are not passed to getTableMetadataByName later, so the two
        // calls do not depend on each other's order.
        ArrayOfstring _getTableNames__return = port.getTableNames();
        System.out.println("getTableNames.result=" + _getTableNames__return);


      } catch (IAxMetadataServiceGetTableNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetTableNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getClassNames...");
      try {
        // Class names from this call are independent of getClassMetadataByName below, which
        // receives null rather than this list.
        ArrayOfstring _getClassNames__return = port.getClassNames();
        System.out.println("getClassNames.result=" + _getClassNames__return);


      } catch (IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetClassNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getQueryNames...");
      try {
        // Listed separately from getSearchableQueryNames further down; the two replies are printed
        // side by side and never compared.
        ArrayOfstring _getQueryNames__return = port.getQueryNames();
        System.out.println("getQueryNames.result=" + _getQueryNames__return);


      } catch (IAxMetadataServiceGetQueryNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetQueryNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getMenuMetadataByName...");
      // The menu name list is null, so the request names no menus; the printed reply shows how the
      // service answers that.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getMenuMetadataByName_menuNames = null;
      try {
        // Returns ArrayOfMenuMetadata; the web menu variant further down uses its own request and
        // result types.
        ArrayOfMenuMetadata _getMenuMetadataByName__return = port.getMenuMetadataByName(_getMenuMetadataByName_menuNames);
        System.out.println("getMenuMetadataByName.result=" + _getMenuMetadataByName__return);


      } catch (IAxMetadataServiceGetMenuMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetMenuMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebControlNames...");
      try {
        // Web control names here are not reused for getWebControlMetadataByName, which is called
        // with null.
        ArrayOfstring _getWebControlNames__return = port.getWebControlNames();
        System.out.println("getWebControlNames.result=" + _getWebControlNames__return);


      } catch (IAxMetadataServiceGetWebControlNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebControlNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getFormPartMetadataByName...");
      // Form part names are null here even though getFormPartNames later lists real ones; the two
      // calls run in the order written and share no data.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getFormPartMetadataByName_formPartNames = null;
      try {
        ArrayOfFormPartMetadata _getFormPartMetadataByName__return = port.getFormPartMetadataByName(_getFormPartMetadataByName_formPartNames);
        System.out.println("getFormPartMetadataByName.result=" + _getFormPartMetadataByName__return);


      } catch (IAxMetadataServiceGetFormPartMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetFormPartMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebMenuNames...");
      try {
        // Web menu names printed here are not fed into getWebMenuMetadataByName below.
        ArrayOfstring _getWebMenuNames__return = port.getWebMenuNames();
        System.out.println("getWebMenuNames.result=" + _getWebMenuNames__return);


      } catch (IAxMetadataServiceGetWebMenuNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebMenuNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getLabelMetadataById...");
      // Label ids are strings for this operation, unlike the int id lists of the enum, table,
      // class and dimension lookups; null is passed.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getLabelMetadataById_labelIds = null;
      try {
        // Returns ArrayOfLabelMetadata, the same result type as getLabelMetadataForLanguageById
        // near the end, which also takes a language id.
        ArrayOfLabelMetadata _getLabelMetadataById__return = port.getLabelMetadataById(_getLabelMetadataById_labelIds);
        System.out.println("getLabelMetadataById.result=" + _getLabelMetadataById__return);


      } catch (IAxMetadataServiceGetLabelMetadataByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetLabelMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebPageDefinitionMetadataByName...");
      // Node names are null, and the names from getWebPageDefinitionNodeNames below are not used,
      // so the call names no web page definitions.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getWebPageDefinitionMetadataByName_webPageDefinitionNodeNames = null;
      try {
        ArrayOfWebPageDefinitionMetadata _getWebPageDefinitionMetadataByName__return = port.getWebPageDefinitionMetadataByName(_getWebPageDefinitionMetadataByName_webPageDefinitionNodeNames);
        System.out.println("getWebPageDefinitionMetadataByName.result=" + _getWebPageDefinitionMetadataByName__return);


      } catch (IAxMetadataServiceGetWebPageDefinitionMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebPageDefinitionMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getInfoPartNames...");
      try {
        // Info part names listed here are printed only; getInfoPartMetadataByName later receives
        // null.
        ArrayOfstring _getInfoPartNames__return = port.getInfoPartNames();
        System.out.println("getInfoPartNames.result=" + _getInfoPartNames__return);


      } catch (IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetInfoPartNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getMenuItemKeys...");
      try {
        // The keys are ArrayOfMenuItemKey, the same type getMenuItemMetadata takes, yet they are
        // printed and dropped; that call below gets null instead.
        ArrayOfMenuItemKey _getMenuItemKeys__return = port.getMenuItemKeys();
        System.out.println("getMenuItemKeys.result=" + _getMenuItemKeys__return);


      } catch (IAxMetadataServiceGetMenuItemKeysMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetMenuItemKeys_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getLanguages...");
      // No try block here, so an exception from this call leaves main at once, skipping every
      // later block and the exit call.
      ArrayOfLanguageInfo _getLanguages__return = port.getLanguages();
      System.out.println("getLanguages.result=" + _getLanguages__return);

    }
    {
      System.out.println("Invoking getMenuItemMetadata...");
      // Key list left null, so no menu item keys from the earlier getMenuItemKeys reply reach this
      // request.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfMenuItemKey _getMenuItemMetadata_menuItemKey = null;
      try {
        ArrayOfMenuItemMetadata _getMenuItemMetadata__return = port.getMenuItemMetadata(_getMenuItemMetadata_menuItemKey);
        System.out.println("getMenuItemMetadata.result=" + _getMenuItemMetadata__return);


      } catch (IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetMenuItemMetadata_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebPageDefinitionNodeNames...");
      try {
        // Lists web page definition node names; the reply is not used by the ...MetadataByName
        // call for web page definitions above.
        ArrayOfstring _getWebPageDefinitionNodeNames__return = port.getWebPageDefinitionNodeNames();
        System.out.println("getWebPageDefinitionNodeNames.result=" + _getWebPageDefinitionNodeNames__return);


      } catch (IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebPageDefinitionNodeNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getExtendedDataTypeMetadataByName...");
      // Edt names are null; the ById variant at the top uses an int list, and neither gets ids or
      // names from getExtendedDataTypeNames.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getExtendedDataTypeMetadataByName_edtNames = null;
      try {
        ArrayOfEdtMetadata _getExtendedDataTypeMetadataByName__return = port.getExtendedDataTypeMetadataByName(_getExtendedDataTypeMetadataByName_edtNames);
        System.out.println("getExtendedDataTypeMetadataByName.result=" + _getExtendedDataTypeMetadataByName__return);


      } catch (IAxMetadataServiceGetExtendedDataTypeMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetExtendedDataTypeMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getEnumNames...");
      try {
        // Enum names listed here are not passed on; getEnumMetadataByName and getEnumMetadataById
        // both receive null.
        ArrayOfstring _getEnumNames__return = port.getEnumNames();
        System.out.println("getEnumNames.result=" + _getEnumNames__return);


      } catch (IAxMetadataServiceGetEnumNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetEnumNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getListPageNames...");
      try {
        // List page names are printed only; getListPageMetadataByName later is called with null.
        ArrayOfstring _getListPageNames__return = port.getListPageNames();
        System.out.println("getListPageNames.result=" + _getListPageNames__return);


      } catch (IAxMetadataServiceGetListPageNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetListPageNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getConfigKeyMetadataByNames...");
      // Config key names are null here as well, and unlike most lookups the call below has no try
      // block.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getConfigKeyMetadataByNames_names = null;
      // Uncaught call: any exception from it ends main, so getWebMenuItemKeys and every block
      // after it are skipped.
      ArrayOfConfigKeyMetadata _getConfigKeyMetadataByNames__return = port.getConfigKeyMetadataByNames(_getConfigKeyMetadataByNames_names);
      System.out.println("getConfigKeyMetadataByNames.result=" + _getConfigKeyMetadataByNames__return);

    }
    {
      System.out.println("Invoking getWebMenuItemKeys...");
      try {
        // Returns ArrayOfWebMenuItemKey, the argument type of getWebMenuItemMetadata further down,
        // but the keys are only printed.
        ArrayOfWebMenuItemKey _getWebMenuItemKeys__return = port.getWebMenuItemKeys();
        System.out.println("getWebMenuItemKeys.result=" + _getWebMenuItemKeys__return);


      } catch (IAxMetadataServiceGetWebMenuItemKeysMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebMenuItemKeys_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getTableMetadataByTypeDiscriminatorValue...");
      // Type discriminator values are longs, held in ArrayOflong rather than the ArrayOfint used
      // for ids; the list is null.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOflong _getTableMetadataByTypeDiscriminatorValue_typeDiscriminatorValues = null;
      try {
        // Shares the ArrayOfTableMetadata result type with the table lookups by id and by name.
        ArrayOfTableMetadata _getTableMetadataByTypeDiscriminatorValue__return = port.getTableMetadataByTypeDiscriminatorValue(_getTableMetadataByTypeDiscriminatorValue_typeDiscriminatorValues);
        System.out.println("getTableMetadataByTypeDiscriminatorValue.result=" + _getTableMetadataByTypeDiscriminatorValue__return);


      } catch (IAxMetadataServiceGetTableMetadataByTypeDiscriminatorValueMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetTableMetadataByTypeDiscriminatorValue_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getServiceGroupMetadataByName...");
      // Service group names are null; getServiceGroupNames near the top lists them but its reply
      // was only printed.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getServiceGroupMetadataByName_serviceGroupNames = null;
      try {
        ArrayOfServiceGroupMetadata _getServiceGroupMetadataByName__return = port.getServiceGroupMetadataByName(_getServiceGroupMetadataByName_serviceGroupNames);
        System.out.println("getServiceGroupMetadataByName.result=" + _getServiceGroupMetadataByName__return);


      } catch (IAxMetadataServiceGetServiceGroupMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetServiceGroupMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getQueryMetadataByName...");
      // Query names are null; neither getQueryNames nor getSearchableQueryNames supplies them.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getQueryMetadataByName_queryNames = null;
      try {
        ArrayOfQueryMetadata _getQueryMetadataByName__return = port.getQueryMetadataByName(_getQueryMetadataByName_queryNames);
        System.out.println("getQueryMetadataByName.result=" + _getQueryMetadataByName__return);


      } catch (IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetQueryMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getExtendedDataTypeNames...");
      try {
        // Lists extended data type names, with no input, and prints the reply unchanged.
        ArrayOfstring _getExtendedDataTypeNames__return = port.getExtendedDataTypeNames();
        System.out.println("getExtendedDataTypeNames.result=" + _getExtendedDataTypeNames__return);


      } catch (IAxMetadataServiceGetExtendedDataTypeNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetExtendedDataTypeNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getFormPartNames...");
      try {
        // Form part names listed here come after getFormPartMetadataByName has already run with
        // null.
        ArrayOfstring _getFormPartNames__return = port.getFormPartNames();
        System.out.println("getFormPartNames.result=" + _getFormPartNames__return);


      } catch (IAxMetadataServiceGetFormPartNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetFormPartNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getClassMetadataById...");
      // Class ids are an ArrayOfint, as for the other ById lookups; null is passed.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getClassMetadataById_classIds = null;
      try {
        ArrayOfClassMetadata _getClassMetadataById__return = port.getClassMetadataById(_getClassMetadataById_classIds);
        System.out.println("getClassMetadataById.result=" + _getClassMetadataById__return);


      } catch (IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetClassMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getCueGroupMetadataByName...");
      // Cue group names are null; getCueGroupNames further down lists them only after this call.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getCueGroupMetadataByName_cueGroupNames = null;
      try {
        ArrayOfCueGroupMetadata _getCueGroupMetadataByName__return = port.getCueGroupMetadataByName(_getCueGroupMetadataByName_cueGroupNames);
        System.out.println("getCueGroupMetadataByName.result=" + _getCueGroupMetadataByName__return);


      } catch (IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetCueGroupMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getServiceNames...");
      try {
        // Service names printed here are not passed to getServiceMetadataByName later.
        ArrayOfstring _getServiceNames__return = port.getServiceNames();
        System.out.println("getServiceNames.result=" + _getServiceNames__return);


      } catch (IAxMetadataServiceGetServiceNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetServiceNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getMenuNames...");
      try {
        // Menu names printed here come after getMenuMetadataByName, which ran earlier with null.
        ArrayOfstring _getMenuNames__return = port.getMenuNames();
        System.out.println("getMenuNames.result=" + _getMenuNames__return);


      } catch (IAxMetadataServiceGetMenuNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetMenuNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getTableMetadataById...");
      // Table ids are null; this is one of three table metadata lookups, by id, by name and by
      // type discriminator value.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getTableMetadataById_tableIds = null;
      try {
        ArrayOfTableMetadata _getTableMetadataById__return = port.getTableMetadataById(_getTableMetadataById_tableIds);
        System.out.println("getTableMetadataById.result=" + _getTableMetadataById__return);


      } catch (IAxMetadataServiceGetTableMetadataByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetTableMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getConfigKeyMetadataById...");
      // Int id list for config keys, left null.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getConfigKeyMetadataById_ids = null;
      // Uncaught like the other config key calls, so a failure here leaves main and skips the
      // remaining blocks.
      ArrayOfConfigKeyMetadata _getConfigKeyMetadataById__return = port.getConfigKeyMetadataById(_getConfigKeyMetadataById_ids);
      System.out.println("getConfigKeyMetadataById.result=" + _getConfigKeyMetadataById__return);

    }
    {
      System.out.println("Invoking getWebMenuMetadataByName...");
      // Web menu names are null; this request is separate from getMenuMetadataByName and returns
      // ArrayOfWebMenuMetadata.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getWebMenuMetadataByName_menuNames = null;
      try {
        ArrayOfWebMenuMetadata _getWebMenuMetadataByName__return = port.getWebMenuMetadataByName(_getWebMenuMetadataByName_menuNames);
        System.out.println("getWebMenuMetadataByName.result=" + _getWebMenuMetadataByName__return);


      } catch (IAxMetadataServiceGetWebMenuMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebMenuMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getDocumentDataSourceQueryMetadata...");
      // Takes one query name instead of a list, and gets the empty string rather than null.
      java.lang.String _getDocumentDataSourceQueryMetadata_customQueryName = "";
      try {
        // Returns a single QueryMetadata rather than an array, unlike getQueryMetadataByName.
        QueryMetadata _getDocumentDataSourceQueryMetadata__return = port.getDocumentDataSourceQueryMetadata(_getDocumentDataSourceQueryMetadata_customQueryName);
        System.out.println("getDocumentDataSourceQueryMetadata.result=" + _getDocumentDataSourceQueryMetadata__return);


      } catch (IAxMetadataServiceGetDocumentDataSourceQueryMetadataMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetDocumentDataSourceQueryMetadata_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getEnumMetadataByName...");
      // Enum names are null; the ById form of this lookup follows a few blocks later with a null
      // ArrayOfint.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getEnumMetadataByName_enumNames = null;
      try {
        ArrayOfEnumMetadata _getEnumMetadataByName__return = port.getEnumMetadataByName(_getEnumMetadataByName_enumNames);
        System.out.println("getEnumMetadataByName.result=" + _getEnumMetadataByName__return);


      } catch (IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetEnumMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getDimensionMetadataByName...");
      // Dimension names are null; the ById form comes later with its own null int list.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getDimensionMetadataByName_dimensionNames = null;
      try {
        ArrayOfDimensionMetadata _getDimensionMetadataByName__return = port.getDimensionMetadataByName(_getDimensionMetadataByName_dimensionNames);
        System.out.println("getDimensionMetadataByName.result=" + _getDimensionMetadataByName__return);


      } catch (IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetDimensionMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getInfoPartMetadataByName...");
      // Info part names are null, so none of the names listed earlier are requested.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getInfoPartMetadataByName_infoPartNames = null;
      try {
        ArrayOfInfoPartMetadata _getInfoPartMetadataByName__return = port.getInfoPartMetadataByName(_getInfoPartMetadataByName_infoPartNames);
        System.out.println("getInfoPartMetadataByName.result=" + _getInfoPartMetadataByName__return);


      } catch (IAxMetadataServiceGetInfoPartMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetInfoPartMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getServicesVersionInformation...");
      // Guid is the service's own id type; the version id argument here is null.
      Guid _getServicesVersionInformation_versionId = null;
      try {
        // Returns a single VersionInformation object, printed the same way as the array replies.
        VersionInformation _getServicesVersionInformation__return = port.getServicesVersionInformation(_getServicesVersionInformation_versionId);
        System.out.println("getServicesVersionInformation.result=" + _getServicesVersionInformation__return);


      } catch (IAxMetadataServiceGetServicesVersionInformationMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetServicesVersionInformation_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getEnumMetadataById...");
      // Enum ids are null in an ArrayOfint; the by-name lookup above received a null
      // ArrayOfstring.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getEnumMetadataById_enumIds = null;
      try {
        ArrayOfEnumMetadata _getEnumMetadataById__return = port.getEnumMetadataById(_getEnumMetadataById_enumIds);
        System.out.println("getEnumMetadataById.result=" + _getEnumMetadataById__return);


      } catch (IAxMetadataServiceGetEnumMetadataByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetEnumMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebMenuItemMetadata...");
      // Key list null; the keys printed by getWebMenuItemKeys earlier are not passed in.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfWebMenuItemKey _getWebMenuItemMetadata_menuItemKey = null;
      try {
        ArrayOfWebMenuItemMetadata _getWebMenuItemMetadata__return = port.getWebMenuItemMetadata(_getWebMenuItemMetadata_menuItemKey);
        System.out.println("getWebMenuItemMetadata.result=" + _getWebMenuItemMetadata__return);


      } catch (IAxMetadataServiceGetWebMenuItemMetadataMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebMenuItemMetadata_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getConfigKeyNames...");
      // The last of the four uncaught calls: an exception here skips the remaining lookups and the
      // exit call.
      ArrayOfstring _getConfigKeyNames__return = port.getConfigKeyNames();
      System.out.println("getConfigKeyNames.result=" + _getConfigKeyNames__return);

    }
    {
      System.out.println("Invoking getClassMetadataByName...");
      // Class names are null; the ById version earlier used a null int list instead.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getClassMetadataByName_classNames = null;
      try {
        ArrayOfClassMetadata _getClassMetadataByName__return = port.getClassMetadataByName(_getClassMetadataByName_classNames);
        System.out.println("getClassMetadataByName.result=" + _getClassMetadataByName__return);


      } catch (IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetClassMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getWebControlMetadataByName...");
      // Web control names are null; getWebControlNames earlier printed them without keeping them.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getWebControlMetadataByName_webControlNames = null;
      try {
        ArrayOfWebControlMetadata _getWebControlMetadataByName__return = port.getWebControlMetadataByName(_getWebControlMetadataByName_webControlNames);
        System.out.println("getWebControlMetadataByName.result=" + _getWebControlMetadataByName__return);


      } catch (IAxMetadataServiceGetWebControlMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetWebControlMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getTableMetadataByName...");
      // Table names are null; the names from getTableNames are not reused.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getTableMetadataByName_tableNames = null;
      try {
        ArrayOfTableMetadata _getTableMetadataByName__return = port.getTableMetadataByName(_getTableMetadataByName_tableNames);
        System.out.println("getTableMetadataByName.result=" + _getTableMetadataByName__return);


      } catch (IAxMetadataServiceGetTableMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetTableMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getListPageMetadataByName...");
      // List page names are null; getListPageNames earlier printed them only.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getListPageMetadataByName_listPageNames = null;
      try {
        ArrayOfListPageMetadata _getListPageMetadataByName__return = port.getListPageMetadataByName(_getListPageMetadataByName_listPageNames);
        System.out.println("getListPageMetadataByName.result=" + _getListPageMetadataByName__return);


      } catch (IAxMetadataServiceGetListPageMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetListPageMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getSearchableQueryNames...");
      try {
        // Lists only the searchable query names, a separate call from getQueryNames, with no
        // input.
        ArrayOfstring _getSearchableQueryNames__return = port.getSearchableQueryNames();
        System.out.println("getSearchableQueryNames.result=" + _getSearchableQueryNames__return);


      } catch (IAxMetadataServiceGetSearchableQueryNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetSearchableQueryNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getDimensionMetadataById...");
      // Dimension ids are null; this is the int-id partner of getDimensionMetadataByName.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfint _getDimensionMetadataById_dimensionIds = null;
      try {
        ArrayOfDimensionMetadata _getDimensionMetadataById__return = port.getDimensionMetadataById(_getDimensionMetadataById_dimensionIds);
        System.out.println("getDimensionMetadataById.result=" + _getDimensionMetadataById__return);


      } catch (IAxMetadataServiceGetDimensionMetadataByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetDimensionMetadataById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getCueGroupNames...");
      try {
        // Cue group names are listed only now, after getCueGroupMetadataByName already ran with
        // null.
        ArrayOfstring _getCueGroupNames__return = port.getCueGroupNames();
        System.out.println("getCueGroupNames.result=" + _getCueGroupNames__return);


      } catch (IAxMetadataServiceGetCueGroupNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetCueGroupNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getServiceMetadataByName...");
      // Service names are null, so no service is named in the request.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getServiceMetadataByName_serviceNames = null;
      try {
        ArrayOfServiceMetadata _getServiceMetadataByName__return = port.getServiceMetadataByName(_getServiceMetadataByName_serviceNames);
        System.out.println("getServiceMetadataByName.result=" + _getServiceMetadataByName__return);


      } catch (IAxMetadataServiceGetServiceMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetServiceMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getCueMetadataByName...");
      // Cue names are null; getCueNames right after lists them but its reply is only printed.
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getCueMetadataByName_cueNames = null;
      try {
        ArrayOfCueMetadata _getCueMetadataByName__return = port.getCueMetadataByName(_getCueMetadataByName_cueNames);
        System.out.println("getCueMetadataByName.result=" + _getCueMetadataByName__return);


      } catch (IAxMetadataServiceGetCueMetadataByNameMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetCueMetadataByName_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getCueNames...");
      try {
        // No input; the cue name list is printed and is the last list-only call.
        ArrayOfstring _getCueNames__return = port.getCueNames();
        System.out.println("getCueNames.result=" + _getCueNames__return);


      } catch (IAxMetadataServiceGetCueNamesMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetCueNames_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }
    {
      System.out.println("Invoking getLabelMetadataForLanguageById...");
      // Two inputs in this order: the language id as an empty string, then the label ids as null.
      java.lang.String _getLabelMetadataForLanguageById_languageId = "";
      com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring _getLabelMetadataForLanguageById_labelIds = null;
      try {
        ArrayOfLabelMetadata _getLabelMetadataForLanguageById__return = port.getLabelMetadataForLanguageById(_getLabelMetadataForLanguageById_languageId, _getLabelMetadataForLanguageById_labelIds);
        System.out.println("getLabelMetadataForLanguageById.result=" + _getLabelMetadataForLanguageById__return);


      } catch (IAxMetadataServiceGetLabelMetadataForLanguageByIdMetadataFaultFaultFaultMessage e) {
        System.out.println("Expected exception: IAxMetadataService_GetLabelMetadataForLanguageById_MetadataFaultFault_FaultMessage has occurred.");
        System.out.println(e.toString());
      }
    }

    // Reached only when no exception escaped the blocks above; ends the JVM with status 0 rather
    // than returning from main.
    System.exit(0);
  }

}
