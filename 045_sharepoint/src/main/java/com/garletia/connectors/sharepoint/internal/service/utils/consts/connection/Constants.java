/*
 * Holds shared string constants for connection setup. These are error messages for Kerberos or
 * login property files or a named file that can't be found, the standard JDK system property keys
 * for Kerberos and JAAS login, the Kerberos login module class name, and one HTTP header name.
 */
package com.garletia.connectors.sharepoint.internal.service.utils.consts.connection;

public class Constants {

    public static final String KRB_PROPERTIES_FILE_NOT_FOUND = "The kerberosPropertiesFile can not be found";
    public static final String LOGIN_PROPERTIES_FILE_NOT_FOUND = "The loginPropertiesFile can not be found";

    public static final String FILE_NOT_FOUND = "Unable to find the file:";

    /**
     * Standard JDK system property keys that set the Kerberos realm, KDC host, credential source
     * and krb5 configuration file path.
     */
    public static final String KRB5_REALM = "java.security.krb5.realm";
    public static final String KRB5_KDC = "java.security.krb5.kdc";
    public static final String KRB5_USE_SUBJECT_CREDS = "javax.security.auth.useSubjectCredsOnly";
    public static final String KRB5_SECURITY_CONFIG = "java.security.krb5.conf";

    /**
     * JAAS login configuration file property, followed by the JDK's Kerberos login module class
     * name.
     */
    public static final String SECURITY_AUTH_LOGIN_CONFIG = "java.security.auth.login.config";
    public static final String KRB_LOGIN_MODULE = "com.sun.security.auth.module.Krb5LoginModule";

    public static final String FORMS_BASED_AUTH_ACCEPTED_HEADER = "X-FORMS_BASED_AUTH_ACCEPTED";

    /**
     * A private constructor keeps this constants holder from being instantiated.
     */
    private Constants() {}
}
