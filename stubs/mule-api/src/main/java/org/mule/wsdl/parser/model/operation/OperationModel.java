// Stand-in for the Mule WSDL parser: OperationModel.
package org.mule.wsdl.parser.model.operation;

/** An operation of a WSDL: its name, SOAP action and its input and output types. */
public class OperationModel {
  private final String name;
  private final String soapAction;
  private final Type inputType;
  private final Type outputType;

  public OperationModel(String name, String soapAction, Type inputType, Type outputType) {
    this.name = name;
    this.soapAction = soapAction;
    this.inputType = inputType;
    this.outputType = outputType;
  }

  public String getName() {
    return name;
  }

  public String getSoapAction() {
    return soapAction;
  }

  public Type getInputType() {
    return inputType;
  }

  public Type getOutputType() {
    return outputType;
  }
}
