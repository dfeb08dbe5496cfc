// Stand-in for Tink's PrimitiveWrapper: wraps primitives of one input class.
package common;

public class PrimitiveWrapper {
    private final Class inputClass;

    public PrimitiveWrapper(Class inputClass) {
        this.inputClass = inputClass;
    }

    public Class getInputClass() {
        return inputClass;
    }
}
