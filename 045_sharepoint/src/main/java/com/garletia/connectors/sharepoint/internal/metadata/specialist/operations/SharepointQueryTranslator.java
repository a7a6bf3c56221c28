package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.fasterxml.jackson.databind.util.ISO8601Utils;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.uri.UriComponent;
import org.glassfish.jersey.uri.UriTemplate;
import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.dsql.OperatorTranslator;
import org.mule.runtime.extension.api.dsql.QueryTranslator;
import org.mule.runtime.extension.api.dsql.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Translate SQlish query to the corresponding Sharepoint OData expression.
 *
 */
public class SharepointQueryTranslator implements QueryTranslator {

  /**
   * The QueryTranslator uses a UriBuilder to build the final uri. This is the query string parameter name for select in the
   * UriBuilder.
   */
  private static final String SELECT_PARAMETER_NAME = "$select";

  /**
   * The QueryTranslator uses an UriBuilder to build the final uri.This is the query string parameter name for expand in the
   * UriBuilder.
   */
  private static final String EXPAND_PARAMETER_NAME = "$expand";

  /**
   * The QueryTranslator uses an UriBuilder to build the final uri.This is the original query string parameter name for select in
   * the UriBuilder.
   */
  private static final String ORIGINAL_SELECT_PARAMETER_NAME = "o$select";

  /**
   * The QueryTranslator uses an UriBuilder to build the final uri.This is the original query string parameter name for select in
   * the UriBuilder for regex matching.
   */
  private static final String ORIGINAL_SELECT_PARAMETER_NAME_REGEX = "&?" + ORIGINAL_SELECT_PARAMETER_NAME.replace("$", "\\$")
      + "=[^&]*";

  /**
   * One shared stateless instance serves every translator.
   */
  private final static OperatorTranslator OPERATOR_TRANSLATOR = new SharepointOperatorTranslator();

  private static final Logger log = LoggerFactory.getLogger(SharepointQueryTranslator.class);

  private String listId;

  private final UriBuilder uriBuilder;

  private final UriTemplate uriTemplate;

  private final StringBuilder filterStringBuilder;

  private final MetadataManager metadataManager;

  public SharepointQueryTranslator(MetadataManager metadataManager) {
    
    this.metadataManager = metadataManager;
	  
    // {listId} is replaced with the list name when the translation is built.
    uriTemplate = new UriTemplate("{listId}");

    uriBuilder = UriBuilder.fromPath(uriTemplate.getTemplate());

    filterStringBuilder = new StringBuilder();
  }
  
  /**
   * The Sharepoint API does not accept both the select in the Sharepoint format and in SQLish format.
   * That's why the mapped $select and the original o$select are swapped and the mapped one is removed,
   * so the query keeps only the original field names in $select.
   *
   * @param oDataQuery the translated query
   * @return the query with only the original select
   */
  public static String keepOnlyOriginalIfMapped(String oDataQuery) {
    
      if (oDataQuery.contains(ORIGINAL_SELECT_PARAMETER_NAME)) {
        final String tmp = "tmp$query";
        // Swapping goes through a temporary name because a direct replace of "$select" would also
        // hit the "$select" inside "o$select". The mapped value ends up under "o$select", which
        // the regex then strips along with its leading "&". Example:
        // "?$select=Author/Id&o$select=Author" becomes "?$select=Author".
        oDataQuery = oDataQuery.replace(ORIGINAL_SELECT_PARAMETER_NAME, tmp).replace(SELECT_PARAMETER_NAME, ORIGINAL_SELECT_PARAMETER_NAME)
            .replace(tmp, SELECT_PARAMETER_NAME).replaceAll(ORIGINAL_SELECT_PARAMETER_NAME_REGEX, "")
            .replace("?&", "?");
      }
      return oDataQuery;
  }

  /**
   * Replace the field names with the corresponding Sharepoint internal names in the select.
   */

