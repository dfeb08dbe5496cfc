// Stand-in for Tink's key parameters.
package keyparams;

public record KeyParameters(int keySize, Variant variant) {
}
