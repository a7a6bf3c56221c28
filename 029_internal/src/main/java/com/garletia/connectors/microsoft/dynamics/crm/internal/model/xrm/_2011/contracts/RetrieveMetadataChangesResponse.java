/*
 * Holds the reply to a metadata-changes retrieval as an OrganizationResponse with three elements,
 * in the order DeletedMetadata, EntityMetadata, ServerVersionStamp. JAXB binds each one directly
 * to its field. Each is nillable, so any of them can come back null independently of the others.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query.DeletedMetadataCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMetadataChangesResponse", propOrder = {
    "deletedMetadata",
    "entityMetadata",
    "serverVersionStamp"
})
public class RetrieveMetadataChangesResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Typed from the metadata query package, unlike entityMetadata, whose collection type is
    // declared in this same package.
    @XmlElement(name = "DeletedMetadata", nillable = true)
    protected DeletedMetadataCollection deletedMetadata;
    @XmlElement(name = "EntityMetadata", nillable = true)
    protected EntityMetadataCollection entityMetadata;
    // Kept as an opaque string; this class neither parses nor compares it.
    @XmlElement(name = "ServerVersionStamp", nillable = true)
    protected String serverVersionStamp;


    public DeletedMetadataCollection getDeletedMetadata() {
        return deletedMetadata;
    }


    public void setDeletedMetadata(DeletedMetadataCollection value) {
        this.deletedMetadata = value;
    }


    public EntityMetadataCollection getEntityMetadata() {
        return entityMetadata;
    }


    public void setEntityMetadata(EntityMetadataCollection value) {
        this.entityMetadata = value;
    }


    public String getServerVersionStamp() {
        return serverVersionStamp;
    }


    public void setServerVersionStamp(String value) {
        this.serverVersionStamp = value;
    }

}
