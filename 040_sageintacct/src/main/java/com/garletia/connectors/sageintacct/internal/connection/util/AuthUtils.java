/*
 * Builds the parameter maps for two kinds of authenticated request: a login map carrying user,
 * company, password and location, and a session map carrying an existing session id. Both start
 * from the same base of sender credentials, a control id and a guid.
 */
package com.garletia.connectors.sageintacct.internal.connection.util;

import com.garletia.connectors.sageintacct.internal.connection.provider.ConnectionParameters;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;
import java.util.UUID;

public class AuthUtils {

  public static final String SENDER_ID = "senderid";
  public static final String PASSWORD = "password";
  public static final String SENDER_PASSWORD = "senderPassword";
  public static final String CONTROL_ID = "controlid";
  public static final String LOCATION_ID = "locationid";

  public static final String SESSION_ID = "sessionid";
  public static final String GUID = "guid";

  public static final String USER_ID = "userid";
  public static final String COMPANY_ID = "companyid";

  /**
   * Throws so the class cannot be instantiated, even through reflection.
   */
  private AuthUtils() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * Each call takes a fresh control id from the current time in milliseconds and a fresh random
   * UUID, so each map gets its own guid.
   */
  private static Map<String, Object> initAuthMap(ConnectionParameters connectionParameters) {
    return CommonUtils.getMap(SENDER_ID, connectionParameters.getSenderId(),
                              SENDER_PASSWORD, connectionParameters.getSenderPassword(),
                              CONTROL_ID, System.currentTimeMillis(),
                              GUID, UUID.randomUUID().toString());
  }

  public static Map<String, Object> initSessionAuthMap(ConnectionParameters connectionParameters, String sessionId) {
    final Map<String, Object> inputParams = initAuthMap(connectionParameters);
    // The put calls need the map from CommonUtils.getMap to be mutable.
    inputParams.put(SESSION_ID, sessionId);
    return inputParams;
  }

  public static Map<String, Object> initLoginAuthMap(ConnectionParameters connectionParameters) {
    final Map<String, Object> inputParams = initAuthMap(connectionParameters);
    inputParams.put(USER_ID, connectionParameters.getUserId());
    inputParams.put(COMPANY_ID, connectionParameters.getCompanyId());
    inputParams.put(PASSWORD, connectionParameters.getUserPassword());
    // Location is optional and may be null here.
    inputParams.put(LOCATION_ID, connectionParameters.getLocationId());
    return inputParams;
  }

}
