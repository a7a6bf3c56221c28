/*
 * Holds the connector's shared string constants: error message texts, operation and object keys,
 * field names paired with display labels, and the text of DataWeave scripts. Most values are
 * literals. The script constants at the end are filled when the class is initialized, each read
 * with FileUtils.readDwFile from a path under sageIntacct/dw/. CommonUtils takes ALL,
 * EXTRACT_RECORD_NOS_FILE and GET_RECORD_DETAILS_FILE from here.
 */
package com.garletia.connectors.sageintacct.internal.util;

/**
 * This class contains the constants useful for this connector.
 *
 */
public final class SageIntacctConstants {

  //Error constants
  public static final String INVALID_WEB_SERVICES_AUTHORIZATION = "Invalid Web Services Authorization";
  /**
   * This is a fixed message text, so any comparison against it has to match it character for
   * character.
   */
  public static final String INVALID_SIGN_IN_MESSAGE = "Sign-in information is incorrect. Please check your request.";
  public static final String SESSION_EXPIRED = "Session expired";

  //RE constants
  public static final String CREATE = "create";
  public static final String UPDATE = "update";
  public static final String GET = "get";
  public static final String FIELDS = "fields";
  public static final String OBJECT = "object";
  public static final String QUERY = "query";
  public static final String SUB_TYPE = "subType";
  public static final String ERRORS = "errors";

  public static final String CUSTOMER = "Customer";
  /**
   * This value equals getDashedLowerCase("CreateCustomer"), which splits the name before "Cr" and
   * "Cu" and joins the lower-cased parts with a dash.
   */
  public static final String CREATE_CUSTOMER = "create-customer";
  public static final String UPDATE_CUSTOMER = "update-customer";

  //Get PriceListEntry
  public static final String GET_PRICE_LIST_ENTRY = "price-list-entry";

  //Create and Update PriceListEntry
  public static final String CREATE_PRICE_LIST_ENTRY = "create-price-list-entry";
  /**
   * This value equals getDashedLowerCase("UpdatePriceListEntry"), which splits the name before
   * each capital that is followed by a lower-case letter.
   */
  public static final String UPDATE_PRICE_LIST_ENTRY = "update-price-list-entry";

  public static final String INV_PRICE_LIST_ENTRY = "invpricelistentry";
  public static final String PRODUCT = "Product";
  //Price Item Entry Constants
  public static final String PRICE_LIST_ENTRY = "PriceListEntry";
  public static final String PRICE_LIST_ENTRY_LABEL = "Price List Entry";

  //    Delete PriceListEntry
  public static final String DELETE_PRICE_LIST_ENTRY = "delete_invpricelistentry";

  //Product constants
  public static final String CREATE_PRODUCT = "create-product";
  public static final String UPDATE_PRODUCT = "update-product";
  /**
   * The delete keys use an underscore and no inner dashes, a form getDashedLowerCase never
   * produces, so they cannot be derived from a camel-case name.
   */
  public static final String DELETE_PRODUCT = "delete_item";

  //Customer constants
  public static final String DELETE_CUSTOMER = "delete_customer";

  //Delete Price List
  public static final String ORDER_PRICE_LIST = "Order price list";
  public static final String DELETE_ORDER_PRICE_LIST = "delete_sopricelist";

  /**
   * getDocParId maps exactly this value to null; any other casing of the word passes through as a
   * real subtype.
   */
  public static final String ALL = "All";

  //Order
  public static final String ORDER = "Order";
  public static final String LINEITEM = "LineItem";
  public static final String CREATE_ORDER = "create-order";

  //Create Attachment Folder
  public static final String CREATE_ATTACHMENT_FOLDER = "create-attachment-folder";

  //GET Attachment Folder
  public static final String GET_ATTACHMENT_FOLDER = "attachment-folder";

  public static final String UPDATE_ORDER = "update-order";
  public static final String DELETE_ORDER = "delete_sotransaction";


  //LineItem
  public static final String DELETE_LINEITEM = "delete";
  public static final String ITEM = "item";
  public static final String SODOCUMENT = "sodocument";
  public static final String SODOCUMENT_ENTRY = "sodocumententry";
  /**
   * This value is SODOCUMENTENTRIES and the sodocumententry value above, joined by a dot.
   */
  public static final String SODOCUMENTENTRY_PREFIX = "SODOCUMENTENTRIES.sodocumententry";

  //Output JSON structure
  public static final String RESULT = "Result";

  //Attachment constants
  public static final String ATTACHMENT = "Attachment";

  /**
   * Passing this value to getDashedLowerCase yields "attachment-folder", the same text as the key
   * for getting an attachment folder.
   */
  public static final String ATTACHMENTFOLDER = "AttachmentFolder";
  public static final String ATTACHMENT_FOLDER = "Attachment Folder";

  public static final String SUPDOCID = "supdocid";
  public static final String SUPDOCFOLDERNAME = "supdocfoldername";

