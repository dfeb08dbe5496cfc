// Stand-in for a callback library's consumer: takes one value.
package function;

public interface ValueConsumer {
    void accept(Object value);
}
