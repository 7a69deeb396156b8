/*
 * Models a configuration lookup as protobuf-lite messages. GetConfigRequest carries a
 * CommonRequest base and a Param filter made of a type and a child type. GetConfigResponse carries
 * a CommonResponse base, uid and caller strings, and a repeated list of Config entries, each with
 * eight optional strings. None of the four message classes has a public setter: values enter
 * through each one's nested builder, which records set fields in a bit mask and copies them into a
 * new message in buildPartial. Parsing runs parseFrom, then the builder's tag loop, then
 * buildParsed, which rejects a request or response that has no base. Writing computes and caches
 * the size once, then emits the set fields in field-number order.
 */
package com.iflytek.flow.biz.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Internal;

/**
 * Holds no state of its own; the four message types nest inside it and refer to each other, so a
 * request's Param and each entry in a response's config list are the nested types declared here.
 */
public final class GetConfigParamProtos {
    // Shared by Config and its builder.
    public interface ConfigOrBuilder {
    }

    /**
     * An immutable group of eight optional strings, held in a response's config list. Each string
     * has its own has-bit, so a field explicitly set to "" differs from an unset one: after
     * setKey(""), hasKey() is true and field 3 is written as an empty record, while an unset key
     * writes nothing.
     */
    public static final class Config extends GeneratedMessageLite implements GetConfigParamProtos.ConfigOrBuilder {
        /**
         * These are the wire field numbers. The tags in mergeFrom are each number times 8
         * plus 2; for example, CONTENT_FIELD_NUMBER 8 becomes tag 66.
         */
        public static final int CHILDTYPE_FIELD_NUMBER = 2;
        public static final int CONTENT_FIELD_NUMBER = 8;
        public static final int DESC_FIELD_NUMBER = 7;
        public static final int KEY_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 5;
        public static final int VALUE_FIELD_NUMBER = 4;
        public static final int VERSION_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message built once in the static block; merge methods compare against it by
         * reference to skip work, and getDefaultInstance returns this same object to every caller.
         */
        private static final Config defaultInstance;
        /**
         * Has-bits, one per field, with bit value 1 << (field number - 1): type (field 1) is 1,
         * childType (field 2) is 2, and so on up to content (field 8) at 128.
         */
        private int bitField0_;
        /**
         * Each string field holds either a String or a ByteString; the getters below swap the
         * stored form in place, so which type a field holds at a given moment depends on which
         * accessor ran last.
         */
        private Object childType_;
        private Object content_;
        private Object desc_;
        private Object key_;
        private Object type_;
        private Object url_;
        private Object value_;
        private Object version_;
        /**
         * -1 means the check has not run yet, 1 initialized, 0 not; Config only ever stores 1
         * because it has no required field that could fail.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs; afterwards the cached count is reused, which
         * holds because nothing can change a field's value once the message is built.
         */
        private int memoizedSerializedSize;

        /**
         * Only the static initializer calls this, to make the default instance; every field stays
         * null until initFields runs right after.
         */
        private Config(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Config getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // initFields must follow construction: without it getType() on the default instance
            // would find null, take the ByteString branch and throw a NullPointerException on
            // toStringUtf8.
            defaultInstance = new Config(true);
            defaultInstance.initFields();
        }

        /**
         * Untyped form required by MessageLite; it returns the same shared instance as
         * getTypedDefaultInstance.
         */
        public MessageLite getDefaultInstanceForType() {
            return getTypedDefaultInstance();
        }

