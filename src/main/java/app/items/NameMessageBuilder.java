/*
 * Accumulates a name value and extensions, then produces a NameMessage. mergeFrom copies name only
 * when the source has it set and appends the source's unknown fields. The stream form parses a
 * whole message first and merges the result. build adds an initialization check on top of
 * buildPartial.
 */
package app.items;

import protobuf.CodedInputStream;
import protobuf.ExtendableBuilder;
import protobuf.ExtensionRegistryLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.UninitializedMessageException;

public final class NameMessageBuilder extends ExtendableBuilder<NameMessage, NameMessageBuilder>
        implements NameMessageOrBuilder{
    public int bitField;
    public int name;

    public NameMessageBuilder() {

    }

    @Override
    public NameMessageBuilder clone() {
        NameMessageBuilder builder = new NameMessageBuilder();
        // Copies by building the current state and merging it into a fresh builder.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public NameMessageBuilder mergeFrom(NameMessage other) {
        // The shared default instance has nothing set, so merging it is skipped.
        if (other == NameMessage.getDefaultInstance()) return this;
        if (other.hasName()) {
            setName(other.getName());
        }
        mergeExtensionFields(other);
        // Unknown fields accumulate by concatenation, so merging the same message twice keeps both
        // copies.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
        return this;
    }

    @Override
    public boolean isInitialized() {
        return extensions.isInitialized();
    }

    @Override
    public NameMessageBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        NameMessage parsedMessage = null;
        try {
            parsedMessage = (NameMessage) NameMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Taken from the exception so the finally block below has a message to merge; it stays
            // null if the exception carried none.
            parsedMessage = (NameMessage) e.unfinishedMessage;
            throw e;
        } finally {
            // Whatever was read is merged, also when parsing stopped part-way.
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public NameMessageBuilder setName(int value) {
        bitField |= 0x00000001;
        name = value;
        return this;
    }

    @Override
    public NameMessage build() {
        NameMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedMessageException(result);
        }
        return result;
    }

    public NameMessage buildPartial() {
        NameMessage result = new NameMessage(this);
        // Only bit 0 is carried over; name is copied regardless, and hasName on the result reports
        // whether it was set.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        result.name = name;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public NameMessage getDefaultInstanceForType() {
        return NameMessage.getDefaultInstance();
    }
}
