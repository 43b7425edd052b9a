/*
 * Builds lite protobuf messages copy-on-write: the builder keeps an immutable prototype and a
 * working instance, and buildPartial freezes the working instance in place and returns it. Any
 * later change first calls ensureMutable, which copies the frozen message into a fresh mutable
 * one, so a message already returned is not altered by this builder. Merging from another message,
 * copying and parsing all go through the schema that Protobuf looks up for the message's runtime
 * class.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public abstract class GeneratedBuilder extends AbstractMessageLite.Builder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public GeneratedBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The prototype must already be frozen; the working instance starts as a fresh mutable
        // copy made from it.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public static void mergeInto(GeneratedMessageLite target, Object source) {
        Protobuf protobuf = Protobuf.getInstance();
        // Calling getClass here throws NullPointerException on a null value before any schema
        // lookup.
        protobuf.getClass();
        protobuf.schemaFor((Class) target.getClass())
                .mergeFrom(target, source);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite result = buildPartial();
        result.getClass();
        if (GeneratedMessageLite.isInitialized(result, true)) {
            return result;
        }
        throw new UninitializedMessageException(result);
    }

    public final GeneratedMessageLite buildPartial() {
        GeneratedMessageLite instance = this.instance;
        // A frozen instance is returned as is, so calling this twice with no change in between
        // returns the same object.
        if (!instance.isMutable()) {
            return instance;
        }
        GeneratedMessageLite message = instance;
        message.getClass();
        Protobuf protobuf = Protobuf.getInstance();
        protobuf.getClass();
        protobuf.schemaFor((Class) message.getClass())
                .makeImmutable(message);
        message.markImmutable();
        return this.instance;
    }

    public final GeneratedBuilder cloneBuilder() {
        GeneratedBuilder newBuilder;

        newBuilder = (GeneratedBuilder) this.defaultInstance.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
        // The new builder shares the frozen instance, and each builder copies it on its next
        // write, so their later changes stay separate.
        newBuilder.instance = buildPartial();
        return newBuilder;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            GeneratedMessageLite newBuilder = this.defaultInstance.newMutableInstance();
            mergeInto(newBuilder, this.instance);
            this.instance = newBuilder;
        }
    }

    public final void mergeFrom(GeneratedMessageLite other) {
        // Merging a message equal to the prototype is skipped, so no copy of a frozen instance is
        // made.
        if (this.defaultInstance.equals(other)) {
            return;
        }
        ensureMutable();
        mergeInto(this.instance, other);
    }

    public GeneratedMessageLite buildPartialMessage() {
        return buildPartial();
    }

    public final boolean isInitialized() {
        return GeneratedMessageLite.isInitialized(this.instance, false);
    }

    public final GeneratedBuilder clear() {
        this.instance = this.defaultInstance.newMutableInstance();
        return this;
    }

    @Override
    protected final GeneratedBuilder internalMergeFrom(AbstractMessageLite message) {
        mergeFrom((GeneratedMessageLite) message);
        return this;
    }

    @Override
    public final GeneratedBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ensureMutable();
        try {
            Protobuf.getInstance().schemaFor((Class) this.instance.getClass())
                    .mergeFrom(this.instance, CodedInputStreamReader.forCodedInput(input), extensionRegistry);
        } catch (RuntimeException e) {
            // Parser I/O failures that arrive wrapped in a RuntimeException are unwrapped and
            // rethrown as the IOException; any other runtime exception passes through unchanged.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
        return this;
    }
}
