// Stand-in for a work manager's start token: passed along only.
package common;

public final class StartToken {
}
