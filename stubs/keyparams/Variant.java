// Stand-in for Tink's key parameter variants.
package keyparams;

public enum Variant {
  DEFAULT
}
