/*
 * Defines two protocol buffer lite messages, UplogResponse and UplogRequest, and each has a single
 * required message field 1 named base that wraps a CommonProtos.CommonResponse or CommonRequest.
 * Messages come only from their nested Builder or the static default instance. The parse methods
 * create a builder, feed the bytes into mergeFrom(CodedInputStream, ExtensionRegistryLite), then
 * call buildParsed, which rejects a missing or incomplete base. Presence is tracked by bit 0x1,
 * which buildPartial copies from the builder to the message. writeTo emits field 1 only when that
 * bit is set, and isInitialized and getSerializedSize cache their result in the message after the
 * first call.
 */
package com.iflytek.flow.biz.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

/**
 * Holder with no state of its own; both message types are nested static classes.
 */
public final class UpLogParamProtos {

    /**
     * Response message whose only field is base; once built it is not changed, and a Builder is
     * the only way to fill base.
     */
    public static final class UplogResponse extends GeneratedMessageLite
            {

        private static final long serialVersionUID = 0L;
        /**
         * Presence bits; 0x1 means base was set, merged or parsed. It is zero on the default
         * instance, so hasBase is false there even though base_ is not null.
         */
        private int bitField0_;
        /**
         * Matches the field number passed to writeMessage and computeMessageSize, and the tag 10
         * case in the builder's parser.
         */
        public static final int BASE_FIELD_NUMBER = 1;
        private CommonProtos.CommonResponse base_;
        public boolean hasBase() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * If base was never set or merged, this returns the CommonResponse default instance rather
         * than null.
         */
        public CommonProtos.CommonResponse getBase() {
            return base_;
        }