  public static final String FOLDER = "folder";
  public static final String FOLDER_LABEL = "Folder";
  public static final String FOLDER_DESCRIPTION = "Attachments folder to create in.";
  public static final String SUPDOCNAME = "supdocname";
  public static final String SUPDOCDESCRIPTION = "supdocdescription";
  public static final String DESCRIPTION = "description";
  public static final String CREATIONDATE = "creationdate";
  public static final String CREATION_DATE = "Creating on";
  public static final String CREATEDBY = "createdby";
  public static final String CREATED_BY = "Created by";
  public static final String DESCRIPTION_LABEL = "Description";

  public static final String ATTACHMENTNAME = "attachmentname";
  public static final String ATTACHMENT_NAME = "Attachment Name";
  public static final String ATTACHMENT_NAME_DESCRIPTION = "Name of attachment.";

  public static final String ATTACHMENT_ID = "Attachment ID";

  public static final String ATTACHMENTTYPE = "attachmenttype";

  public static final String ATTACHMENTDATA = "attachmentdata";
  public static final String ATTACHMENTS = "attachments";

  //Get specific keys
  public static final String RECORD_NO_NAME = "RECORDNO";
  public static final String NAME = "NAME";
  /**
   * The upper-case *_NAME and *_ID_NAME constants hold field keys, and the matching *_LABEL
   * constants hold the text shown for them.
   */
  public static final String RECORD_NO_LABEL = "Record Number";

  //  Customer Constants
  public static final String CUSTOMER_ID_NAME = "CUSTOMERID";
  public static final String CUSTOMER_ID_LABEL = "Customer ID";

  //  Product Constants
  public static final String ITEM_ID_NAME = "ITEMID";
  public static final String ITEM_ID_LABEL = "Item ID";

  //  Order Constants
  public static final String ORDER_ID_REST = "DOCID";
  public static final String KEY = "Key";
  public static final String ORDER_ID_LABEL = "Order ID";

  //  LineItem Constants
  public static final String LINEITEM_ID_NAME = "keys";
  public static final String LINEITEM_ID_LABEL = "LineItem ID";
  public static final String LINEITEM_OBJECT = "SODOCUMENTENTRY";

  public static final String SO_PRICE_LIST = "SOPRICELIST";

  //Custom Field Constants
  public static final String CUSTOM_FIELDS = "Custom Fields";
  public static final String CUSTOM_FIELDS_KEY = "customfields";

  //Metadata GET call
  public static final String WHEN_CREATED = "WHENCREATED";
  public static final String WHEN_MODIFIED = "WHENMODIFIED";

  //Order Create/Update GET call.
  public static final String ORDER_WHEN_CREATED = "AUWHENCREATED";

  //Metadata Constants
  public static final String TYPE = "type";
  public static final String TITLE = "title";
  public static final String STRING = "string";

  /**
   * Zero is held as a String, so it can only be matched by string equality, not by numeric
   * comparison.
   */
  public static final String ZERO = "0";

  //Constructor
  private SageIntacctConstants() {
    // The class is final and this constructor always throws, so its members are reached only
    // statically.
    throw new IllegalStateException("Utility class");
  }


  //Dataweave Files
  public static final String EXTRACT_RECORD_NOS_FILE = FileUtils.readDwFile("ExtractRecordNos.dwl");
  /**
   * These script fields are not compile-time constants, so the first read of any of them
   * initializes the class and loads every script file in declaration order. Reading a plain
   * literal above is inlined by the compiler and does not trigger this. If a read throws an
   * unchecked exception, it surfaces as an ExceptionInInitializerError.
   */
  public static final String GET_RECORD_DETAILS_FILE = FileUtils.readDwFile("GetRecordDetails.dwl");
  public static final String EXTRACT_DATA = FileUtils.readDwFile("ExtractData.dwl");

  //Extract attachments
  public static final String EXTRACT_ATTACHMENTS = FileUtils.readDwFile("attachment/ExtractAttachments.dwl");

  //Paging DWLs
  public static final String EXTRACT_RESULT_ID = FileUtils.readDwFile("paging/ExtractResultId.dwl");
  /**
   * Paths with a subfolder such as paging/ are resolved under the same sageIntacct/dw/ prefix as
   * the top-level scripts.
   */
  public static final String EXTRACT_PAGE_DETAILS = FileUtils.readDwFile("paging/ExtractPageDetails.dwl");
  public static final String REMAINING_RECORD = FileUtils.readDwFile("paging/RemainingRecords.dwl");

  public static final String GET_FIELD_LIST = FileUtils.readDwFile("transformation/GetListOfFields.dwl");

  /**
   * Unlike the script fields, this is a literal markup fragment and a compile-time constant, so it
   * is available without reading any file.
   */
  public static final String READ_MORE_FAILED = "<errorno>readMore failed</errorno>";

}