  public void translateFields(List<Field> fields) {
    // for each field, we will add it to the URL as query string parameter.

    // select=a,b,c...

    // By calling {@uriBuilder.queryParam} it will be added to the URL.

    if (!fields.isEmpty()) {
      List<String> originalNames = new ArrayList<>();
      List<String> mappedNames = new ArrayList<>();
      // A Set is used so a lookup column referenced by several selected fields is expanded once.
      Set<String> expandFields = new HashSet<>();
      for (Field field : fields) {
    	
    	String fieldName = field.getName();
    	originalNames.add(fieldName);
    	  
        // A field that fails to map is logged and left out of $select, while its original name
        // still goes into o$select.
        try {
			// listId must already be set by translateTypes, otherwise the lookup runs with a null
			// list.
			fieldName = metadataManager.mapToInternalName(listId, field.getName(), false);
			//if lookup list - must be mapped to Id field with authorInformation/Id
			if (fieldName.contains(".")) {
				// A dotted internal name such as "Author.Title" expands "Author" and selects
				// "Author/Title", the OData path form.
				expandFields.add(ConnectorUtils.substringBefore(fieldName, "."));
				fieldName = fieldName.replace(".", "/");
			} else if (metadataManager.hasLookupList(listId, fieldName)) {
				// A lookup column without a sub-field is selected as its Id, and the column itself is
				// expanded.
				expandFields.add(fieldName);
				fieldName = fieldName + "/Id";
			}
			mappedNames.add(fieldName);
			
        } catch (SharepointException e) {
			log.error(e.getMessage(), e);
		}
      }
      
      final String select = ConnectorUtils.join(mappedNames, ",");
      final String original = ConnectorUtils.join(originalNames, ",");
      // Both the mapped and the original select are written here. keepOnlyOriginalIfMapped later
      // reduces them to one.
      uriBuilder.queryParam(SELECT_PARAMETER_NAME, select)
                .queryParam(ORIGINAL_SELECT_PARAMETER_NAME, original);
      
      if (!expandFields.isEmpty()) {
    	String expand = ConnectorUtils.join(expandFields, ",");
    	uriBuilder.queryParam(EXPAND_PARAMETER_NAME, expand);
      }
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see org.mule.runtime.extension.api.dsql.QueryTranslator#translateTypes(org.mule.runtime.extension.api.dsql.EntityType)
   */
  @Override
  public void translateTypes(EntityType entityType) {
    // entityType.getName() will be the value after the first "from" clause.

    // SELECT field1, field2 FROM entityTypeName

    listId = entityType.getName();
  }

  public void translateOrderByFields(List<Field> fields, Direction direction) {
    // create an order by query string parameter which value completes with the field
    // name and the order direction.
    if (!fields.isEmpty()) {
      List<String> fieldNames = new ArrayList<>();
      for (Field field : fields) {
    	  
    	String fieldName = field.getName();
    	  
    	try {
			// If mapping fails, the field's own name is used unchanged, so ordering still happens.
			fieldName = metadataManager.mapToInternalName(listId, field.getName(), true);
		} catch (SharepointException e) {
			log.error(e.getMessage(), e);
		}
    	  
        // Every field in the list gets the same direction.
        String orderedFieldName =
            direction.equals(Direction.ASC) ? fieldName
                + " asc" : fieldName + " desc";
        fieldNames.add(orderedFieldName);
      }
      String orederBy = ConnectorUtils.join(fieldNames, ",");
      uriBuilder.queryParam("$orderby", orederBy);
    }
  }


  public void translateAnd() {
    // it should append the ANDs to the $filter query string parameter.
    filterStringBuilder.append(" and ");
  }

  public void translateOR() {
    // it should append the ORs to the $filter query string parameter.
    filterStringBuilder.append(" or ");
  }

  public void translateComparison(String operator, Field field, Value<?> value) {
    // it should create a comparison condition in the $filter query string parameter.
    OperatorTranslator operatorVisitor = operatorTranslator();
    String fieldName = field.getName();
    try {
		// If mapping fails, the field name is used as given.
		fieldName = metadataManager.mapToInternalName(listId, field.getName(), true);
	} catch (SharepointException e) {
		log.error(e.getMessage(), e);
	}
    // Dotted paths become slash paths, as OData navigation expects.
    fieldName = fieldName.replace(".","/");
    
    String valueString = returnFilterValue(value);
    
    // The like operator is emitted as a function call, "substringof('value',Field)", so the value
    // is forced into single quotes.
    if (operatorVisitor.likeOperator().equalsIgnoreCase(operator)) {
      if (!valueString.startsWith("'")) {
        valueString = "'" + valueString;
      }
      if (!valueString.endsWith("'")) {
        valueString = valueString + "'";
      }
      filterStringBuilder.append(operator).append("(").append(valueString).append(",").append(fieldName).append(")");
    } else {
      // Operator strings from SharepointOperatorTranslator carry their own surrounding spaces,
      // e.g. "Title eq 'x'".
      filterStringBuilder.append(fieldName).append(operator).append(valueString);
    }
  }

  public void translateBeginExpression() {
    // do nothing
  }

  public void translateInitPrecedence() {
    // it should append a ( to the $filter query string parameter.
    filterStringBuilder.append("(");
  }

  public void translateEndPrecedence() {
    // it should append a ) to the $filter query string parameter.
    filterStringBuilder.append(")");
  }

  public void translateLimit(int limit) {
    uriBuilder.queryParam("$top", limit);
  }


  public void translateOffset(int offset) {
    // it should create an $skip query string parameter which value is offset.
    uriBuilder.queryParam("$skip", offset);
  }

  public String getTranslation() {
    // The filter is only added as a parameter when at least one condition was appended. Calling
    // getTranslation twice would add $filter, and the builder's other parameters, again.
    if (filterStringBuilder.length() > 0) {
      uriBuilder.queryParam("$filter", filterStringBuilder.toString());
    }

    if (listId == null) {
      // replace the listId with an empty string when no value
      // it's decoding to keep the braces of the filter expression.
      return UriComponent.decode(uriBuilder.build(UriTemplate.EMPTY).toString(), UriComponent.Type.QUERY_PARAM);
    }

    // The template's "{listId}" path segment is filled with the list name from the FROM clause.
    return UriComponent.decode(uriBuilder.build(uriTemplate.createURI(listId)).toString(), UriComponent.Type.QUERY_PARAM);
  }

  public OperatorTranslator operatorTranslator() {
    return OPERATOR_TRANSLATOR;
  }

  /**
   * Maps the DSQL comparison operators to OData filter keywords.
   */
  private static class SharepointOperatorTranslator implements OperatorTranslator {

    @Override
    public String lessOperator() {
      return " lt ";
    }
		
    @Override
    public String greaterOperator() {
      return " gt ";
    }
		
    @Override
    public String lessOrEqualsOperator() {
      return " le ";
    }
		
    @Override
    public String equalsOperator() {
      return " eq ";
    }
		
    @Override
    public String notEqualsOperator() {
      return " ne ";
    }
	
    @Override
    public String greaterOrEqualsOperator() {
      return " ge ";
    }
	
    @Override
    public String likeOperator() {
      return "substringof";
    }
  }


  private String returnFilterValue(Value<?> value) {
    // date values are sent as datetime literals, any other value is returned as it is.
    String result = value.toString();
    try {
    	//FIXME from Jackson library - needs a better way to check for a date String
    	ISO8601Utils.parse(result, new ParsePosition(0));
		return "datetime'" + result + "'";
    } catch (Exception e) {
    	log.error(e.getMessage(), e);
    }
    return result;
  }


  /**
   * Rebuilds a plain DSQL text form of the query. translateTypes prepends "dsql:" and appends the
   * FROM clause, so the FROM clause always comes last.
   */
  public static class DummyQueryTranslator implements QueryTranslator {

    private final StringBuilder translation = new StringBuilder("");

    @Override
    public String getTranslation() {
      // return what's inside the translation variable
      return translation.toString();
    }

    @Override
    public void translateAnd() {
      // fill the Sting with what its recieves from the API.
      translation.append(" AND ");
    }

    @Override
    public void translateBeginExpression() {
      // fill the Sting with what its recieves from the API.
      translation.append(" WHERE ");
    }

    @Override
    public void translateComparison(String operator, Field field, Value<?> value) {
      // fill the Sting with what its recieves from the API.
      translation.append(field.getName() + operator + value.toString());
    }

    @Override
    public void translateEndPrecedence() {

    }

    @Override
    public void translateFields(List<Field> fields) {
      // take all elements from the list and append it wisely
      StringBuilder builder = new StringBuilder("");
      for (Field f : fields) {
        // A comma is added only once the builder already holds a name, so there is no leading
        // separator.
        if (builder.toString().length() > 0) {
          builder.append(",");
        }
        builder.append(f.getName());
      }
      // fill the Sting with what its recieves from the API.
      translation.append(" SELECT ");
      translation.append(builder.toString());
    }

    @Override
    public void translateInitPrecedence() {
      // nothing to do here

    }

    @Override
    public void translateLimit(int limit) {
      // fill the Sting with what its recieves from the API.
      translation.append(" LIMIT ").append(limit);

    }

    @Override
    public void translateOR() {
      // fill the Sting with what its recieves from the API.
      translation.append(" OR ");

    }

    @Override
    public void translateOffset(int offset) {
      translation.append(" OFFSET ").append(offset);

    }

    @Override
    public void translateOrderByFields(List<Field> fields, Direction direction) {
      if (!fields.isEmpty()) {
        // take all elements from the list and append it wisely
        StringBuilder orderByFields = new StringBuilder("");
        for (Field f : fields) {
          if (orderByFields.toString().length() > 0) {
            orderByFields.append(",");
          }
          orderByFields.append(f.getName());
        }
        // fill the Sting with what its recieves from the API.
        translation.append(" ORDER BY ").append(orderByFields).append(" ").append(direction.toString());
      }
    }

    @Override
    public void translateTypes(EntityType type) {
      // fill the Sting with what its recieves from the API.
      translation.insert(0, "dsql:").append(" FROM ")
          .append('\'').append(type.getName()).append('\'');
    }
  }
}
