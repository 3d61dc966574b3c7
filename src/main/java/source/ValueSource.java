/*
 * A string value that can be read, cleared or observed as a stream.
 */
package source;

import reactive.ValueStream;

public interface ValueSource {

    String getValue();

    void clear();

    ValueStream<String> observeValue();
}