        public Config getTypedDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Builder path: the fields are left unset here and buildPartial assigns every one of them
         * immediately after this constructor returns.
         */
        private Config(Config.ConfigBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Bit 1 is set by setType or by reading tag 10; getType returns "" for an unset type as
         * well, so callers who must tell the two apart check this first.
         */
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * A stored String is returned directly. Parsed bytes are decoded as UTF-8 and the String
         * replaces the bytes only when they are valid UTF-8; with invalid bytes each call decodes
         * again and the raw bytes stay in the field, so writeTo sends back exactly the bytes
         * received.
         */
        public String getType() {
            Object ref = this.type_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.type_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Used by writeTo and getSerializedSize: a String is encoded to UTF-8 once and the
         * ByteString replaces it in the field, so later writes reuse the bytes and a later getType
         * decodes them again.
         */
        private ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                this.type_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.type_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasChildType() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Worked case: bytes 0x61 0x62 read from tag 18 make the first call return "ab" and store
         * that String in childType_, so the next call takes the String branch without decoding.
         */
        public String getChildType() {
            Object ref = this.childType_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.childType_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * After a write this field holds bytes, after a read through the getter it may hold a
         * String; for valid text either form produces the same UTF-8 bytes on the wire.
         */
        private ByteString getChildTypeBytes() {
            Object ref = this.childType_;
            if (ref instanceof String) {
                this.childType_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.childType_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasKey() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * The has-bit is not consulted: an unset key returns the "" that initFields or the builder
         * constructor stored.
         */
        public String getKey() {
            Object ref = this.key_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.key_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                this.key_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.key_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 8 matches field 4: 1 << (4 - 1) = 8.
         */
        public boolean hasValue() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getValue() {
            Object ref = this.value_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.value_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getValueBytes() {
            Object ref = this.value_;
            if (ref instanceof String) {
                this.value_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.value_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 16 matches field 5: 1 << 4 = 16.
         */
        public boolean hasUrl() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.url_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                this.url_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.url_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getVersion() {
            Object ref = this.version_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.version_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Like the other byte accessors, this is reached only from writeTo and getSerializedSize,
         * and only when the field's has-bit is set.
         */
        private ByteString getVersionBytes() {
            Object ref = this.version_;
            if (ref instanceof String) {
                this.version_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.version_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasDesc() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getDesc() {
            Object ref = this.desc_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.desc_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getDescBytes() {
            Object ref = this.desc_;
            if (ref instanceof String) {
                this.desc_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.desc_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 128 is the highest bit Config uses, for field 8; bits above it stay zero in
         * bitField0_.
         */
        public boolean hasContent() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getContent() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.content_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
                this.content_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.content_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Runs only for the default instance; messages made by a builder get all eight values from
         * buildPartial instead.
         */
        private void initFields() {
            this.type_ = "";
            this.childType_ = "";
            this.key_ = "";
            this.value_ = "";
            this.url_ = "";
            this.version_ = "";
            this.desc_ = "";
            this.content_ = "";
        }

        /**
         * With no required fields the first call stores 1 and every call returns true, so build
         * and buildParsed never throw for a Config.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                return isInitialized == 1;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect of filling memoizedSerializedSize; the returned count is
            // not used here.
            this.getSerializedSize();
            // Fields go out in field-number order, 1 through 8, and only when their has-bit is
            // set; an unset field produces no bytes at all.
            if ((this.bitField0_ & 1) == 1) {
                // writeBytes emits the tag, a varint length and the bytes: type "abc" becomes 0x0A
                // 0x03 followed by the three letters.
                output.writeBytes(1, this.getTypeBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getChildTypeBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getKeyBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getValueBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getUrlBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getVersionBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, this.getDescBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, this.getContentBytes());
            }

        }

        /**
         * Sums computeBytesSize over the set fields; each costs one tag byte (field numbers 1 to
         * 15 fit in one), a varint length and the payload, so key "ab" plus value "xyz" gives
         * (1+1+2) + (1+1+3) = 9 bytes. The first call fixes the cached result.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // getTypeBytes also converts a stored String to bytes here, so after the first
                    // size computation every set field already holds its ByteString form.
                    size += CodedOutputStream.computeBytesSize(1, this.getTypeBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getChildTypeBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getKeyBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getValueBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getUrlBytes());
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBytesSize(6, this.getVersionBytes());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBytesSize(7, this.getDescBytes());
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeBytesSize(8, this.getContentBytes());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        /**
         * Java serialization calls writeReplace and writes whatever it returns, so serializing a
         * Config goes through the superclass's replacement object rather than these fields.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload starts from a fresh builder, merges the whole input and finishes
         * with buildParsed; malformed bytes surface as InvalidProtocolBufferException from the
         * merge step.
         */
        public static Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        /**
         * A zero-length array holds no tags, so the first readTag returns 0 and the result has all
         * eight has-methods false and every getter returning "".
         */
        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        /**
         * Reads until the stream ends, so the stream must hold exactly one message; bytes of a
         * following message would be merged in, later fields overwriting earlier ones.
         */
        public static Config parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Config parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * This returns null, not an empty message, when mergeDelimitedFrom(input) returns false. Callers must check
         * for null, unlike with parseFrom.
         */
        public static Config parseDelimitedFrom(InputStream input) throws IOException {
            Config.ConfigBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        /**
         * The delimited form reads a varint byte count first and stops after that many bytes, so
         * one stream can carry several Config messages back to back and each call takes the next.
         */
        public static Config parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Config.ConfigBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static Config parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // This calls mergeFrom directly, the same method that the a and b overrides below
            // delegate to.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Every parse and toBuilder path starts here; the new builder holds empty strings and a
         * zero bit mask, so building it at once yields a message with no has-bits set.
         */
        public static Config.ConfigBuilder newBuilder() {
            return ConfigBuilder.create();
        }

        public MessageLite.Builder newBuilderForType() {
            return newTypedBuilder();
        }

        public Config.ConfigBuilder newTypedBuilder() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's fields whose has-bits are set; passing the default instance
         * gives an empty builder because mergeFrom returns early on that exact reference.
         */
        public static Config.ConfigBuilder newBuilder(Config prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MessageLite.Builder toBuilder() {
            return toTypedBuilder();
        }

        /**
         * The message is left untouched; edits go into the returned builder and need build() to
         * produce a second message.
         */
        public Config.ConfigBuilder toTypedBuilder() {
            return newBuilder(this);
        }

        /**
         * Setters record a has-bit in bitField and store a String; the parse loop stores raw
         * ByteStrings instead. A builder can be built more than once, and each build returns a new
         * Config that shares the builder's current field objects, which are immutable strings or
         * byte strings.
         */
        public static final class ConfigBuilder extends GeneratedMessageLite.Builder<Config, ConfigBuilder> implements GetConfigParamProtos.ConfigOrBuilder {
            /**
             * Same bit layout as Config.bitField0_; buildPartial copies it bit by bit into the
             * message.
             */
            private int bitField;
            private Object type_;
            private Object childType_;
            private Object key_;
            private Object value_;
            private Object url_;
            private Object version_;
            private Object desc_;
            private Object content_;

            // The library's clone and merge entry points delegate to the typed versions.
            public GeneratedMessageLite.Builder a() {
                return this.cloneBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return this.cloneBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            /**
             * Goes through buildPartial, so the clone has the same has-bits and values; editing
             * either builder afterwards leaves the other unchanged because the shared values are
             * immutable.
             */
            @Override
            public ConfigBuilder clone() {
                return this.cloneBuilder();
            }

            public Config getDefaultInstanceForType() {
                return Config.getDefaultInstance();
            }

            /**
             * Builds a message just to ask it; for Config the answer is true in every case, as the
             * message's isInitialized shows.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws the library's unchecked UninitializedMessageException when the message is not
             * initialized; for Config that branch is never taken.
             */
            public Config build() {
                Config result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Starts every string at "" so buildPartial never hands a null to a message, even for
             * fields that were never set.
             */
            private ConfigBuilder() {
                this.type_ = "";
                this.childType_ = "";
                this.key_ = "";
                this.value_ = "";
                this.url_ = "";
                this.version_ = "";
                this.desc_ = "";
                this.content_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * The only factory for builders; newBuilder and cloneBuilder both reach the private
             * constructor through it.
             */
            private static Config.ConfigBuilder create() {
                return new Config.ConfigBuilder();
            }

            /**
             * Snapshots via buildPartial and replays the snapshot through mergeFrom(Config), which
             * copies only has-bit fields; every unset field in the copy starts at "", the same
             * value the source held.
             */
            public Config.ConfigBuilder cloneBuilder() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Called only by the parse methods; it turns a missing-required-field failure into
             * InvalidProtocolBufferException, so parse callers handle one checked type for both
             * malformed bytes and incomplete messages.
             */
            private Config buildParsed() throws InvalidProtocolBufferException {
                Config result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies every field reference regardless of its has-bit and rebuilds the mask bit by
             * bit: a builder with bitField 0b101 (type and key set) yields a message where only
             * hasType and hasKey are true. It skips the initialization check, which is why the
             * response parser uses it for nested entries.
             */
            public Config buildPartial() {
                Config result = new Config(this);
                int from_bitField0_ = this.bitField;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.childType_ = this.childType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.key_ = this.key_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.value_ = this.value_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.url_ = this.url_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.version_ = this.version_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.desc_ = this.desc_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.content_ = this.content_;
                // The mask is assigned after all values, so the returned message's has-bits and
                // values match.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields that other has set: merging {key="a"} into a builder
             * holding {key="x", url="u"} gives key="a", url="u". The reference check is a
             * shortcut; any other message with no has-bits also changes nothing.
             */
            public Config.ConfigBuilder mergeFrom(Config other) {
                if (other == Config.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasType()) {
                        // Going through the getter turns other's stored bytes into a String, and
                        // the setter stores that String, so invalid UTF-8 reaches this builder in
                        // decoded form rather than as the bytes read.
                        this.setType(other.getType());
                    }

                    if (other.hasChildType()) {
                        this.setChildType(other.getChildType());
                    }

                    if (other.hasKey()) {
                        this.setKey(other.getKey());
                    }

                    if (other.hasValue()) {
                        this.setValue(other.getValue());
                    }

                    if (other.hasUrl()) {
                        this.setUrl(other.getUrl());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    if (other.hasDesc()) {
                        this.setDesc(other.getDesc());
                    }

                    if (other.hasContent()) {
                        this.setContent(other.getContent());
                    }

                    return this;
                }
            }

            // Reads fields until tag 0 or until an unknown field cannot be handled.
            public Config.ConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Each matched case stores the raw ByteString with no UTF-8 check, leaving
                    // decoding to the getter; a field that appears twice keeps only its last
                    // value, since every case overwrites.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input has no more data; the break leaves the
                        // switch and reaches return this.
                        case 0:
                            break;
                        // The has-bit is set before readBytes runs, so if truncated input makes it
                        // throw, a reused builder keeps the bit set with the previous value in
                        // type_.
                        case 10:
                            this.bitField |= 1;
                            this.type_ = input.readBytes();
                            continue;
                        case 18:
                            this.bitField |= 2;
                            this.childType_ = input.readBytes();
                            continue;
                        case 26:
                            this.bitField |= 4;
                            this.key_ = input.readBytes();
                            continue;
                        // value is field 4 with wire type 2: 4 × 8 + 2 = 34. The same field sent
                        // with another wire type, such as tag 32 for a varint, matches no case and
                        // goes to the default branch.
                        case 34:
                            this.bitField |= 8;
                            this.value_ = input.readBytes();
                            continue;
                        case 42:
                            this.bitField |= 16;
                            this.url_ = input.readBytes();
                            continue;
                        case 50:
                            this.bitField |= 32;
                            this.version_ = input.readBytes();
                            continue;
                        case 58:
                            this.bitField |= 64;
                            this.desc_ = input.readBytes();
                            continue;
                        case 66:
                            this.bitField |= 128;
                            this.content_ = input.readBytes();
                            continue;
                        default:
                            // Any other tag goes to parseUnknownField(input, extensionRegistry, tag). A false
                            // result stops the loop and keeps everything read so far; a true
                            // result goes on to the next tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    // Reached only through the two breaks, on tag 0 or when parseUnknownField
                    // returns false; every matched case continues the loop instead.
                    return this;
                }
            }

            /**
             * Rejects null before touching state, so a failed call leaves both the value and the
             * has-bit unchanged; "" is accepted and still marks the field as set.
             */
            public Config.ConfigBuilder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 1;
                    this.type_ = value;
                    return this;
                }
            }

            public Config.ConfigBuilder setChildType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.childType_ = value;
                    return this;
                }
            }

            public Config.ConfigBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 4;
                    this.key_ = value;
                    return this;
                }
            }

            /**
             * Note the name clash: this sets the field called value, and its parameter is also
             * named value; bit 8 marks field 4.
             */
            public Config.ConfigBuilder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 8;
                    this.value_ = value;
                    return this;
                }
            }

            public Config.ConfigBuilder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 16;
                    this.url_ = value;
                    return this;
                }
            }

            public Config.ConfigBuilder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 32;
                    this.version_ = value;
                    return this;
                }
            }

            public Config.ConfigBuilder setDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 64;
                    this.desc_ = value;
                    return this;
                }
            }

            /**
             * Stores the String as given; conversion to UTF-8 bytes happens only when a built
             * message is sized or written.
             */
            public Config.ConfigBuilder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 128;
                    this.content_ = value;
                    return this;
                }
            }
        }
    }

    /**
     * A CommonResponse base is required, since isInitialized fails without it; uid and caller are
     * optional strings and the Config list is written as repeated field 4. The list a built
     * response holds is either the shared empty list or a list its builder made read-only, so
     * callers cannot add to it.
     */
    public static final class GetConfigResponse extends GeneratedMessageLite {
        public static final int BASE_FIELD_NUMBER = 1;
        public static final int CALLER_FIELD_NUMBER = 3;
        public static final int CONFIG_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final GetConfigResponse defaultInstance;
        /**
         * Bit 1 marks base, 2 uid and 4 caller; the config list has no has-bit in the message, and
         * its size alone tells whether entries exist.
         */
        private int bitField0_;
        private CommonProtos.CommonResponse base_;
        private Object uid_;
        private Object caller_;
        /**
         * Starts as the empty list in initFields and in the builder, and each later assignment
         * comes from a builder list, so it holds no null.
         */
        private List<Config> config_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Only the static initializer calls this; initFields must run before any getter, or getUid
         * would throw on a null field.
         */
        private GetConfigResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static GetConfigResponse getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance = new GetConfigResponse(true);
            defaultInstance.initFields();
        }

        public MessageLite getDefaultInstanceForType() {
            return getTypedDefaultInstance();
        }

        public GetConfigResponse getTypedDefaultInstance() {
            return defaultInstance;
        }

        private GetConfigResponse(GetConfigResponse.GetConfigResponseBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public boolean hasBase() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * While hasBase is false this returns CommonResponse's default instance, set by initFields
         * or the builder constructor, so hasBase is the way to detect absence.
         */
        public CommonProtos.CommonResponse getBase() {
            return this.base_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Same lazy String/ByteString swap as the Config getters: a valid UTF-8 uid read from tag
         * 18 is decoded once and then served as a String.
         */
        public String getUid() {
            Object ref = this.uid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.uid_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getUidBytes() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                this.uid_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.uid_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCaller() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * caller is field 3, tag 26; like uid it is optional and returns "" when unset.
         */
        public String getCaller() {
            Object ref = this.caller_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.caller_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getCallerBytes() {
            Object ref = this.caller_;
            if (ref instanceof String) {
                this.caller_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.caller_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the stored list itself rather than a copy; because the list is read-only, an
         * attempt to modify it throws instead of altering the response.
         */
        public List<Config> getConfigList() {
            return this.config_;
        }

        /**
         * Same list object as getConfigList, typed through the shared interface; only built Config
         * messages are ever placed in it.
         */
        public List<? extends GetConfigParamProtos.ConfigOrBuilder> getConfigOrBuilderList() {
            return this.config_;
        }

        /**
         * Zero for a response with no entries, including the default instance.
         */
        public int getConfigCount() {
            return this.config_.size();
        }

        /**
         * Order follows the order entries were read or added; an index outside 0 to count - 1
         * throws IndexOutOfBoundsException from the list.
         */
        public Config getConfig(int index) {
            return this.config_.get(index);
        }

        public GetConfigParamProtos.ConfigOrBuilder getConfigOrBuilder(int index) {
            return this.config_.get(index);
        }

        /**
         * Runs only for the default instance; builder-made responses get all four values from
         * buildPartial.
         */
        private void initFields() {
            this.base_ = CommonProtos.CommonResponse.getDefaultInstance();
            this.uid_ = "";
            this.caller_ = "";
            this.config_ = Collections.emptyList();
        }

        /**
         * Requires a base that itself reports initialized; uid, caller and the Config entries are
         * not checked. The answer is cached as 1 or 0 on the first call. Example: bytes holding
         * only tag-34 entries give a response with no base, so this returns false and parseFrom
         * throws.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasBase()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getBase().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Caches this response's size first; writeMessage for base and for each Config then
            // writes a length prefix taken from that sub-message's own size.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.base_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getUidBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getCallerBytes());
            }

            // Each entry becomes its own field-4 record in list order, so three configs produce
            // three separate tag-34 records and parsing appends them back in the same order.
            for (int i = 0; i < this.config_.size(); ++i) {
                output.writeMessage(4, this.config_.get(i));
            }

        }

        /**
         * Uses computeMessageSize for base and each config (tag byte, length varint, nested size)
         * and computeBytesSize for uid and caller. Example: a Config with only type "abc" is 5
         * bytes, and as a field-4 record it adds a tag byte and a one-byte length, 7 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeMessageSize(1, this.base_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getUidBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getCallerBytes());
                }

                for (int i = 0; i < this.config_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(4, this.config_.get(i));
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each overload fills a fresh builder and calls buildParsed; unlike Config, that last step
         * can fail here, since a response without a base is not initialized.
         */
        public static GetConfigResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static GetConfigResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static GetConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static GetConfigResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static GetConfigResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static GetConfigResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null when the stream is at its end before any length prefix; a prefix followed
         * by a response lacking base still throws from buildParsed.
         */
        public static GetConfigResponse parseDelimitedFrom(InputStream input) throws IOException {
            GetConfigResponse.GetConfigResponseBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static GetConfigResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetConfigResponse.GetConfigResponseBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static GetConfigResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static GetConfigResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static GetConfigResponse.GetConfigResponseBuilder newBuilder() {
            return GetConfigResponse.GetConfigResponseBuilder.create();
        }

        public MessageLite.Builder newBuilderForType() {
            return newTypedBuilder();
        }

        public GetConfigResponse.GetConfigResponseBuilder newTypedBuilder() {
            return newBuilder();
        }

        /**
         * Merges base through mergeBase and appends the prototype's configs; on a fresh builder
         * the prototype's read-only list is adopted without copying.
         */
        public static GetConfigResponse.GetConfigResponseBuilder newBuilder(GetConfigResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MessageLite.Builder toBuilder() {
            return toTypedBuilder();
        }

        public GetConfigResponse.GetConfigResponseBuilder toTypedBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 8 of bitField has no matching message field: it records that config_ is an ArrayList
         * this builder owns and may add to. While the bit is clear, config_ may be shared with a
         * built message or another builder and is copied before any add.
         */
        public static final class GetConfigResponseBuilder extends GeneratedMessageLite.Builder<GetConfigResponse, GetConfigResponseBuilder> {
            private int bitField;
            private CommonProtos.CommonResponse base_;
            private Object uid_;
            private Object caller_;
            /**
             * Starts as the empty list; ensureConfigIsMutable replaces it with an owned ArrayList
             * on the first add.
             */
            private List<Config> config_;

            // The library's clone and merge entry points delegate to the typed versions.
            public GeneratedMessageLite.Builder a() {
                return this.cloneBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return this.cloneBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public GetConfigResponseBuilder clone() {
                return this.cloneBuilder();
            }

            public GetConfigResponse getDefaultInstanceForType() {
                return GetConfigResponse.getDefaultInstance();
            }

            /**
             * Runs buildPartial, which also makes the config list read-only and clears bit 8; the
             * list's contents stay the same, but the next addConfig copies the list first.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws UninitializedMessageException when base is unset or not initialized;
             * buildPartial returns a response without that check.
             */
            public GetConfigResponse build() {
                GetConfigResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The empty list set here is read-only with bit 8 clear, so the first addConfig copies
             * it into an ArrayList before adding.
             */
            private GetConfigResponseBuilder() {
                this.base_ = CommonProtos.CommonResponse.getDefaultInstance();
                this.uid_ = "";
                this.caller_ = "";
                this.config_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static GetConfigResponse.GetConfigResponseBuilder create() {
                return new GetConfigResponse.GetConfigResponseBuilder();
            }

            /**
             * The snapshot makes this builder's list read-only, and the new builder's mergeFrom
             * adopts that same list with bit 8 clear, so both builders share it until either one
             * adds a Config and copies.
             */
            public GetConfigResponse.GetConfigResponseBuilder cloneBuilder() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Parse path only: an absent base raises InvalidProtocolBufferException here rather
             * than the unchecked exception build would throw.
             */
            private GetConfigResponse buildParsed() throws InvalidProtocolBufferException {
                GetConfigResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies base, uid and caller with their has-bits; bit 8 is handled apart from them
             * because it belongs only to the builder and is never copied into the message's mask.
             */
            public GetConfigResponse buildPartial() {
                GetConfigResponse result = new GetConfigResponse(this);
                int from_bitField0_ = this.bitField;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.base_ = this.base_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.uid_ = this.uid_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.caller_ = this.caller_;
                // Hands the message a read-only view and gives up ownership, so a later addConfig
                // copies into a new ArrayList instead of altering the list the built message
                // holds.
                if ((this.bitField & 8) == 8) {
                    this.config_ = Collections.unmodifiableList(this.config_);
                    // -9 is ~8 in two's complement and clears only bit 8: 0b1111 & ~0b1000 =
                    // 0b0111, leaving the has-bits for base, uid and caller intact.
                    this.bitField &= -9;
                }

                result.config_ = this.config_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges base through mergeBase, overwrites uid and caller when other has them, and
             * appends other's configs after this builder's: merging [c] into [a, b] gives [a, b,
             * c].
             */
            public GetConfigResponse.GetConfigResponseBuilder mergeFrom(GetConfigResponse other) {
                if (other == GetConfigResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasBase()) {
                        this.mergeBase(other.getBase());
                    }

                    if (other.hasUid()) {
                        this.setUid(other.getUid());
                    }

                    if (other.hasCaller()) {
                        this.setCaller(other.getCaller());
                    }

                    if (!other.config_.isEmpty()) {
                        // With no configs of its own, the builder adopts other's list without
                        // copying; that list is read-only, so bit 8 is cleared to force a copy on
                        // the next add.
                        if (this.config_.isEmpty()) {
                            this.config_ = other.config_;
                            this.bitField &= -9;
                        } else {
                            // Otherwise the entries are copied into an owned ArrayList first,
                            // since this.config_ may itself be a read-only list shared with a
                            // message.
                            this.ensureConfigIsMutable();
                            this.config_.addAll(other.config_);
                        }
                    }

                    return this;
                }
            }

            // Reads fields until tag 0 or until an unknown field cannot be handled.
            public GetConfigResponse.GetConfigResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        // base records merge rather than replace: the current base seeds a
                        // sub-builder, the new record is read into it on top, and the result is
                        // stored, so a second tag-10 record does not start from empty.
                        case 10:
                            CommonProtos.CommonResponse.CommonResponseBuilder subBuilder = CommonProtos.CommonResponse.newBuilder();
                            if (this.hasBase()) {
                                subBuilder.mergeFrom(this.getBase());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the sub-message's own initialization check; that
                            // check is left to the response's isInitialized, which calls
                            // getBase().isInitialized().
                            this.setBase(subBuilder.buildPartial());
                            continue;
                        case 18:
                            this.bitField |= 2;
                            this.uid_ = input.readBytes();
                            continue;
                        case 26:
                            this.bitField |= 4;
                            this.caller_ = input.readBytes();
                            continue;
                        // Each tag-34 record becomes a new Config appended through addConfig;
                        // unlike base, existing entries are never merged into, so two identical
                        // records give two list entries.
                        case 34:
                            Config.ConfigBuilder configBuilder = Config.newBuilder();
                            input.readMessage(configBuilder, extensionRegistry);
                            // buildPartial is enough here because a Config has no required fields
                            // to check.
                            this.addConfig(configBuilder.buildPartial());
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            public boolean hasBase() {
                return (this.bitField & 1) == 1;
            }

            public CommonProtos.CommonResponse getBase() {
                return this.base_;
            }

            /**
             * Replaces any existing base outright and sets bit 1, where mergeBase would combine
             * the two.
             */
            public GetConfigResponse.GetConfigResponseBuilder setBase(CommonProtos.CommonResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.base_ = value;
                    this.bitField |= 1;
                    return this;
                }
            }

            /**
             * Combines only when a base other than the default instance is already set; otherwise
             * value is stored as it is. With base b set, the result is a new CommonResponse built
             * from b with value merged over it. The has-bit is set in both branches.
             */
            public GetConfigResponse.GetConfigResponseBuilder mergeBase(CommonProtos.CommonResponse value) {
                if ((this.bitField & 1) == 1 && this.base_ != CommonProtos.CommonResponse.getDefaultInstance()) {
                    this.base_ = CommonProtos.CommonResponse.newBuilder(this.base_).mergeFrom(value).buildPartial();
                } else {
                    this.base_ = value;
                }

                this.bitField |= 1;
                return this;
            }

            /**
             * Like the Config setters, null is rejected before any state changes; "" still sets
             * bit 2.
             */
            public GetConfigResponse.GetConfigResponseBuilder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.uid_ = value;
                    return this;
                }
            }

            public GetConfigResponse.GetConfigResponseBuilder setCaller(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 4;
                    this.caller_ = value;
                    return this;
                }
            }

            /**
             * Copies the current list into a new ArrayList once and sets bit 8; while the bit
             * stays set, further adds go straight to that list. Example: adding three configs to a
             * fresh builder copies the empty list once, then appends three times.
             */
            private void ensureConfigIsMutable() {
                if ((this.bitField & 8) != 8) {
                    this.config_ = new ArrayList<>(this.config_);
                    this.bitField |= 8;
                }

            }

            /**
             * Rejects null before copying anything, so a null argument leaves the list and bit 8
             * as they were.
             */
            public GetConfigResponse.GetConfigResponseBuilder addConfig(Config value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureConfigIsMutable();
                    this.config_.add(value);
                    return this;
                }
            }
        }
    }

    /**
     * Filter sent inside a request: two optional strings, type (field 1) and child type (field 2),
     * stored and converted like the Config strings, with has-bits 1 and 2. With no required
     * fields, isInitialized returns true for every Param.
     */
    public static final class Param extends GeneratedMessageLite {
        public static final int CHILDTYPE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Param defaultInstance;
        private int bitField0_;
        private Object childType_;
        private Object type_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Only the static initializer calls this; both fields stay null until initFields runs
         * right after.
         */
        private Param(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Param getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance = new Param(true);
            defaultInstance.initFields();
        }

        public MessageLite getDefaultInstanceForType() {
            return getTypedDefaultInstance();
        }

        public Param getTypedDefaultInstance() {
            return defaultInstance;
        }

        private Param(Param.ParamBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * A type read as bytes is turned into a String on the first call when it is valid UTF-8;
         * otherwise the bytes stay stored and each call decodes them again.
         */
        public String getType() {
            Object ref = this.type_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.type_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Reached only from writeTo and getSerializedSize when bit 1 is set; the String, once
         * encoded, is replaced by its bytes.
         */
        private ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                this.type_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.type_;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasChildType() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getChildType() {
            Object ref = this.childType_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.childType_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        private ByteString getChildTypeBytes() {
            Object ref = this.childType_;
            if (ref instanceof String) {
                this.childType_ = ByteString.copyFromUtf8((String) ref);
                return (ByteString) this.childType_;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Runs only for the default instance; builder-made params take both values from
         * buildPartial.
         */
        private void initFields() {
            this.type_ = "";
            this.childType_ = "";
        }

        /**
         * The first call stores 1 and every later call returns true, so neither build nor
         * buildParsed can throw for a Param.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                return isInitialized == 1;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The returned size is discarded; the call is made so the cache is filled before the
            // two optional fields are written in order.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getTypeBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getChildTypeBytes());
            }

        }

        /**
         * Type "a" and child type "bc" give (1+1+1) + (1+1+2) = 7 bytes; with neither field set
         * the size is 0 and writeTo emits nothing.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getTypeBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getChildTypeBytes());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each overload merges into a fresh builder and finishes with buildParsed, which for Param
         * cannot fail, so only malformed input raises an exception.
         */
        public static Param parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Param parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Param parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Param parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Param parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Param parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * A stream already at its end returns null rather than an empty Param; otherwise the next
         * length-prefixed record is read.
         */
        public static Param parseDelimitedFrom(InputStream input) throws IOException {
            Param.ParamBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static Param parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Param.ParamBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static Param parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Param parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Param.ParamBuilder newBuilder() {
            return ParamBuilder.create();
        }

        public MessageLite.Builder newBuilderForType() {
            return newTypedBuilder();
        }

        public Param.ParamBuilder newTypedBuilder() {
            return newBuilder();
        }

        /**
         * Copies only the fields the prototype has set; the default instance yields an empty
         * builder through the reference check in mergeFrom.
         */
        public static Param.ParamBuilder newBuilder(Param prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MessageLite.Builder toBuilder() {
            return toTypedBuilder();
        }

        public Param.ParamBuilder toTypedBuilder() {
            return newBuilder(this);
        }

        /**
         * Both strings start at "" and bitField at zero; setters store Strings while the parse
         * loop stores ByteStrings, and buildPartial passes both through unchanged.
         */
        public static final class ParamBuilder extends GeneratedMessageLite.Builder<Param, ParamBuilder> {
            private int bitField;
            private Object type_;
            private Object childType_;

            // The library's clone and merge entry points delegate to the typed versions.
            public GeneratedMessageLite.Builder a() {
                return this.cloneBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return this.cloneBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public ParamBuilder clone() {
                return this.cloneBuilder();
            }

            public Param getDefaultInstanceForType() {
                return Param.getDefaultInstance();
            }

            /**
             * Builds a message to answer, and for Param the answer is true in every case.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            public Param build() {
                Param result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Both fields start at "" so buildPartial never gives a Param a null value.
             */
            private ParamBuilder() {
                this.type_ = "";
                this.childType_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Param.ParamBuilder create() {
                return new Param.ParamBuilder();
            }

            /**
             * Snapshots through buildPartial and replays the set fields into a new builder; the
             * two builders then change independently.
             */
            public Param.ParamBuilder cloneBuilder() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Unlike buildParsed, this throws the value of newUninitializedMessageException(result) directly and not as
             * InvalidProtocolBufferException. For Param it never throws.
             */
            public Param buildChecked() {
                Param result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Parse path only; since Param is initialized in every case, the throw is never
             * reached.
             */
            private Param buildParsed() throws InvalidProtocolBufferException {
                Param result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies both references regardless of has-bits and rebuilds the mask: bitField 0b10
             * yields a Param where only hasChildType is true and getType returns "".
             */
            public Param buildPartial() {
                Param result = new Param(this);
                int from_bitField0_ = this.bitField;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.childType_ = this.childType_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites type and child type only where other has them: merging {childType="c"}
             * into {type="t"} gives {type="t", childType="c"}.
             */
            public Param.ParamBuilder mergeFrom(Param other) {
                if (other == Param.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasType()) {
                        this.setType(other.getType());
                    }

                    if (other.hasChildType()) {
                        this.setChildType(other.getChildType());
                    }

                    return this;
                }
            }

            // Reads fields until tag 0 or until an unknown field cannot be handled.
            public Param.ParamBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a repeated
                    // tag keeps the last value read, and any other tag goes to parseUnknownField.
                    switch (tag) {
                        case 0:
                            break;
                        case 10:
                            this.bitField |= 1;
                            this.type_ = input.readBytes();
                            continue;
                        case 18:
                            this.bitField |= 2;
                            this.childType_ = input.readBytes();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Null is rejected before any change; "" is accepted and sets bit 1, so it is written
             * as an empty field-1 record.
             */
            public Param.ParamBuilder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 1;
                    this.type_ = value;
                    return this;
                }
            }

            public Param.ParamBuilder setChildType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.childType_ = value;
                    return this;
                }
            }
        }
    }

    /**
     * Request message: a required CommonRequest base and an optional Param filter, written as
     * nested messages in fields 1 and 2. Both are held as message objects rather than bytes and
     * start as their types' default instances.
     */
    public static final class GetConfigRequest extends GeneratedMessageLite {
        public static final int BASE_FIELD_NUMBER = 1;
        public static final int PARAM_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final GetConfigRequest defaultInstance;
        /**
         * Bit 1 marks base and bit 2 marks param.
         */
        private int bitField0_;
        private CommonProtos.CommonRequest base_;
        private Param param_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Only the static initializer calls this; initFields then sets both fields to default
         * instances.
         */
        private GetConfigRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static GetConfigRequest getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance = new GetConfigRequest(true);
            defaultInstance.initFields();
        }

        public MessageLite getDefaultInstanceForType() {
            return getTypedDefaultInstance();
        }

        public GetConfigRequest getTypedDefaultInstance() {
            return defaultInstance;
        }

        private GetConfigRequest(GetConfigRequest.GetConfigRequestBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public boolean hasBase() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * While hasBase is false this returns CommonRequest's default instance, since only setBase
         * and mergeBase set bit 1 and both replace the field.
         */
        public CommonProtos.CommonRequest getBase() {
            return this.base_;
        }

        public boolean hasParam() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * While hasParam is false this returns Param's default instance, so getParam().getType()
         * gives "" instead of failing; hasParam separates that case from an explicitly sent empty
         * param.
         */
        public Param getParam() {
            return this.param_;
        }

        private void initFields() {
            this.base_ = CommonProtos.CommonRequest.getDefaultInstance();
            this.param_ = Param.getDefaultInstance();
        }

        /**
         * Requires a base that reports itself initialized; param is not checked, and as a Param it
         * would pass anyway. The result is cached as 1 or 0 on the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasBase()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getBase().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size caches before the nested base and param are written with their length
            // prefixes.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.base_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.param_);
            }

        }

        /**
         * A set but empty param still costs 2 bytes, a tag byte and a zero length:
         * setParam(Param.getDefaultInstance()) sets bit 2, so the record is written and hasParam
         * is true after parsing.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeMessageSize(1, this.base_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.param_);
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each overload merges into a fresh builder and calls buildParsed, which throws
         * InvalidProtocolBufferException when the bytes carry no base.
         */
        public static GetConfigRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static GetConfigRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static GetConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static GetConfigRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static GetConfigRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static GetConfigRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null for a stream already at its end; a record lacking base still throws.
         */
        public static GetConfigRequest parseDelimitedFrom(InputStream input) throws IOException {
            GetConfigRequest.GetConfigRequestBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static GetConfigRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetConfigRequest.GetConfigRequestBuilder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static GetConfigRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static GetConfigRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static GetConfigRequest.GetConfigRequestBuilder newBuilder() {
            return GetConfigRequest.GetConfigRequestBuilder.create();
        }

        public MessageLite.Builder newBuilderForType() {
            return newTypedBuilder();
        }

        public GetConfigRequest.GetConfigRequestBuilder newTypedBuilder() {
            return newBuilder();
        }

        public static GetConfigRequest.GetConfigRequestBuilder newBuilder(GetConfigRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MessageLite.Builder toBuilder() {
            return toTypedBuilder();
        }

        public GetConfigRequest.GetConfigRequestBuilder toTypedBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds base and param as message objects with has-bits 1 and 2; parsing and mergeFrom
         * both combine nested records into what is already present instead of replacing it.
         */
        public static final class GetConfigRequestBuilder extends GeneratedMessageLite.Builder<GetConfigRequest, GetConfigRequestBuilder> {
            private int bitField;
            private CommonProtos.CommonRequest base_;
            private Param param_;

            // The library's clone and merge entry points delegate to the typed versions.
            public GeneratedMessageLite.Builder a() {
                return this.cloneBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return this.cloneBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public GetConfigRequestBuilder clone() {
                return this.cloneBuilder();
            }

            public GetConfigRequest getDefaultInstanceForType() {
                return GetConfigRequest.getDefaultInstance();
            }

            /**
             * Answers by building a request, so it is false until a base that reports itself
             * initialized has been set.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws UninitializedMessageException when base is missing or not initialized.
             */
            public GetConfigRequest build() {
                GetConfigRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Both nested fields start as default instances, so buildPartial never passes null to
             * a request built without setting them.
             */
            private GetConfigRequestBuilder() {
                this.base_ = CommonProtos.CommonRequest.getDefaultInstance();
                this.param_ = Param.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static GetConfigRequest.GetConfigRequestBuilder create() {
                return new GetConfigRequest.GetConfigRequestBuilder();
            }

            /**
             * The copy receives base and param through mergeBase and mergeParam; with a fresh
             * builder both just store the snapshot's objects.
             */
            public GetConfigRequest.GetConfigRequestBuilder cloneBuilder() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Same check as build, exposed as a second public entry point; a missing base throws
             * the unchecked UninitializedMessageException.
             */
            public GetConfigRequest buildChecked() {
                GetConfigRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private GetConfigRequest buildParsed() throws InvalidProtocolBufferException {
                GetConfigRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies both nested references and their has-bits; no initialization check runs, so a
             * request without base can be built this way.
             */
            public GetConfigRequest buildPartial() {
                GetConfigRequest result = new GetConfigRequest(this);
                int from_bitField0_ = this.bitField;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.base_ = this.base_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.param_ = this.param_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges rather than overwrites the nested fields: other's base and param are combined
             * with any already set here through mergeBase and mergeParam.
             */
            public GetConfigRequest.GetConfigRequestBuilder mergeFrom(GetConfigRequest other) {
                if (other == GetConfigRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasBase()) {
                        this.mergeBase(other.getBase());
                    }

                    if (other.hasParam()) {
                        this.mergeParam(other.getParam());
                    }

                    return this;
                }
            }

            // Reads fields until tag 0 or until an unknown field cannot be handled.
            public GetConfigRequest.GetConfigRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        // The current base seeds a sub-builder so that a repeated tag-10 record is
                        // read on top of the base already parsed.
                        case 10:
                            CommonProtos.CommonRequest.CommonRequestBuilder baseBuilder = CommonProtos.CommonRequest.newBuilder();
                            if (this.hasBase()) {
                                baseBuilder.mergeFrom(this.getBase());
                            }

                            input.readMessage(baseBuilder, extensionRegistry);
                            this.setBase(baseBuilder.buildPartial());
                            continue;
                        case 18:
                            // Param records merge into the current param: a record with only type
                            // followed by one with only child type leaves both set.
                            Param.ParamBuilder subBuilder = Param.newBuilder();
                            if (this.hasParam()) {
                                subBuilder.mergeFrom(this.getParam());
                            }

                            // readMessage reads one length-prefixed record into the sub-builder
                            // and then stops, leaving the outer loop at the next tag.
                            input.readMessage(subBuilder, extensionRegistry);
                            this.setParam(subBuilder.buildPartial());
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            public boolean hasBase() {
                return (this.bitField & 1) == 1;
            }

            public CommonProtos.CommonRequest getBase() {
                return this.base_;
            }

            /**
             * Replaces any existing base and sets bit 1; mergeBase is the combining alternative.
             */
            public GetConfigRequest.GetConfigRequestBuilder setBase(CommonProtos.CommonRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.base_ = value;
                    this.bitField |= 1;
                    return this;
                }
            }

            /**
             * Combines only when a base other than the default instance is already set; otherwise
             * value is stored as it is. The has-bit is set on both paths.
             */
            public GetConfigRequest.GetConfigRequestBuilder mergeBase(CommonProtos.CommonRequest value) {
                if ((this.bitField & 1) == 1 && this.base_ != CommonProtos.CommonRequest.getDefaultInstance()) {
                    this.base_ = CommonProtos.CommonRequest.newBuilder(this.base_).mergeFrom(value).buildPartial();
                } else {
                    this.base_ = value;
                }

                this.bitField |= 1;
                return this;
            }

            public boolean hasParam() {
                return (this.bitField & 2) == 2;
            }

            public Param getParam() {
                return this.param_;
            }

            /**
             * Replaces param outright and sets bit 2; null is rejected before any change.
             */
            public GetConfigRequest.GetConfigRequestBuilder setParam(Param value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.param_ = value;
                    this.bitField |= 2;
                    return this;
                }
            }

            /**
             * With a non-default param already set, builds a merged Param through Param's builder:
             * {type="t"} merged with {childType="c"} becomes {type="t", childType="c"}, and a
             * field set in both takes value's. Otherwise value replaces param_. The has-bit is set
             * either way.
             */
            public GetConfigRequest.GetConfigRequestBuilder mergeParam(Param value) {
                if ((this.bitField & 2) == 2 && this.param_ != Param.getDefaultInstance()) {
                    this.param_ = Param.newBuilder(this.param_).mergeFrom(value).buildPartial();
                } else {
                    this.param_ = value;
                }

                this.bitField |= 2;
                return this;
            }
        }
    }
}
