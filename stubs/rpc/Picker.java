// Stand-in for an RPC library: a load balancer's picker, passed along only.
package rpc;

public class Picker {
}
