// Stand-in for Tink's key parameters: key size and variant.
package keyparams;

public record KeyParameters(int keySize, Variant variant) {
}
