/*
 * JAXB binding for the realm lookup response that getUserRealmInfo unmarshals. With field access,
 * the NameSpaceType element fills namespaceType and the optional MEXURL element fills metadataUrl.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RealmInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class RealmInfo {

    /**
     * Fixed namespace type names that can be compared with getNamespaceType; the private
     * constructor stops instances from being created.
     */
    public class NamespaceTypes {

        public static final String MANAGED = "Managed";
        public static final String FEDERATED = "Federated";
        public static final String LIVEID = "LiveId";
        public static final String UNKNOWN = "Unknown";

        private NamespaceTypes() {}
    }

    @XmlElement(name = "NameSpaceType")
    private String namespaceType;

    /**
     * Left null when the response has no MEXURL element.
     */
    @XmlElement(name = "MEXURL", required = false)
    private String metadataUrl;

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public void setMetadataUrl(String metadataUrl) {
        this.metadataUrl = metadataUrl;
    }

    public String getNamespaceType() {
        return namespaceType;
    }

    public void setNamespaceType(String namespaceType) {
        this.namespaceType = namespaceType;
    }

}
