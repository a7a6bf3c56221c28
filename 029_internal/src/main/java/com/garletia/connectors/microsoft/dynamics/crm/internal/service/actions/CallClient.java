/*
 * Maps each organization-service operation to one enum constant. Its call method casts the generic
 * input to the request type it expects and invokes the matching SOAP client method. Callers go
 * through invoke, which runs call and turns each operation-specific fault into a
 * DynamicsCRMException of type TRANSFORMATION, appending the inner fault message when there is
 * one. A WebServiceException whose cause is a SOAP fault with sub-code deserializationFailed is
 * turned into the same error. Any other one is rethrown. T and O are unchecked, so a wrong input
 * type fails with ClassCastException inside call.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.actions;

import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AssociateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.DisassociateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationServiceFault;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.Retrieve;

import javax.xml.ws.WebServiceException;

import org.apache.cxf.binding.soap.SoapFault;

/**
 * Each constant overrides call and declares only its own fault type, which is one of those the
 * abstract method allows.
 */
public enum CallClient {
    CREATE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage {
            // The create response is unwrapped with getValue before the unchecked cast to the
            // caller's type.
            return (T) soapClient.create((Entity) data).getValue();
        }
    },
    UPDATE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage {
            // The service returns nothing for an update, so this constant yields null.
            soapClient.update((Entity) data);
            return null;
        }
    },
    RETRIEVE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage {
            // The Retrieve object only carries arguments: entity name, id and column set are
            // passed separately. Unlike CREATE, the response is returned without unwrapping.
            Retrieve retrieveReq = (Retrieve) data;
            return (T) soapClient.retrieve(retrieveReq.getEntityName(), retrieveReq.getId(), retrieveReq.getColumnSet());
        }
    },
    DELETE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage {
            // Only the Entity's logical name and id are used. Any attributes it holds are ignored.
            Entity entity = (Entity) data;
            soapClient.delete(entity.getLogicalName(), entity.getId());
            return null;
        }
    },
    EXECUTE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
            OrganizationRequest organizationRequest = (OrganizationRequest) data;
            // The request object is sent as it is, and the raw response is returned for the caller
            // to cast.
            return (T) soapClient.execute(organizationRequest);
        }
    },
    ASSOCIATE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage {
            AssociateRequest request = (AssociateRequest) data;
            // The target's logical name and id pick the primary record. The relationship and
            // related entities are passed straight through.
            soapClient.associate(request.getTarget().getLogicalName(), request.getTarget().getId(), request.getRelationship(),
                    request.getRelatedEntities());
            return null;
        }
    },
    DISASSOCIATE {

        @Override
        public <T, O> T call(IOrganizationService soapClient, O data)
                throws IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage {
            DisassociateRequest request = (DisassociateRequest) data;
            // Mirrors ASSOCIATE, but uses the disassociate call and takes the target from a
            // DisassociateRequest.
            soapClient.disassociate(request.getTarget().getLogicalName(), request.getTarget().getId(), request.getRelationship(),
                    request.getRelatedEntities());
            return null;
        }
    };

    /**
     * Lists every constant's fault type so invoke can catch each checked exception from one
     * polymorphic call.
     */
    public abstract <T, O> T call(IOrganizationService soapClient, O data)
            throws IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage,
            IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage;

    /**
     * Returns whatever call yields, which is null for UPDATE, DELETE, ASSOCIATE and DISASSOCIATE.
     * Runtime exceptions other than WebServiceException pass through untouched.
     */
    public <T, O> T invoke(IOrganizationService soapClient, O data) {

        try {
            return call(soapClient, data);
        } catch (IOrganizationServiceCreateOrganizationServiceFaultFaultFaultMessage e) {
            // The message is the fault message plus the inner detail. For example, "Request
            // failed" with inner message "Missing field" gives "Request failed Cause: Missing
            // field". The original exception is kept as the cause.
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceUpdateOrganizationServiceFaultFaultFaultMessage e) {
            // The same translation applies to each remaining fault type, always to TRANSFORMATION
            // whatever the operation.
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage e) {
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceDeleteOrganizationServiceFaultFaultFaultMessage e) {
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceAssociateOrganizationServiceFaultFaultFaultMessage e) {
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (IOrganizationServiceDisassociateOrganizationServiceFaultFaultFaultMessage e) {
            throw new DynamicsCRMException(e.getMessage() + getDetailedMessage(e.getFaultInfo()),
                                           DynamicsCRMErrorType.TRANSFORMATION, e);
        } catch (WebServiceException exception) {
          //Deserialization failures of the result are mapped to a transformation error:
            if (exception.getCause() != null && exception.getCause() instanceof SoapFault
                    && ((SoapFault) exception.getCause()).getSubCode() != null && ((SoapFault) exception.getCause()).getSubCode().getLocalPart().equalsIgnoreCase("deserializationFailed")) {
                // Only a sub-code whose local part equals deserializationFailed, ignoring case,
                // takes this branch. The SOAP fault's message replaces the wrapper's.
                throw new DynamicsCRMException(exception.getCause().getMessage(),
                                               DynamicsCRMErrorType.TRANSFORMATION, exception);
            }
            // Any other web service failure, including a SOAP fault with a different or missing
            // sub-code, propagates unchanged.
            throw exception;
        }
    }

    private String getDetailedMessage(OrganizationServiceFault faultInfo) {
        // Returns empty text when the fault, its inner fault or that message is null, so the
        // caller's concatenation never prints null. Otherwise it returns " Cause: " plus the inner
        // message, and the leading space separates it from the outer message.
        return faultInfo == null || faultInfo.getInnerFault() == null || faultInfo.getInnerFault().getMessage() == null ? ""
                : " Cause: " + faultInfo.getInnerFault().getMessage();
    }
}
