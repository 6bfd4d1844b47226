/*
 * Holds one optional int32 value, name, as field number 1, plus extensions and any unrecognised
 * fields. Instances come from the parsing constructor, from NameMessageBuilder via the builder
 * constructor, or as the shared default instance. Presence of name is tracked by bit 0 of
 * bitField, and writeTo, getSerializedSize and the builder's merge all consult that bit.
 * Serialized size and initialization results are cached in fields after their first computation.
 */
package app.items;

import java.io.IOException;

import protobuf.ByteString;
import protobuf.ByteStringOutput;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtendableMessage;
import protobuf.ExtensionRegistryLite;
import protobuf.ExtensionWriter;
import protobuf.InvalidProtocolBufferException;
import protobuf.Parser;

public final class NameMessage extends ExtendableMessage implements NameMessageOrBuilder {
    public static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    /**
     * -1 means not yet computed, 1 initialized and 0 not initialized; isInitialized fills it on
     * its first call.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores its result here and returns it on each
     * later call.
     */
    public int memoizedSerializedSize = -1;
    public static Parser PARSER = new MessageParser(7);
    /**
     * Bit 0 set means name was present; without it name is neither written nor counted in the
     * size.
     */
    public int bitField;
    public int name;
    public final ByteString unknownFields;

    public NameMessage(NameMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public NameMessage() {
        name = 0;
        this.unknownFields = ByteString.EMPTY;
    }

    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }
    public int getName() {
        return name;
    }

    public static NameMessageBuilder newBuilder() {
        return new NameMessageBuilder();
    }

    public static NameMessageBuilder newBuilder(NameMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        // Called first so the size is computed and cached before anything is written.
        getSerializedSize();
        @SuppressWarnings({"unused", "resource"}) ExtensionWriter extensionWriter = new ExtensionWriter(this);

        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, name);
        }
        extensionWriter.writeUntil(200, output);
        // Unknown fields are copied back byte for byte after name and the extensions.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // For example, name 5 costs 2 bytes: one tag byte for field 1 and one varint byte for
            // the value.
            size += CodedOutputStream
                    .computeInt32Size(1, name);
        }
        size += extensionsSerializedSize();
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public NameMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    public NameMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public NameMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public NameMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        name = 0;
        ByteStringOutput output =
                new ByteStringOutput();
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input holds no more fields.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags go to parseUnknownField, which records them through
                        // codedOutput; a false result ends the loop.
                        if (!parseUnknownField(input, codedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with the varint wire type: 1 shifted left by 3, combined
                    // with 0.
                    case 8: {
                        bitField |= 0x00000001;
                        name = input.readRawVarint32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels on the exception, so callers such as the builder
            // can still merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                    e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            try {
                codedOutput.flush();
            } catch (IOException e) {
            } finally {
                // Runs even when parsing fails, so unknownFields holds the bytes captured up to
                // that point.
                unknownFields = output.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

}