        /**
         * Runs only for the default instance in the static block; messages from a builder get
         * base_ from the builder's own field instead.
         */
        private void initFields() {
            base_ = CommonProtos.CommonResponse.getDefaultInstance();
        }
        /**
         * Cache for isInitialized: -1 not computed yet, 0 false, 1 true. It is never reset, which
         * relies on the message not changing after build.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * True only when base is present and base's own isInitialized is true. For example,
         * parsing an empty byte array never sees tag 10, so hasBase is false and the result is
         * false.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasBase()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getBase().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * getSerializedSize runs first so the size cache is filled before output. An absent base
         * produces zero bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, base_);
            }
        }

        /**
         * -1 means not computed; an absent base caches 0, which stays distinct from -1.
         */
        private int memoizedSerializedSize = -1;
        /**
         * computeMessageSize counts the one-byte tag, the length varint and base's own bytes. A
         * 5-byte base gives 1 + 1 + 5 = 7, and a 200-byte base needs a two-byte length, giving 1 +
         * 2 + 200 = 203.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, base_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Shared empty response built without a builder; hasBase is false on it, so it fails
         * isInitialized.
         */
        private static final UplogResponse defaultInstance;
        static {
            defaultInstance = new UplogResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Only delegates to the superclass's replacement object for Java serialization.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
        /**
         * Each parseFrom creates a fresh builder, merges the input and calls buildParsed. A
         * missing or incomplete base therefore throws InvalidProtocolBufferException instead of
         * returning a partial message.
         */
        public static UplogResponse parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * The registry is passed through to mergeFrom, where the nested readMessage and
         * parseUnknownField receive it.
         */
        public static UplogResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static UplogResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static UplogResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static UplogResponse parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static UplogResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed message. It returns null instead of throwing when
         * mergeDelimitedFrom reports that no further message exists, so a caller looping over a
         * stream must stop on null.
         */
        public static UplogResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static UplogResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Treats everything up to the stream's end as one message, unlike parseDelimitedFrom.
         */
        public static UplogResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static UplogResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Called only by buildPartial, which then assigns base_ and bitField0_ directly.
         */
        private UplogResponse(Builder builder) {
            super(builder);
        }
        /**
         * Used only for the default instance; base_ stays null until initFields runs in the static
         * block.
         */
        private UplogResponse(boolean noInit) {}

        public static UplogResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Instance form of getDefaultInstance; both return the same shared object.
         */
        public UplogResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts a builder by merging the prototype in; passing the default instance merges
         * nothing.
         */
        public static Builder newBuilder(UplogResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps its own presence bit and base, which buildPartial stamps into each new message, so
         * one builder can produce several messages.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<UplogResponse, Builder> {
            /**
             * Returns copy(), the same independent builder that clone() gives.
             */
            public GeneratedMessageLite.Builder a() {
                return copy();
            }

            /**
             * Forwards to the stream mergeFrom further down.
             */
            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Also returns copy().
             */
            public AbstractMessageLite.Builder b() {
                return copy();
            }

            /**
             * Also forwards to the stream mergeFrom.
             */
            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * The new builder gets its own presence bit, so later sets on either builder do not
             * affect the other, but both hold the same base object at first.
             */
            @Override
            public Builder clone() {
                return copy();
            }

            public UplogResponse getDefaultInstanceForType() {
                return UplogResponse.getDefaultInstance();
            }

            /**
             * Builds a throwaway partial message on each call so it can reuse the message's check.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws the library's unchecked uninitialized-message exception when base is absent
             * or incomplete; buildPartial returns the message without this check.
             */
            public UplogResponse build() {
                UplogResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }
            /**
             * Presence bit 0x1 for base; setBase, mergeBase and parsing set it, and no method in
             * this builder clears it.
             */
            private int bitField;

            /**
             * Starts as the CommonResponse default instance, so getBase returns an empty response
             * before anything is set.
             */
            private CommonProtos.CommonResponse base = CommonProtos.CommonResponse.getDefaultInstance();

            public boolean hasBase() {
                return ((bitField & 0x00000001) == 0x00000001);
            }

            public CommonProtos.CommonResponse getBase() {
                return base;
            }

            /**
             * Replaces base outright, unlike mergeBase, and throws NullPointerException on null
             * before the bit is touched.
             */
            public Builder setBase(CommonProtos.CommonResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                base = value;
                bitField |= 0x00000001;
                return this;
            }

            /**
             * Merges field by field only when base is already set and is not the shared default
             * instance; otherwise value replaces it. For example, on a fresh builder the bit is 0,
             * so base becomes value itself, and a second call merges the new value's fields over
             * it.
             */
            public Builder mergeBase(CommonProtos.CommonResponse value) {
                if (((bitField & 0x00000001) == 0x00000001) &&

                        base != CommonProtos.CommonResponse.getDefaultInstance()) {
                    base =

                            CommonProtos.CommonResponse.newBuilder(base).mergeFrom(value).buildPartial();
                } else {
                    base = value;
                }
                bitField |= 0x00000001;
                return this;
            }

            /**
             * Snapshot through buildPartial, so copying works even while base is missing.
             */
            public Builder copy() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Same check as build, but rethrown as the checked InvalidProtocolBufferException that
             * the parseFrom signatures declare.
             */
            private UplogResponse buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                UplogResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }
            /**
             * Creates a message without an initialization check and hands it the current base
             * reference.
             */
            public UplogResponse buildPartial() {
                UplogResponse result = new UplogResponse(this);
                // Bits are carried over one by one, so only known presence bits reach the message.
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.base_ = base;
                result.bitField0_ = to_bitField;
                return result;
            }

            /**
             * The identity check skips the shared default instance, and a message whose hasBase is
             * false contributes nothing either.
             */
            public Builder mergeFrom(UplogResponse other) {
                if (other == UplogResponse.getDefaultInstance()) return this;
                if (other.hasBase()) {
                    mergeBase(other.getBase());
                }
                return this;
            }

            /**
             * Reads tags until a tag of 0, which marks the end of input. Each tag is (field number
             * << 3) | wire type, so field 1 as a length-delimited message gives (1 << 3) | 2 = 10.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)

                    throws IOException {

                while (true) {

                    int tag = input.readTag();

                    switch (tag) {

                        case 0:

                            return this;

                        case 10: {

                            // The base already held is merged into the sub-builder first, so a
                            // field 1 that appears twice in the input is combined rather than
                            // overwritten, as protobuf requires for message fields.
                            CommonProtos.CommonResponse.CommonResponseBuilder subBuilder = CommonProtos.CommonResponse.newBuilder();

                            if (hasBase()) {

                                subBuilder.mergeFrom(getBase());

                            }

                            input.readMessage(subBuilder, extensionRegistry);

                            // setBase also sets the presence bit, so any tag 10 read, even one
                            // with an empty body, makes hasBase true.
                            setBase(subBuilder.buildPartial());

                            break;

                        }

                        default: {

                            // unknown fields are skipped; stop when they cannot be
                            if (!parseUnknownField(input, extensionRegistry, tag)) {

                                return this;

                            }

                            break;

                        }

                    }

                }

            }

        }
    }

    /**
     * Request counterpart of UplogResponse with the same layout: one field 1, base, of type
     * CommonProtos.CommonRequest, which is required for initialization.
     */
    public static final class UplogRequest extends GeneratedMessageLite

    {



        private static final long serialVersionUID = 0L;

        /**
         * Bit 0x1 records whether base is present; buildPartial is the only place this is written
         * on a message.
         */
        private int bitField0_;

        public static final int BASE_FIELD_NUMBER = 1;

        /**
         * Holds the CommonRequest default instance on the default message, and on other messages
         * whatever the builder held.
         */
        private CommonProtos.CommonRequest base_;

        public boolean hasBase() {

            return ((bitField0_ & 0x00000001) == 0x00000001);

        }

        public CommonProtos.CommonRequest getBase() {

            return base_;

        }

        private void initFields() {

            base_ = CommonProtos.CommonRequest.getDefaultInstance();

        }

        /**
         * Tri-state cache: -1 unknown, 0 not initialized, 1 initialized; the first call fixes the
         * answer for the life of the message.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns false on a missing base before asking the nested request, so a message from an
         * empty builder never checks base.
         */
        public final boolean isInitialized() {

            byte isInitialized = memoizedIsInitialized;

            if (isInitialized != -1) {

                return isInitialized == 1;

            }


            if (!hasBase()) {

                memoizedIsInitialized = 0;

                return false;

            }

            if (!getBase().isInitialized()) {

                memoizedIsInitialized = 0;

                return false;

            }

            memoizedIsInitialized = 1;

            return true;

        }


        /**
         * Emits field 1 as tag, length and base bytes only when base is present. An absent base
         * writes nothing, and those zero bytes parse back as a request without base.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)

                throws java.io.IOException {

            getSerializedSize();

            if (((bitField0_ & 0x00000001) == 0x00000001)) {

                output.writeMessage(1, base_);

            }


        }


        private int memoizedSerializedSize = -1;

        /**
         * With a 130-byte base the length varint takes 2 bytes, so the cached size is 1 + 2 + 130
         * = 133.
         */
        public int getSerializedSize() {

            int size = memoizedSerializedSize;

            if (size != -1) return size;


            size = 0;

            if (((bitField0_ & 0x00000001) == 0x00000001)) {

                size += com.google.protobuf.CodedOutputStream

                        .computeMessageSize(1, base_);

            }

            memoizedSerializedSize = size;

            return size;

        }


        /**
         * Shared instance returned by getDefaultInstance and compared by identity in mergeFrom.
         */
        private static final UplogRequest defaultInstance;

        static {

            defaultInstance = new UplogRequest(true);

            defaultInstance.initFields();

        }


        @Override

        protected Object writeReplace() throws ObjectStreamException {

            return super.writeReplace();

        }

        /**
         * Parses the whole ByteString; buildParsed turns a missing base into
         * InvalidProtocolBufferException.
         */
        public static UplogRequest parseFrom(

                ByteString data)

                throws com.google.protobuf.InvalidProtocolBufferException {

            return newBuilder().mergeFrom(data).buildParsed();

        }


        public static UplogRequest parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws com.google.protobuf.InvalidProtocolBufferException {

            return newBuilder().mergeFrom(data, extensionRegistry)

                    .buildParsed();

        }


        public static UplogRequest parseFrom(byte[] data)

                throws com.google.protobuf.InvalidProtocolBufferException {

            return newBuilder().mergeFrom(data).buildParsed();

        }


        public static UplogRequest parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws com.google.protobuf.InvalidProtocolBufferException {

            return newBuilder().mergeFrom(data, extensionRegistry)

                    .buildParsed();

        }


        /**
         * Reads the stream up to its end as a single request.
         */
        public static UplogRequest parseFrom(java.io.InputStream input)

                throws java.io.IOException {

            return newBuilder().mergeFrom(input).buildParsed();

        }


        public static UplogRequest parseFrom(

                java.io.InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws java.io.IOException {

            return newBuilder().mergeFrom(input, extensionRegistry)

                    .buildParsed();

        }


        /**
         * Returns null rather than an empty request when no length-prefixed message remains, so
         * null marks the end of the stream for the caller.
         */
        public static UplogRequest parseDelimitedFrom(java.io.InputStream input)

                throws java.io.IOException {

            Builder builder = newBuilder();

            if (builder.mergeDelimitedFrom(input)) {

                return builder.buildParsed();

            } else {

                return null;

            }

        }


        public static UplogRequest parseDelimitedFrom(

                java.io.InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws java.io.IOException {

            Builder builder = newBuilder();

            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {

                return builder.buildParsed();

            } else {

                return null;

            }

        }


        /**
         * Parses from the CodedInputStream's current position through the same builder path as the
         * other overloads.
         */
        public static UplogRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();

        }


        public static UplogRequest parseFrom(CodedInputStream input) throws IOException {

            return newBuilder().mergeFrom(input).buildParsed();

        }


        /**
         * Only buildPartial calls this, and it then assigns the fields directly.
         */
        private UplogRequest(Builder builder) {

            super(builder);

        }

        /**
         * Only for the default instance; initFields then fills base_.
         */
        private UplogRequest(boolean noInit) {

        }


        public static UplogRequest getDefaultInstance() {

            return defaultInstance;

        }


        public UplogRequest getDefaultInstanceForType() {

            return defaultInstance;

        }


        public static Builder newBuilder() {

            return Builder.create();

        }

        public Builder newBuilderForType() {

            return newBuilder();

        }

        /**
         * Seeds a new builder through mergeFrom, so it starts with the prototype's base when that
         * is present.
         */
        public static Builder newBuilder(UplogRequest prototype) {

            return newBuilder().mergeFrom(prototype);

        }

        /**
         * Changes made through the returned builder produce new messages and leave this one as it
         * is.
         */
        public Builder toBuilder() {

            return newBuilder(this);

        }


        /**
         * Collects a base and its presence bit, then stamps them into new requests through
         * buildPartial, build or buildParsed.
         */
        public static final class Builder extends

                com.google.protobuf.GeneratedMessageLite.Builder<UplogRequest, Builder> {


            /**
             * Same result as clone(): an independent builder made by copy().
             */
            public GeneratedMessageLite.Builder a() {

                return copy();

            }



            /**
             * Forwards to mergeFrom(CodedInputStream, ExtensionRegistryLite).
             */
            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                return mergeFrom(input, extensionRegistry);

            }



            public AbstractMessageLite.Builder b() {

                return copy();

            }



            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                return mergeFrom(input, extensionRegistry);

            }


            /**
             * Copies the current state into a separate builder; its base reference starts out
             * shared with this one.
             */
            @Override

            public Builder clone() {

                return copy();

            }

            public UplogRequest getDefaultInstanceForType() {
                return UplogRequest.getDefaultInstance();
            }

            /**
             * Allocates a partial request on every call to reuse the message-level check.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }


            private Builder() {

                maybeForceBuilderInitialization();

            }


            private void maybeForceBuilderInitialization() {

            }

            private static Builder create() {

                return new Builder();

            }


            /**
             * Presence of base in this builder; once setBase, mergeBase or parsing sets it, it
             * stays set.
             */
            private int bitField;


            /**
             * Default instance until set, so getBase returns an empty request here rather than
             * null.
             */
            private CommonProtos.CommonRequest base = CommonProtos.CommonRequest.getDefaultInstance();

            public boolean hasBase() {

                return ((bitField & 0x00000001) == 0x00000001);

            }

            public CommonProtos.CommonRequest getBase() {

                return base;

            }

            /**
             * Replaces base and marks it present; a null argument throws NullPointerException and
             * leaves the builder unchanged.
             */
            public Builder setBase(CommonProtos.CommonRequest value) {

                if (value == null) {

                    throw new NullPointerException();

                }

                base = value;

                bitField |= 0x00000001;

                return this;

            }

            /**
             * Combines value into an existing non-default base through a CommonRequest builder,
             * and otherwise adopts value as it is. The presence bit is set in both cases.
             */
            public Builder mergeBase(CommonProtos.CommonRequest value) {

                if (((bitField & 0x00000001) == 0x00000001) &&

                        base != CommonProtos.CommonRequest.getDefaultInstance()) {

                    base =

                            CommonProtos.CommonRequest.newBuilder(base).mergeFrom(value).buildPartial();

                } else {

                    base = value;

                }

                bitField |= 0x00000001;

                return this;

            }


            /**
             * Builds the current state without checks and merges it into a fresh builder.
             */
            public Builder copy() {

                return create().mergeFrom(buildPartial());

            }


            /**
             * Checked build: throws the library's uninitialized-message exception when base is
             * missing or incomplete.
             */
            public UplogRequest build() {

                UplogRequest result = buildPartial();

                if (!result.isInitialized()) {

                    throw newUninitializedMessageException(result);

                }

                return result;

            }


            /**
             * Used by the parse methods; it converts the uninitialized failure into
             * InvalidProtocolBufferException so their declared exception type holds.
             */
            private UplogRequest buildParsed()

                    throws com.google.protobuf.InvalidProtocolBufferException {

                UplogRequest result = buildPartial();

                if (!result.isInitialized()) {

                    throw newUninitializedMessageException(

                            result).asInvalidProtocolBufferException();

                }

                return result;

            }


            /**
             * Unchecked build: copies the presence bit and shares the current base reference with
             * the new request.
             */
            public UplogRequest buildPartial() {

                UplogRequest result = new UplogRequest(this);

                int from_bitField = bitField;

                int to_bitField = 0;

                if (((from_bitField & 0x00000001) == 0x00000001)) {

                    to_bitField |= 0x00000001;

                }

                result.base_ = base;

                result.bitField0_ = to_bitField;

                return result;

            }


            /**
             * The default instance is skipped by identity; any other request merges its base only
             * when its hasBase is true.
             */
            public Builder mergeFrom(UplogRequest other) {

                if (other == UplogRequest.getDefaultInstance()) return this;

                if (other.hasBase()) {

                    mergeBase(other.getBase());

                }

                return this;

            }


            /**
             * Reads tag by tag: 0 ends the input, 10 is field 1 with the length-delimited wire
             * type, and any other tag goes to parseUnknownField.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)

                    throws IOException {

                while (true) {

                    int tag = input.readTag();

                    switch (tag) {

                        case 0:

                            return this;

                        case 10: {

                            // Starts from the base already held so repeated field 1 entries
                            // combine, then stores the result through setBase.
                            CommonProtos.CommonRequest.CommonRequestBuilder subBuilder = CommonProtos.CommonRequest.newBuilder();

                            if (hasBase()) {

                                subBuilder.mergeFrom(getBase());

                            }

                            input.readMessage(subBuilder, extensionRegistry);

                            setBase(subBuilder.buildPartial());

                            break;

                        }

                        default: {

                            // unknown fields are skipped; stop when they cannot be
                            if (!parseUnknownField(input, extensionRegistry, tag)) {

                                return this;

                            }

                            break;

                        }

                    }

                }

            }

        }

    }
}
