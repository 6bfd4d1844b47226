/*
 * Type shared by NameMessage and NameMessageBuilder, restating the initialization and
 * default-instance methods both provide.
 */
package app.items;

import protobuf.ExtendableMessageOrBuilder;
import protobuf.MessageLite;

public interface NameMessageOrBuilder extends ExtendableMessageOrBuilder {
    @Override
    boolean isInitialized();
    @Override
    MessageLite getDefaultInstanceForType();
}
