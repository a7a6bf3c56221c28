package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import static org.mule.runtime.core.api.util.StringUtils.isBlank;

import java.lang.reflect.InvocationTargetException;

import javax.xml.bind.JAXBException;

import org.apache.cxf.binding.soap.SoapHeader;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.jaxb.JAXBDataBinding;
import org.apache.cxf.phase.Phase;

/**
 * This class is used to intercept outgoing message calls and add CallContext headers to SoapMessage for all
 * services.
 */
public class CallContextHeaderInterceptor extends AbstractSoapInterceptor {

  /**
   * This is static, so one listener is shared by every interceptor instance, across all services
   * and connections. A later setListener call replaces it globally.
   */
  private static CallContextHeaderHandleListener handleListener;
  private CallContext callContext;

  public CallContextHeaderInterceptor(CallContext callContext) {
    // Runs in the POST_LOGICAL phase, so the header is added before the message is marshalled.
    super(Phase.POST_LOGICAL);
    this.callContext = callContext;
  }

  /**
   * The method does the heavy lifting of building and handling the CallContext headers.
   *
   * @param message message handled from the interceptor.
   * @throws Fault if anything goes wrong during the handling.
   */
  @Override
  public void handleMessage(SoapMessage message) throws Fault {
    try {
      CallContext callContext = this.resolveCallContext();

      // The listener is called even when the resolved context is null.
      notifyListener(callContext);

      // No header is added when every field is blank.
      if (callContext != null) {
        message.getHeaders().add(new SoapHeader(CallContext.QNAME, callContext,
                                                new JAXBDataBinding(CallContext.class)));
      }

    } catch (JAXBException | IllegalAccessException | InvocationTargetException e) {
      throw CallContextBuildFault.BuiltFaultFromError(e);
    }
  }

  /**
   * Assign a handler that will be called on each invocation of SOAP request.
   * 
   * @param handleListener new handler.
   */
  public static void setListener(CallContextHeaderHandleListener handleListener) {
    CallContextHeaderInterceptor.handleListener = handleListener;
  }

  /**
   * Notify event listener when header has been handled and pass the corresponding
   * CallContext.
   *
   * @param callContext handled CallContext header.
   */
  private void notifyListener(CallContext callContext) {
    if (handleListener != null) {
      handleListener.onHandle(callContext);
    }
  }

  private CallContext resolveCallContext() throws IllegalAccessException, InvocationTargetException {
    // The event context is always null here, so the merge reduces to a copy of the configured
    // context.
    CallContext callContextFromEvent = null;
    return mergeCallContext(callContextFromEvent);
  }

  private CallContext mergeCallContext(CallContext callContextFromEvent) {
    // Always returns a fresh copy; the configured context is never mutated.
    CallContext result = new CallContext();

    if (this.callContext != null) {
      result.setCompany(this.callContext.getCompany());
      result.setLanguage(this.callContext.getLanguage());
      result.setLogonAsUser(this.callContext.getLogonAsUser());
      result.setMessageId(this.callContext.getMessageId());
      result.setPartitionKey(this.callContext.getPartitionKey());
    }

    if (callContextFromEvent != null) {

      // An event value overrides the configured one only when it is non-null and non-empty.
      // Blank-but-nonempty values still override.
      if (callContextFromEvent.getCompany() != null && !callContextFromEvent.getCompany().isEmpty()) {
        result.setCompany(callContextFromEvent.getCompany());
      }

      if (callContextFromEvent.getLanguage() != null && !callContextFromEvent.getLanguage().isEmpty()) {
        result.setLanguage(callContextFromEvent.getLanguage());
      }

      if (callContextFromEvent.getLogonAsUser() != null && !callContextFromEvent.getLogonAsUser().isEmpty()) {
        result.setLogonAsUser(callContextFromEvent.getLogonAsUser());
      }

      if (callContextFromEvent.getMessageId() != null && !callContextFromEvent.getMessageId().isEmpty()) {
        result.setMessageId(callContextFromEvent.getMessageId());
      }

      if (callContextFromEvent.getPartitionKey() != null && !callContextFromEvent.getPartitionKey().isEmpty()) {
        result.setPartitionKey(callContextFromEvent.getPartitionKey());
      }
    }

    // The header is dropped if all five fields are blank; one non-blank field is enough to keep
    // it.
    return nonEmptyCallContext(result) ? result : null;
  }

  private boolean nonEmptyCallContext(CallContext callContext) {
    return !isBlank(callContext.getCompany())
        || !isBlank(callContext.getLanguage())
        || !isBlank(callContext.getLogonAsUser())
        || !isBlank(callContext.getMessageId())
        || !isBlank(callContext.getPartitionKey());
  }
}
