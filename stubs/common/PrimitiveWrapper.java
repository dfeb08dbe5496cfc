// Stand-in for Tink's PrimitiveWrapper.
package common;

public class PrimitiveWrapper {
  Class inputClass;
  public PrimitiveWrapper(Class inputClass) { this.inputClass = inputClass; }
  public Class getInputClass() { return inputClass; }
}
