/*
 * Defines four protocol-buffer-lite message types, CommonRequest, CommonResponse, Entry and
 * MimePart, each with a builder, plus two interfaces that declare no methods; CommonRequest and
 * CommonResponse both carry repeated Entry values and repeated MimePart values. Values reach a
 * builder through setters, add methods, mergeFrom of another message or the tag-driven stream
 * parser, and buildPartial then hands the builder's field references and presence bits to a new
 * message. Each string field is held as Object so it can sit either as a String or as a
 * ByteString: getters decode and cache on demand, and the private byte getters encode and cache
 * for serialization. Every writeTo first calls getSerializedSize, which memoizes the size, and
 * isInitialized memoizes the required-field check; both rely on a built message keeping its field
 * values fixed.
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

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.AbstractMessageLite;

/**
 * Only an enclosing scope: it holds no fields or methods of its own, and every message type below
 * is a static nested class that can be used without an instance of it.
 */
public final class CommonProtos {

    /**
     * Reply message with a required retCode (field 1), optional desc and promptDesc (fields 2 and
     * 3), and repeated extras (field 4) and mimes (field 100). An instance comes from
     * CommonResponseBuilder.buildPartial, directly or through build, buildParsed and the parse
     * methods. After that, only the cached String or ByteString form of its string fields and its
     * memoized size and init flags change.
     */
    public static final class CommonResponse extends
            GeneratedMessageLite {

        // Use CommonResponse.newBuilder() to construct.
        private CommonResponse(CommonResponseBuilder builder) {
            // None of this message's own fields are set here; buildPartial assigns every field
            // right after this constructor returns, so a message is only complete once
            // buildPartial finishes.
            super(builder);
        }

        /**
         * Used by the static initializer to make the default instance; the flag is ignored, and
         * the string and list fields stay null until initFields runs right after.
         */
        private CommonResponse(boolean noInit) {
        }

        /**
         * Shared empty instance returned by both getDefaultInstance methods and by the builder's
         * getDefaultInstanceForType; CommonResponseBuilder.mergeFrom compares against it by
         * reference to skip merging.
         */
        private static final CommonResponse defaultInstance;

        public static CommonResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CommonResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits of the built message: 0x1 retCode, 0x2 desc, 0x4 promptDesc. The repeated
         * fields have no bit, and an empty list means absent. buildPartial copies only these three
         * bits from the builder, whose 0x8 and 0x10 bits mean something else.
         */
        private int bitField0_;

        // required string retCode = 1;
        public static final int RETCODE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters below switch between the two forms.
         */
        private Object retCode_;

        /**
         * Reports the presence bit, not the value. A message whose retCode was never set still
         * returns the default from getRetCode, yet hasRetCode is false, isInitialized fails and
         * writeTo leaves field 1 out.
         */
        public boolean hasRetCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * A stored String is returned directly. A stored ByteString is decoded on each call, and the
         * decoded String replaces it only when Internal.isValidUtf8(bs) is true; otherwise the next call decodes
         * again.
         */
        public String getRetCode() {
            Object ref = retCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Invalid bytes stay stored as the ByteString, so getRetCodeBytes and writeTo
                // still emit the received bytes rather than a re-encoding of the decoded text, in
                // which each malformed sequence would have become a replacement character.
                if (Internal.isValidUtf8(bs)) {
                    retCode_ = s;
                }
                return s;
            }
        }

        /**
         * This converts the other way and keeps the ByteString form in place, so after serialization the
         * field holds a ByteString until a getter decodes it. The value does not change, only its stored
         * form.
         */
        private ByteString getRetCodeBytes() {
            Object ref = retCode_;
            if (ref instanceof String) {
                // The encoding is cached in the field, so getSerializedSize and the writeTo that
                // follows it encode each String only once.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                retCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string desc = 2;
        public static final int DESC_FIELD_NUMBER = 2;
        /**
         * Optional text under presence bit 0x2, held with the same String-or-ByteString switch as
         * retCode_.
         */
        private Object desc_;

        public boolean hasDesc() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes and caches like getRetCode. Because desc is optional, an unset field returns the
         * default the builder handed over, and only hasDesc tells unset from set.
         */
        public String getDesc() {
            Object ref = desc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    desc_ = s;
                }
                return s;
            }
        }

        private ByteString getDescBytes() {
            Object ref = desc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                desc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string promptDesc = 3;
        public static final int PROMPTDESC_FIELD_NUMBER = 3;
        /**
         * Optional text under bit 0x4 (field 3), with the same lazy decoding and encoding as the
         * other two string fields.
         */
        private Object promptDesc_;

        public boolean hasPromptDesc() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getPromptDesc() {
            Object ref = promptDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    promptDesc_ = s;
                }
                return s;
            }
        }

        private ByteString getPromptDescBytes() {
            Object ref = promptDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                promptDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .Entry extras = 4;
        public static final int EXTRAS_FIELD_NUMBER = 4;
        /**
         * Holds the empty list from initFields, the builder's list wrapped by
         * Collections.unmodifiableList, or a list adopted from another message during a merge. The
         * builders never write into a list after it reaches a message, because buildPartial and
         * mergeFrom clear the builder's ownership bit and the next add copies the list first.
         */
        private List<Entry> extras_;

        /**
         * Returns the stored list itself, not a copy. Since it is an unmodifiable wrapper or an
         * empty list, any attempt by the caller to add or remove throws
         * UnsupportedOperationException.
         */
        public List<Entry> getExtrasList() {
            return extras_;
        }

        /**
         * Same list object as getExtrasList, typed through EntryOrBuilder, which Entry implements.
         */
        public List<? extends EntryOrBuilder> getExtrasOrBuilderList() {
            return extras_;
        }

        /**
         * Number of Entry values received or added; a repeated field that never appeared gives 0.
         */
        public int getExtrasCount() {
            return extras_.size();
        }

        /**
         * The index must be in 0..getExtrasCount()-1; anything else throws
         * IndexOutOfBoundsException from the underlying list.
         */
        public Entry getExtras(int index) {
            return extras_.get(index);
        }

        public EntryOrBuilder getExtrasOrBuilder(int index) {
            return extras_.get(index);
        }

        // repeated .MimePart mimes = 100;
        public static final int MIMES_FIELD_NUMBER = 100;
        /**
         * Repeated MimePart values under field number 100, kept in the same fixed-after-build form
         * as extras_.
         */
        private List<MimePart> mimes_;

        public List<MimePart> getMimesList() {
            return mimes_;
        }

        public List<? extends MimePartOrBuilder> getMimesOrBuilderList() {
            return mimes_;
        }

        public int getMimesCount() {
            return mimes_.size();
        }

        public MimePart getMimes(int index) {
            return mimes_.get(index);
        }

        public MimePartOrBuilder getMimesOrBuilder(int index) {
            return mimes_.get(index);
        }

        /**
         * Gives the default instance its values: empty strings and shared empty lists, so its
         * getters and counts work without null checks. Built messages never call it; buildPartial
         * supplies their fields instead.
         */
        private void initFields() {
            retCode_ = "";
            desc_ = "";
            promptDesc_ = "";
            extras_ = Collections.emptyList();
            mimes_ = Collections.emptyList();
        }

        /**
         * Cached result of isInitialized: -1 not yet checked, 0 missing a required value, 1
         * complete. The cache holds only because a built message's presence bits and lists no
         * longer change.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Complete means retCode is present and every Entry in extras has both key and value.
         * Mimes are not inspected, since MimePart has no required fields. For example, a parsed
         * response with retCode set and one Entry lacking its value yields false here, so
         * buildParsed rejects it.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasRetCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Walks the list in order and stops at the first incomplete Entry. Each Entry caches
            // its own answer, so repeated checks cost one flag read per element.
            for (int i = 0; i < getExtrasCount(); i++) {
                if (!getExtras(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order: 1, 2, 3, then each Entry under 4
         * and each MimePart under 100, in list order. Optional fields whose bit is clear are
         * skipped even though they hold a default value.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The result is unused. The call fills memoizedSerializedSize and converts each
            // present string field to its cached ByteString, so the writes below reuse that
            // encoding instead of repeating it.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getRetCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getDescBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getPromptDescBytes());
            }
            // Each Entry goes out length-delimited under field 4: the library writes tag 34, the
            // Entry's serialized size, and then its bytes, so each nested size must be computable
            // before writing.
            for (int i = 0; i < extras_.size(); i++) {
                output.writeMessage(4, extras_.get(i));
            }
            // Field 100 needs a two-byte tag on the wire, because tag 802 exceeds 127 as a varint,
            // so each MimePart adds two tag bytes plus a length prefix to its own content.
            for (int i = 0; i < mimes_.size(); i++) {
                output.writeMessage(100, mimes_.get(i));
            }
        }

        /**
         * -1 means not yet computed. Any other value is returned as is, so a message's size is
         * worked out once for its lifetime.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each present string adds tag, length varint and UTF-8 bytes. A retCode "OK" gives
            // computeBytesSize(1, 2 bytes) = 1 + 1 + 2 = 4, while a desc of 200 bytes needs a
            // two-byte length varint and adds 1 + 2 + 200 = 203.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getRetCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getDescBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getPromptDescBytes());
            }
            // computeMessageSize adds the tag, the length prefix and the Entry's own memoized
            // size, so an Entry of 8 bytes contributes 1 + 1 + 8 = 10.
            for (int i = 0; i < extras_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, extras_.get(i));
            }
            for (int i = 0; i < mimes_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(100, mimes_.get(i));
            }
            // Stored before returning, so that writeTo and a parent message computing its own size
            // get the cached value on later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed id for Java serialization; writeReplace below decides what is actually written.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes the object the library returns here in place of this message,
         * so the fields above are not serialized directly.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one whole message from the bytes and then applies the required-field check. A
         * missing retCode or an incomplete Entry surfaces as InvalidProtocolBufferException, not
         * as an unchecked exception.
         */
        public static CommonResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        /**
         * The registry is handed through to parseUnknownField and to nested readMessage calls;
         * this class extends plain GeneratedMessageLite rather than an extendable base.
         */
        public static CommonResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CommonResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CommonResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads the stream until it ends, so the whole remaining stream must hold exactly one
         * message. Use parseDelimitedFrom for several messages on one stream.
         */
        public static CommonResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static CommonResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when builder.mergeDelimitedFrom(input) is false, so callers must check for null before use.
         */
        public static CommonResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            CommonResponseBuilder builder = newBuilder();
            // mergeDelimitedFrom first reads a varint length and then only that many bytes,
            // leaving the stream positioned at the next message. A false result means the stream
            // ended before any length byte.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CommonResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CommonResponseBuilder builder = newBuilder();
            // Same length-prefixed read as the overload above, with the registry passed on to
            // nested parsing.
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Reads from the caller's CodedInputStream until readTag returns 0 or parseUnknownField
         * stops the loop, then applies the required-field check.
         */
        public static CommonResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static CommonResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call returns a new, independent builder; nothing is shared between builders until a
         * merge adopts another message's lists.
         */
        public static CommonResponseBuilder newBuilder() {
            return CommonResponseBuilder.create();
        }

        @Override
        public CommonResponseBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's present fields. Its lists are adopted by reference, and its
         * string fields arrive as decoded Strings because mergeFrom goes through the public
         * getters.
         */
        public static CommonResponseBuilder newBuilder(CommonResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public CommonResponseBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable side of CommonResponse. Its bitField0_ uses 0x1, 0x2 and 0x4 for field presence,
         * like the message, and 0x8 and 0x10 to record that extras or mimes is a private ArrayList
         * it may write into. When those bits are clear, the list may be shared and must be copied
         * before any write.
         */
        public static final class CommonResponseBuilder extends
                GeneratedMessageLite.Builder<CommonResponse, CommonResponseBuilder> {
            // Construct using CommonProtos.CommonResponse.newBuilder()
            private CommonResponseBuilder() {
                initBuilder();
            }

            /**
             * Empty; the field initializers below already give each value its default.
             */
            private void initBuilder() {
            }

            private static CommonResponseBuilder create() {
                return new CommonResponseBuilder();
            }

            // Library copy and parse hooks, delegating to this builder's own methods.
            public GeneratedMessageLite.Builder a() {
                return copyBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return copyBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Implemented through buildPartial and a merge into a new builder, so cloning freezes
             * this builder's lists. After it, the first add on either builder copies the shared
             * list before writing.
             */
            @Override
            public CommonResponseBuilder clone() {
                return copyBuilder();
            }

            /**
             * Lets library code reach the same shared empty message from a builder as from a
             * message.
             */
            public CommonResponse getDefaultInstanceForType() {
                return CommonResponse.getDefaultInstance();
            }

            /**
             * Builds a throwaway message on every call, without caching. As a side effect the list
             * ownership bits are cleared, so the next add copies the list.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws the library's unchecked UninitializedMessageException when retCode was never
             * set or an added Entry lacks key or value; buildPartial skips this check.
             */
            public CommonResponse build() {
                CommonResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The copy shares lists and string references with this builder. Neither builder
             * writes to a shared list without copying it first, and String and ByteString values
             * are replaced, not modified.
             */
            public CommonResponseBuilder copyBuilder() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Called only from the parse methods. It runs the same check as build, but the failure
             * is converted to InvalidProtocolBufferException so parse callers see a single
             * exception type.
             */
            private CommonResponse buildParsed()
                    throws InvalidProtocolBufferException {
                CommonResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Transfers the builder's values to a new message without checking required fields.
             * Scalar fields are passed by reference whether or not they are present; presence
             * lives only in the bits. Lists owned by the builder are wrapped as unmodifiable and
             * their ownership bits dropped, so the builder can keep being used and its later adds
             * copy the lists instead of altering this result.
             */
            public CommonResponse buildPartial() {
                CommonResponse result = new CommonResponse(this);
                // Snapshot of the presence bits. The copy steps below read the snapshot while the
                // list steps change the live field.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Assigned even when bit 0x1 is clear, so an unset retCode reaches the message as
                // its default and only hasRetCode shows that it is missing.
                result.retCode_ = retCode;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.desc_ = desc;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.promptDesc_ = promptDesc;
                // Reads the live bits, not the snapshot, because this step clears the 0x8 bit.
                // Without the wrap and the cleared bit, a later addExtras on this builder would
                // append into the list the returned message already holds.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    extras = Collections.unmodifiableList(extras);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.extras_ = extras;
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    mimes = Collections.unmodifiableList(mimes);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.mimes_ = mimes;
                // Only 0x1 to 0x4 can be set in to_bitField0_; the builder-only 0x8 and 0x10 never
                // reach the message, where those bits have no meaning.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges field by field: a present scalar in other replaces this builder's value,
             * while lists are appended after any existing elements. Merging the default instance
             * is a no-op, detected by reference.
             */
            public CommonResponseBuilder mergeFrom(CommonResponse other) {
                if (other == CommonResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRetCode()) {
                    // getRetCode hands over a decoded String, so a retCode whose bytes were not
                    // valid UTF-8 arrives here in decoded form, with replacement characters,
                    // rather than as the received bytes.
                    setRetCode(other.getRetCode());
                }
                if (other.hasDesc()) {
                    setDesc(other.getDesc());
                }
                if (other.hasPromptDesc()) {
                    setPromptDesc(other.getPromptDesc());
                }
                if (!other.extras_.isEmpty()) {
                    // When this builder has no extras yet, it adopts other's list by reference and
                    // clears 0x8 to mark it shared. Example: other holds 2 extras and this builder
                    // 0; after the merge both point at the same list, and a following addExtras
                    // copies those 2 into a new ArrayList before adding the third.
                    if (extras.isEmpty()) {
                        extras = other.extras_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        // Otherwise the builder must own its list before appending; if it
                        // currently holds a shared one, ensureExtrasMutable copies it first.
                        ensureExtrasMutable();
                        extras.addAll(other.extras_);
                    }
                }
                if (!other.mimes_.isEmpty()) {
                    if (mimes.isEmpty()) {
                        mimes = other.mimes_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureMimesMutable();
                        mimes.addAll(other.mimes_);
                    }
                }
                return this;
            }

            /**
             * Consumes tags until readTag returns 0, at end of input or at the length limit of an
             * enclosing nested read. Each tag is the field number times 8 plus the wire type.
             * Every field here is length-delimited (wire type 2), so field 1 is 10, 2 is 18, 3 is
             * 26, 4 is 34 and 100 is 802.
             */
            public CommonResponseBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Java matches case values regardless of where default sits, so this
                        // branch only sees tags with no case below. When parseUnknownField(input,
                        // extensionRegistry, tag) returns false, parsing stops like tag 0 and
                        // keeps the fields read so far.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        // A repeated occurrence overwrites the earlier one, so the last value
                        // wins. The stored form is whatever input.readBytes() returns; the message getters
                        // handle both that and String.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            retCode = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            desc = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            promptDesc = input.readBytes();
                            break;
                        }
                        // Only tag 34 reaches this branch. Field 4 with another wire type, such as
                        // tag 32 for a varint, matches no case and is handled by the default
                        // branch.
                        case 34: {
                            // A fresh sub-builder reads exactly the Entry's length-prefixed bytes
                            // through readMessage. buildPartial here skips the required check, so
                            // an incomplete Entry is still kept, and it is reported only later, by
                            // this message's isInitialized when build or buildParsed runs.
                            Entry.EntryBuilder subBuilder = Entry.newBuilder();
                            input.readMessage(subBuilder,
                                    extensionRegistry
                            );
                            addExtras(subBuilder.buildPartial());
                            break;
                        }
                        case 802: {
                            // Same sub-builder flow for MimePart. Tag 802 takes two bytes on the
                            // wire but arrives here as one int from readTag.
                            MimePart.MimePartBuilder subBuilder = MimePart.newBuilder();
                            input.readMessage(subBuilder,
                                    extensionRegistry
                            );
                            addMimes(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Builder bits: 0x1, 0x2 and 0x4 mark retCode, desc and promptDesc as present; 0x8 and
             * 0x10 mark extras and mimes as lists this builder owns.
             */
            private int bitField0_;

            // required string retCode = 1;
            private Object retCode = "";

            /**
             * Rejects null with NullPointerException before touching state, so a failed call
             * leaves the builder unchanged. Any non-null String sets bit 0x1, which is all the
             * required check on retCode looks at.
             */
            public CommonResponseBuilder setRetCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                retCode = value;

                return this;
            }

            // optional string desc = 2;
            private Object desc = "";

            /**
             * Same null rule as setRetCode. It sets bit 0x2 and replaces any earlier value,
             * including one read by the parser.
             */
            public CommonResponseBuilder setDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                desc = value;

                return this;
            }

            // optional string promptDesc = 3;
            private Object promptDesc = "";

            /**
             * Sets bit 0x4; the stored String is handed to the next built message by reference.
             */
            public CommonResponseBuilder setPromptDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                promptDesc = value;

                return this;
            }

            // repeated .Entry extras = 4;
            private List<Entry> extras = Collections.emptyList();

            /**
             * Copy-on-write guard. If bit 0x8 is clear, the list is the shared empty list, a list
             * adopted from another message, or one already handed to a built message, so it is
             * copied into a new ArrayList and the bit set; later calls see the bit and reuse that
             * list. Example: after buildPartial with 3 extras, the next call copies those 3.
             */
            private void ensureExtrasMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    extras = new ArrayList<Entry>(extras);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * The Entry is not checked for key and value here. Incomplete entries are accepted and
             * only make build or isInitialized fail later.
             */
            public CommonResponseBuilder addExtras(Entry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExtrasMutable();
                extras.add(value);

                return this;
            }

            // repeated .MimePart mimes = 100;
            private List<MimePart> mimes = Collections.emptyList();

            /**
             * Same copy-on-write guard for mimes, using ownership bit 0x10.
             */
            private void ensureMimesMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    mimes = new ArrayList<MimePart>(mimes);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Appends in call order, which is also the order in which writeTo emits the parts
             * under field 100.
             */
            public CommonResponseBuilder addMimes(MimePart value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMimesMutable();
                mimes.add(value);

                return this;
            }
        }

        static {
            // Runs once at class initialization, before any getDefaultInstance call can return.
            // The noInit constructor leaves the fields null, so initFields must follow
            // immediately.
            defaultInstance = new CommonResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Declares no methods. MimePart and MimePartBuilder implement it, and the mimes OrBuilder
     * accessors of both containers use it as their element type.
     */
    public interface MimePartOrBuilder {
    }

    /**
     * Payload part with three optional fields: contentType (1) and contentLength (2), both
     * strings, and data (3), raw bytes. With no required fields, every MimePart counts as
     * initialized, so parsing one never fails on a missing value.
     */
    public static final class MimePart extends
            GeneratedMessageLite implements
            MimePartOrBuilder {
        // Use MimePart.newBuilder() to construct.
        private MimePart(MimePartBuilder builder) {
            super(builder);
        }

        /**
         * Used only by the static initializer to create the default instance.
         */
        private MimePart(boolean noInit) {
        }

        /**
         * Empty instance; MimePartBuilder.mergeFrom returns early when handed this exact object.
         */
        private static final MimePart defaultInstance;

        public static MimePart getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MimePart getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x1 contentType, 0x2 contentLength, 0x4 data. With no repeated fields,
         * the builder uses the same three bits, and buildPartial copies them one for one.
         */
        private int bitField0_;

        // optional string contentType = 1;
        public static final int CONTENTTYPE_FIELD_NUMBER = 1;
        private Object contentType_;

        public boolean hasContentType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Same decoding and caching as the other string getters: the ByteString form is replaced only when
         * Internal.isValidUtf8(bs) is true.
         */
        public String getContentType() {
            Object ref = contentType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    contentType_ = s;
                }
                return s;
            }
        }

        /**
         * Keeps the ByteString form in place once converted for writing.
         */
        private ByteString getContentTypeBytes() {
            Object ref = contentType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                contentType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string contentLength = 2;
        public static final int CONTENTLENGTH_FIELD_NUMBER = 2;
        /**
         * Held as text like contentType_; nothing here checks it against the length of data_.
         */
        private Object contentLength_;

        public boolean hasContentLength() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes and caches like getContentType; the result is whatever text was set or received,
         * not a number.
         */
        public String getContentLength() {
            Object ref = contentLength_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    contentLength_ = s;
                }
                return s;
            }
        }

        private ByteString getContentLengthBytes() {
            Object ref = contentLength_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                contentLength_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional bytes data = 3;
        public static final int DATA_FIELD_NUMBER = 3;
        /**
         * A bytes field with no String form. It defaults to ByteString.EMPTY and is stored and written as
         * given.
         */
        private ByteString data_;

        /**
         * True only after setData or a parsed field 3. An unset data still returns the shared
         * empty ByteString from getData.
         */
        public boolean hasData() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns the stored reference. ByteString is immutable, so callers cannot change the
         * message through it.
         */
        public ByteString getData() {
            return data_;
        }

        /**
         * Defaults for the default instance only: empty strings and ByteString.EMPTY.
         */
        private void initFields() {
            contentType_ = "";
            contentLength_ = "";
            data_ = ByteString.EMPTY;
        }

        /**
         * Same -1/0/1 cache as CommonResponse, though here it can only ever become 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields and no nested messages, so the first call always stores 1
         * and returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1, 2 and 3 in order, each only if its bit is set. data_ is written
         * straight from its ByteString with no conversion step.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Primes the size cache and the ByteString forms of the two string fields; the return
            // value is unused.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getContentTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getContentLengthBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, data_);
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums the present fields. A data_ of 300 bytes needs a two-byte length varint and adds 1
         * + 2 + 300 = 303, while a 4-byte contentType adds 1 + 1 + 4 = 6.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getContentTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getContentLengthBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, data_);
            }
            // Cached for the message's lifetime. A parent CommonRequest or CommonResponse reads it
            // when writing this part's length prefix.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization substitutes the library's replacement object for this message.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Because MimePart has no required fields, buildParsed never throws here; only malformed
         * input makes mergeFrom throw.
         */
        public static MimePart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MimePart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static MimePart parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MimePart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static MimePart parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static MimePart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Length-prefixed read. It returns null when the stream is already at its end, so a loop
         * over several parts can stop on null.
         */
        public static MimePart parseDelimitedFrom(InputStream input)
                throws IOException {
            MimePartBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MimePart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MimePartBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MimePart parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static MimePart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static MimePartBuilder newBuilder() {
            return MimePartBuilder.create();
        }

        @Override
        public MimePartBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies present fields from prototype: data is shared by reference, and strings arrive
         * decoded.
         */
        public static MimePartBuilder newBuilder(MimePart prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public MimePartBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable side of MimePart. It implements MimePartOrBuilder, and since the message has no
         * lists its bitField0_ holds only the three presence bits.
         */
        public static final class MimePartBuilder extends
                GeneratedMessageLite.Builder<MimePart, MimePartBuilder> implements
                MimePartOrBuilder {
            // Construct using CommonProtos.MimePart.newBuilder()
            private MimePartBuilder() {
                initBuilder();
            }

            /**
             * Empty; the field initializers supply the defaults.
             */
            private void initBuilder() {
            }

            private static MimePartBuilder create() {
                return new MimePartBuilder();
            }

            // Library copy and parse hooks, delegating to this builder's own methods.
            public GeneratedMessageLite.Builder a() {
                return copyBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return copyBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Builds a partial message and merges it into a new builder. With no lists, nothing
             * needs freezing, and the copies share only immutable String and ByteString values.
             */
            @Override
            public MimePartBuilder clone() {
                return copyBuilder();
            }

            public MimePart getDefaultInstanceForType() {
                return MimePart.getDefaultInstance();
            }

            /**
             * Always true, since MimePart.isInitialized has nothing to check, but it still builds
             * a message on each call.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            public MimePartBuilder copyBuilder() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * The check cannot fail for this type, so build and buildPartial give the same result.
             */
            public MimePart build() {
                MimePart result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Used by the parse methods; as with build, the check passes for every MimePart.
             */
            private MimePart buildParsed()
                    throws InvalidProtocolBufferException {
                MimePart result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the three field references and their bits unchanged. Values are passed even
             * when their bit is clear, so an unset contentType reaches the message as its default.
             */
            public MimePart buildPartial() {
                MimePart result = new MimePart(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.contentType_ = contentType;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.contentLength_ = contentLength;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.data_ = data;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Present fields in other overwrite this builder's, and absent ones leave it
             * untouched. Strings come through getContentType and getContentLength, so any invalid
             * UTF-8 arrives already decoded.
             */
            public MimePartBuilder mergeFrom(MimePart other) {
                if (other == MimePart.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContentType()) {
                    setContentType(other.getContentType());
                }
                if (other.hasContentLength()) {
                    setContentLength(other.getContentLength());
                }
                if (other.hasData()) {
                    // The ByteString reference is shared with other, not copied.
                    setData(other.getData());
                }
                return this;
            }

            /**
             * Tags 10, 18 and 26 are fields 1 to 3 as length-delimited values. Tag 0 or a false
             * parseUnknownField ends the loop, and a field that repeats keeps the last value read.
             */
            public MimePartBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Stored as the ByteString the parser returns; MimePart.getContentType
                            // decodes it when it is first read.
                            contentType = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            contentLength = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            // data keeps the parser's ByteString exactly; no text decoding applies
                            // to this field.
                            data = input.readBytes();
                            break;
                        }
                    }
                }
            }

            /**
             * Presence bits 0x1, 0x2 and 0x4, matching the message layout exactly.
             */
            private int bitField0_;

            // optional string contentType = 1;
            private Object contentType = "";

            /**
             * Null throws NullPointerException before any change; otherwise it sets bit 0x1 and
             * replaces the stored value.
             */
            public MimePartBuilder setContentType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                contentType = value;

                return this;
            }

            // optional string contentLength = 2;
            private Object contentLength = "";

            /**
             * Accepts any text; nothing here validates it as a length.
             */
            public MimePartBuilder setContentLength(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                contentLength = value;

                return this;
            }

            // optional bytes data = 3;
            private ByteString data = ByteString.EMPTY;

            /**
             * Stores the given ByteString by reference and sets bit 0x4; null is rejected first.
             */
            public MimePartBuilder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                data = value;

                return this;
            }
        }

        static {
            // Creates the empty MimePart at class initialization. initFields must run here because
            // the noInit constructor sets nothing.
            defaultInstance = new MimePart(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Declares no methods. Entry and EntryBuilder implement it, and the extras OrBuilder accessors
     * of both containers use it as their element type.
     */
    public interface EntryOrBuilder {
    }

    /**
     * Key/value pair carried in the extras lists of CommonRequest and CommonResponse. Both key (a
     * string, field 1) and value (raw bytes, field 2) are required, so an Entry missing either
     * makes its container fail isInitialized.
     */
    public static final class Entry extends
            GeneratedMessageLite implements
            EntryOrBuilder {
        // Use Entry.newBuilder() to construct.
        private Entry(EntryBuilder builder) {
            super(builder);
        }

        private Entry(boolean noInit) {
        }

        /**
         * Empty Entry; EntryBuilder.mergeFrom skips merging when given this exact object.
         */
        private static final Entry defaultInstance;

        public static Entry getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Entry getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x1 key, 0x2 value; the builder uses the same layout.
         */
        private int bitField0_;

        // required string key = 1;
        public static final int KEY_FIELD_NUMBER = 1;
        private Object key_;

        /**
         * Set only by setKey or a parsed field 1. It must be true, together with hasValue, for
         * isInitialized to pass.
         */
        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Same String-or-ByteString switch as the other string getters. A valid UTF-8 key is
         * decoded once and cached; an invalid one is decoded again on every call and kept as bytes
         * for writing.
         */
        public String getKey() {
            Object ref = key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    key_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String key once and keeps the ByteString, so getSerializedSize and writeTo
         * share the encoding.
         */
        private ByteString getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required bytes value = 2;
        public static final int VALUE_FIELD_NUMBER = 2;
        /**
         * Required bytes field, stored only in ByteString form and defaulting to ByteString.EMPTY.
         */
        private ByteString value_;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns the stored reference without copying; ByteString values cannot be changed
         * through it.
         */
        public ByteString getValue() {
            return value_;
        }

        /**
         * Defaults used by the default instance: an empty key and ByteString.EMPTY.
         */
        private void initFields() {
            key_ = "";
            value_ = ByteString.EMPTY;
        }

        /**
         * -1 unchecked, 0 incomplete, 1 complete. The container's isInitialized loop relies on
         * this cache when it checks many entries.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Complete only when both presence bits are set. Example: an Entry parsed from a single
         * field-1 record has bit 0x1 only, so this stores 0 and returns false, and the
         * CommonRequest or CommonResponse holding it fails too.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes key under field 1 and then value under field 2, each only when its bit is set, so
         * an incomplete Entry built with buildPartial still serializes whatever it has.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, value_);
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: a key of 1 byte and a value of 3 bytes give (1 + 1 + 1) + (1 + 1 + 3) = 8; in a
         * CommonResponse this Entry then adds computeMessageSize(4, entry) = 1 + 1 + 8 = 10.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes the library's replacement object instead of these fields.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one Entry; a record lacking key or value makes buildParsed throw
         * InvalidProtocolBufferException.
         */
        public static Entry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Entry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static Entry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Entry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static Entry parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static Entry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when the stream is already at its end; otherwise it reads exactly one
         * length-prefixed Entry.
         */
        public static Entry parseDelimitedFrom(InputStream input)
                throws IOException {
            EntryBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static Entry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            EntryBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static Entry parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static Entry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static EntryBuilder newBuilder() {
            return EntryBuilder.create();
        }

        @Override
        public EntryBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the present key and value from prototype: value is shared by reference, and key
         * arrives as a decoded String.
         */
        public static EntryBuilder newBuilder(Entry prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public EntryBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable side of Entry. It implements EntryOrBuilder, and bitField0_ holds only the two
         * presence bits, as there are no lists to track.
         */
        public static final class EntryBuilder extends
                GeneratedMessageLite.Builder<Entry, EntryBuilder> implements
                EntryOrBuilder {
            // Construct using CommonProtos.Entry.newBuilder()
            private EntryBuilder() {
                initBuilder();
            }

            private void initBuilder() {
            }

            private static EntryBuilder create() {
                return new EntryBuilder();
            }

            // Library copy and parse hooks, delegating to this builder's own methods.
            public GeneratedMessageLite.Builder a() {
                return copyBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return copyBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Copies through buildPartial and a merge into a new builder; only immutable String
             * and ByteString references end up shared.
             */
            @Override
            public EntryBuilder clone() {
                return copyBuilder();
            }

            public Entry getDefaultInstanceForType() {
                return Entry.getDefaultInstance();
            }

            /**
             * Builds a partial Entry to answer, so each call costs one allocation; the answer is
             * not kept on the builder.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            /**
             * Throws the unchecked UninitializedMessageException unless both key and value were
             * supplied by setters or parsing.
             */
            public Entry build() {
                Entry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public EntryBuilder copyBuilder() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Parse-side variant of build: a missing key or value becomes
             * InvalidProtocolBufferException.
             */
            private Entry buildParsed()
                    throws InvalidProtocolBufferException {
                Entry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Passes key and value by reference along with their bits. Values arrive even when
             * unset, and only the bits say whether they count.
             */
            public Entry buildPartial() {
                Entry result = new Entry(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.key_ = key;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.value_ = value;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites field by field. key comes through getKey, so bytes that were not valid
             * UTF-8 are carried over in decoded form, while value keeps its exact bytes.
             */
            public EntryBuilder mergeFrom(Entry other) {
                if (other == Entry.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    setKey(other.getKey());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            /**
             * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. When this builder
             * reads an Entry nested in a container, the stream's length limit makes readTag return
             * 0 at the end of the Entry's bytes.
             */
            public EntryBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            key = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            value = input.readBytes();
                            break;
                        }
                    }
                }
            }

            /**
             * Presence bits 0x1 key and 0x2 value, copied one for one by buildPartial.
             */
            private int bitField0_;

            // required string key = 1;
            private Object key = "";

            /**
             * Null throws NullPointerException; any other String sets bit 0x1 and replaces the
             * stored key, including one read by the parser.
             */
            public EntryBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                key = value;

                return this;
            }

            // required bytes value = 2;
            private ByteString value = ByteString.EMPTY;

            /**
             * The parameter shares the field's name, hence this.value on assignment; the
             * ByteString is kept by reference.
             */
            public EntryBuilder setValue(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                this.value = value;

                return this;
            }
        }

        static {
            // Runs once when Entry is initialized; the default instance's fields are null until
            // initFields fills them.
            defaultInstance = new Entry(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Request message: a required appId (field 1), optional string fields 2 to 19 and 21 to 26,
     * repeated Entry extras (field 20) and repeated MimePart mimes (field 100). Like the other
     * messages, it is filled by its builder and keeps its values fixed after buildPartial, apart
     * from the cached string forms and the memoized size and init flags.
     */
    public static final class CommonRequest extends
            GeneratedMessageLite {
        // Use CommonRequest.newBuilder() to construct.
        private CommonRequest(CommonRequestBuilder builder) {
            super(builder);
        }

        /**
         * Used only by the static initializer for the default instance.
         */
        private CommonRequest(boolean noInit) {
        }

        /**
         * Empty request; CommonRequestBuilder.mergeFrom recognises it by reference and returns
         * without merging.
         */
        private static final CommonRequest defaultInstance;

        public static CommonRequest getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CommonRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Message presence bits: fields 1 to 19 use bits 0 to 18 (0x1 to 0x40000), and fields 21
         * to 26 use bits 19 to 24 (0x80000 to 0x1000000); the lists have no bit. The builder
         * numbers these bits differently from cellid on, and buildPartial shifts those bits down
         * by one.
         */
        private int bitField0_;

        // required string appId = 1;
        public static final int APPID_FIELD_NUMBER = 1;
        private Object appId_;

        /**
         * Required field. Without bit 0x1, isInitialized is false, and build, buildParsed and the
         * parse methods reject the request.
         */
        public boolean hasAppId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes on demand and caches a valid UTF-8 result, the same way as every other string
         * getter in this class.
         */
        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    appId_ = s;
                }
                return s;
            }
        }

        /**
         * Keeps the ByteString form in place once converted for writing.
         */
        private ByteString getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string appKey = 2;
        public static final int APPKEY_FIELD_NUMBER = 2;
        /**
         * Optional, under bit 0x2, with the same String-or-ByteString storage as appId_.
         */
        private Object appKey_;

        public boolean hasAppKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getAppKey() {
            Object ref = appKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    appKey_ = s;
                }
                return s;
            }
        }

        private ByteString getAppKeyBytes() {
            Object ref = appKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string pkgName = 3;
        public static final int PKGNAME_FIELD_NUMBER = 3;
        private Object pkgName_;

        public boolean hasPkgName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getPkgName() {
            Object ref = pkgName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    pkgName_ = s;
                }
                return s;
            }
        }

        private ByteString getPkgNameBytes() {
            Object ref = pkgName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                pkgName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string traceId = 4;
        public static final int TRACEID_FIELD_NUMBER = 4;
        /**
         * Optional, bit 0x8 in both message and builder; like every field before cellid, its bit
         * needs no remapping in buildPartial.
         */
        private Object traceId_;

        public boolean hasTraceId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getTraceId() {
            Object ref = traceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    traceId_ = s;
                }
                return s;
            }
        }

        private ByteString getTraceIdBytes() {
            Object ref = traceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                traceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string uid = 5;
        public static final int UID_FIELD_NUMBER = 5;
        /**
         * Bit 0x10 in the message and the builder alike.
         */
        private Object uid_;

        public boolean hasUid() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getUid() {
            Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    uid_ = s;
                }
                return s;
            }
        }

        private ByteString getUidBytes() {
            Object ref = uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string imsi = 6;
        public static final int IMSI_FIELD_NUMBER = 6;
        private Object imsi_;

        public boolean hasImsi() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getImsi() {
            Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    imsi_ = s;
                }
                return s;
            }
        }

        private ByteString getImsiBytes() {
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string imei = 7;
        public static final int IMEI_FIELD_NUMBER = 7;
        private Object imei_;

        public boolean hasImei() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getImei() {
            Object ref = imei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    imei_ = s;
                }
                return s;
            }
        }

        private ByteString getImeiBytes() {
            Object ref = imei_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string mac = 8;
        public static final int MAC_FIELD_NUMBER = 8;
        private Object mac_;

        public boolean hasMac() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getMac() {
            Object ref = mac_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    mac_ = s;
                }
                return s;
            }
        }

        private ByteString getMacBytes() {
            Object ref = mac_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string cpu = 9;
        public static final int CPU_FIELD_NUMBER = 9;
        private Object cpu_;

        public boolean hasCpu() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public String getCpu() {
            Object ref = cpu_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    cpu_ = s;
                }
                return s;
            }
        }

        private ByteString getCpuBytes() {
            Object ref = cpu_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                cpu_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string androidId = 10;
        public static final int ANDROIDID_FIELD_NUMBER = 10;
        private Object androidId_;

        public boolean hasAndroidId() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public String getAndroidId() {
            Object ref = androidId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    androidId_ = s;
                }
                return s;
            }
        }

        private ByteString getAndroidIdBytes() {
            Object ref = androidId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                androidId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string osid = 11;
        public static final int OSID_FIELD_NUMBER = 11;
        private Object osid_;

        public boolean hasOsid() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public String getOsid() {
            Object ref = osid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    osid_ = s;
                }
                return s;
            }
        }

        private ByteString getOsidBytes() {
            Object ref = osid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                osid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string ua = 12;
        public static final int UA_FIELD_NUMBER = 12;
        private Object ua_;

        public boolean hasUa() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        public String getUa() {
            Object ref = ua_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    ua_ = s;
                }
                return s;
            }
        }

        private ByteString getUaBytes() {
            Object ref = ua_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ua_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string ap = 13;
        public static final int AP_FIELD_NUMBER = 13;
        private Object ap_;

        public boolean hasAp() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public String getAp() {
            Object ref = ap_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    ap_ = s;
                }
                return s;
            }
        }

        private ByteString getApBytes() {
            Object ref = ap_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ap_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string version = 14;
        public static final int VERSION_FIELD_NUMBER = 14;
        private Object version_;

        public boolean hasVersion() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        public String getVersion() {
            Object ref = version_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    version_ = s;
                }
                return s;
            }
        }

        private ByteString getVersionBytes() {
            Object ref = version_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                version_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string df = 15;
        public static final int DF_FIELD_NUMBER = 15;
        private Object df_;

        public boolean hasDf() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        public String getDf() {
            Object ref = df_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    df_ = s;
                }
                return s;
            }
        }

        private ByteString getDfBytes() {
            Object ref = df_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                df_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string caller = 16;
        public static final int CALLER_FIELD_NUMBER = 16;
        /**
         * Field 16 is the first whose tag (130) no longer fits in one varint byte, so each present
         * field from here on costs one extra byte on the wire.
         */
        private Object caller_;

        public boolean hasCaller() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        public String getCaller() {
            Object ref = caller_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    caller_ = s;
                }
                return s;
            }
        }

        private ByteString getCallerBytes() {
            Object ref = caller_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                caller_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string userId = 17;
        public static final int USERID_FIELD_NUMBER = 17;
        private Object userId_;

        public boolean hasUserId() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        public String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    userId_ = s;
                }
                return s;
            }
        }

        private ByteString getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string sid = 18;
        public static final int SID_FIELD_NUMBER = 18;
        private Object sid_;

        public boolean hasSid() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        public String getSid() {
            Object ref = sid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    sid_ = s;
                }
                return s;
            }
        }

        private ByteString getSidBytes() {
            Object ref = sid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string time = 19;
        public static final int TIME_FIELD_NUMBER = 19;
        /**
         * Field 19 is the last field before extras; its bit 0x40000 is the highest that the
         * message and the builder assign alike.
         */
        private Object time_;

        public boolean hasTime() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        public String getTime() {
            Object ref = time_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    time_ = s;
                }
                return s;
            }
        }

        private ByteString getTimeBytes() {
            Object ref = time_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                time_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .Entry extras = 20;
        public static final int EXTRAS_FIELD_NUMBER = 20;
        /**
         * Repeated Entry values under field 20. By number they fall between field 19 and field 21,
         * so writeTo emits them between time and cellid. They have no presence bit; an empty list
         * means absent.
         */
        private List<Entry> extras_;

        /**
         * Returns the stored unmodifiable or empty list itself; adding to it throws
         * UnsupportedOperationException.
         */
        public List<Entry> getExtrasList() {
            return extras_;
        }

        public List<? extends EntryOrBuilder> getExtrasOrBuilderList() {
            return extras_;
        }

        public int getExtrasCount() {
            return extras_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0..getExtrasCount()-1.
         */
        public Entry getExtras(int index) {
            return extras_.get(index);
        }

        public EntryOrBuilder getExtrasOrBuilder(int index) {
            return extras_.get(index);
        }

        // optional string cellid = 21;
        public static final int CELLID_FIELD_NUMBER = 21;
        /**
         * First field after extras. Its message bit is 0x80000, while the builder keeps it at
         * 0x100000 because the builder's own 0x80000 marks extras ownership.
         */
        private Object cellid_;

        /**
         * Tests 0x80000, the bit buildPartial sets when the builder had 0x100000.
         */
        public boolean hasCellid() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }

        public String getCellid() {
            Object ref = cellid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    cellid_ = s;
                }
                return s;
            }
        }

        private ByteString getCellidBytes() {
            Object ref = cellid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                cellid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string state = 22;
        public static final int STATE_FIELD_NUMBER = 22;
        /**
         * Message bit 0x100000, builder bit 0x200000.
         */
        private Object state_;

        public boolean hasState() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }

        public String getState() {
            Object ref = state_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    state_ = s;
                }
                return s;
            }
        }

        private ByteString getStateBytes() {
            Object ref = state_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                state_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string bundleInfo = 23;
        public static final int BUNDLEINFO_FIELD_NUMBER = 23;
        /**
         * Message bit 0x200000, builder bit 0x400000.
         */
        private Object bundleInfo_;

        public boolean hasBundleInfo() {
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }

        public String getBundleInfo() {
            Object ref = bundleInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    bundleInfo_ = s;
                }
                return s;
            }
        }

        private ByteString getBundleInfoBytes() {
            Object ref = bundleInfo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                bundleInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string ip = 24;
        public static final int IP_FIELD_NUMBER = 24;
        /**
         * Message bit 0x400000, builder bit 0x800000.
         */
        private Object ip_;

        public boolean hasIp() {
            return ((bitField0_ & 0x00400000) == 0x00400000);
        }

        public String getIp() {
            Object ref = ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    ip_ = s;
                }
                return s;
            }
        }

        private ByteString getIpBytes() {
            Object ref = ip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string uuid = 25;
        public static final int UUID_FIELD_NUMBER = 25;
        /**
         * Message bit 0x800000, builder bit 0x1000000.
         */
        private Object uuid_;

        public boolean hasUuid() {
            return ((bitField0_ & 0x00800000) == 0x00800000);
        }

        public String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    uuid_ = s;
                }
                return s;
            }
        }

        private ByteString getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string callScene = 26;
        public static final int CALLSCENE_FIELD_NUMBER = 26;
        /**
         * Last string field: message bit 0x1000000, builder bit 0x2000000. Its tag 210 still fits
         * in two varint bytes.
         */
        private Object callScene_;

        public boolean hasCallScene() {
            return ((bitField0_ & 0x01000000) == 0x01000000);
        }

        public String getCallScene() {
            Object ref = callScene_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    callScene_ = s;
                }
                return s;
            }
        }

        private ByteString getCallSceneBytes() {
            Object ref = callScene_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                callScene_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .MimePart mimes = 100;
        public static final int MIMES_FIELD_NUMBER = 100;
        /**
         * Repeated MimePart values under field 100, written last; an empty list means none.
         */
        private List<MimePart> mimes_;

        public List<MimePart> getMimesList() {
            return mimes_;
        }

        public List<? extends MimePartOrBuilder> getMimesOrBuilderList() {
            return mimes_;
        }

        public int getMimesCount() {
            return mimes_.size();
        }

        /**
         * The index must lie in 0..getMimesCount()-1, or the list throws
         * IndexOutOfBoundsException.
         */
        public MimePart getMimes(int index) {
            return mimes_.get(index);
        }

        public MimePartOrBuilder getMimesOrBuilder(int index) {
            return mimes_.get(index);
        }

        /**
         * Defaults for the default instance only: twenty-five empty strings and two shared empty
         * lists, so its getters never return null.
         */
        private void initFields() {
            appId_ = "";
            appKey_ = "";
            pkgName_ = "";
            traceId_ = "";
            uid_ = "";
            imsi_ = "";
            imei_ = "";
            mac_ = "";
            cpu_ = "";
            androidId_ = "";
            osid_ = "";
            ua_ = "";
            ap_ = "";
            version_ = "";
            df_ = "";
            caller_ = "";
            userId_ = "";
            sid_ = "";
            time_ = "";
            extras_ = Collections.emptyList();
            cellid_ = "";
            state_ = "";
            bundleInfo_ = "";
            ip_ = "";
            uuid_ = "";
            callScene_ = "";
            mimes_ = Collections.emptyList();
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete. It can be cached because the bits and lists of a
         * built request never change.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Complete means appId is present and each Entry in extras is complete; the optional
         * strings and the mimes are not inspected. For example, a request with appId set and
         * extras holding one Entry without a key returns false.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasAppId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getExtrasCount(); i++) {
                if (!getExtras(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields in ascending number: strings 1 to 19, every Entry under 20, strings
         * 21 to 26, then every MimePart under 100. Fields with a clear bit are left out.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The return value is unused. The call memoizes the size and caches every present
            // string as a ByteString, so the writes below do not encode again.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getAppKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getPkgNameBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getTraceIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getUidBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getImsiBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getImeiBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getMacBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getCpuBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(10, getAndroidIdBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(11, getOsidBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getUaBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getApBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes(14, getVersionBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeBytes(15, getDfBytes());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBytes(16, getCallerBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(17, getUserIdBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(18, getSidBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBytes(19, getTimeBytes());
            }
            // Written between field 19 and field 21 to keep field-number order; each Entry is
            // preceded by tag 162 and its own size.
            for (int i = 0; i < extras_.size(); i++) {
                output.writeMessage(20, extras_.get(i));
            }
            // From cellid on, the bits tested are the message layout (0x80000 and up), which
            // buildPartial produced by shifting the builder's bits.
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeBytes(21, getCellidBytes());
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(22, getStateBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(23, getBundleInfoBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeBytes(24, getIpBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeBytes(25, getUuidBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeBytes(26, getCallSceneBytes());
            }
            for (int i = 0; i < mimes_.size(); i++) {
                output.writeMessage(100, mimes_.get(i));
            }
        }

        /**
         * -1 until first computed; afterwards both writeTo and any enclosing size computation
         * reuse it.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Tags for fields 1 to 15 take one byte and for fields 16 and up two bytes, so a
            // 10-byte caller adds 2 + 1 + 10 = 13 while a 10-byte appId adds 1 + 1 + 10 = 12.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getAppKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getPkgNameBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getTraceIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getUidBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getImsiBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getImeiBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getMacBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeBytesSize(9, getCpuBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getAndroidIdBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBytesSize(11, getOsidBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBytesSize(12, getUaBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeBytesSize(13, getApBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeBytesSize(14, getVersionBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeBytesSize(15, getDfBytes());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                        .computeBytesSize(16, getCallerBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeBytesSize(17, getUserIdBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                        .computeBytesSize(18, getSidBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                        .computeBytesSize(19, getTimeBytes());
            }
            // Each Entry adds a two-byte tag (162), its length varint and its memoized size.
            for (int i = 0; i < extras_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(20, extras_.get(i));
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                        .computeBytesSize(21, getCellidBytes());
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                        .computeBytesSize(22, getStateBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += CodedOutputStream
                        .computeBytesSize(23, getBundleInfoBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                size += CodedOutputStream
                        .computeBytesSize(24, getIpBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                size += CodedOutputStream
                        .computeBytesSize(25, getUuidBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                size += CodedOutputStream
                        .computeBytesSize(26, getCallSceneBytes());
            }
            for (int i = 0; i < mimes_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(100, mimes_.get(i));
            }
            // Cached before returning, so later writeTo calls skip the whole summation.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes the library's replacement object rather than these fields.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a whole request, then rejects it with InvalidProtocolBufferException if appId is
         * missing or an Entry is incomplete.
         */
        public static CommonRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CommonRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CommonRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CommonRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Consumes the stream to its end as a single request.
         */
        public static CommonRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static CommonRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when builder.mergeDelimitedFrom(input) is false; callers must handle it.
         */
        public static CommonRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            CommonRequestBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Registry-taking variant of the length-prefixed read; null again signals a stream already
         * at its end.
         */
        public static CommonRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CommonRequestBuilder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CommonRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input)
                    .buildParsed();
        }

        public static CommonRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns a new, independent builder with every field at its default and no bits set.
         */
        public static CommonRequestBuilder newBuilder() {
            return CommonRequestBuilder.create();
        }

        @Override
        public CommonRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the prototype's present fields. Its lists are adopted by reference and
         * copied on the first add.
         */
        public static CommonRequestBuilder newBuilder(CommonRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public CommonRequestBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable side of CommonRequest, with a bitField0_ layout that differs from the message's.
         * Bits 0 to 18 are fields 1 to 19, 0x80000 marks an owned extras list, 0x100000 to
         * 0x2000000 are fields 21 to 26, and 0x4000000 marks an owned mimes list.
         */
        public static final class CommonRequestBuilder extends
                GeneratedMessageLite.Builder<CommonRequest, CommonRequestBuilder> {
            // Construct using CommonProtos.CommonRequest.newBuilder()
            private CommonRequestBuilder() {
                initBuilder();
            }

            /**
             * Empty; the field initializers supply each default.
             */
            private void initBuilder() {
            }

            private static CommonRequestBuilder create() {
                return new CommonRequestBuilder();
            }

            // Library copy and parse hooks, delegating to this builder's own methods.
            public GeneratedMessageLite.Builder a() {
                return copyBuilder();
            }

            public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public AbstractMessageLite.Builder b() {
                return copyBuilder();
            }

            public AbstractMessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Implemented as buildPartial plus a merge, so this builder and the clone end up
             * sharing the frozen lists and each copies them on its next add.
             */
            @Override
            public CommonRequestBuilder clone() {
                return copyBuilder();
            }

            public CommonRequest getDefaultInstanceForType() {
                return CommonRequest.getDefaultInstance();
            }

            /**
             * Builds a partial request on every call, which also clears the list ownership bits
             * 0x80000 and 0x4000000.
             */
            public final boolean isInitialized() {
                return buildPartial().isInitialized();
            }

            public CommonRequestBuilder copyBuilder() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Throws the unchecked UninitializedMessageException when appId is unset or an Entry
             * lacks key or value.
             */
            public CommonRequest build() {
                CommonRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Parse-side variant of build: the same failure turns into
             * InvalidProtocolBufferException.
             */
            private CommonRequest buildParsed()
                    throws InvalidProtocolBufferException {
                CommonRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies fields 1 to 19 with unchanged bits, freezes extras, copies fields 21 to 26
             * while shifting each bit down one position, and finally freezes mimes. Example: a
             * builder with appId and cellid set holds 0x1 | 0x100000, and the message receives 0x1
             * | 0x80000, the bits that hasAppId and hasCellid test.
             */
            public CommonRequest buildPartial() {
                CommonRequest result = new CommonRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.appId_ = appId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.appKey_ = appKey;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.pkgName_ = pkgName;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.traceId_ = traceId;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.uid_ = uid;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.imsi_ = imsi;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.imei_ = imei;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.mac_ = mac;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.cpu_ = cpu;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.androidId_ = androidId;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.osid_ = osid;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.ua_ = ua;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.ap_ = ap;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.version_ = version;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.df_ = df;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.caller_ = caller;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.userId_ = userId;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.sid_ = sid;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.time_ = time;
                // Uses the live bits because this step clears 0x80000. The snapshot in
                // from_bitField0_ never has bit 0x80000 read, so keeping the old value there
                // changes nothing below.
                if (((bitField0_ & 0x00080000) == 0x00080000)) {
                    extras = Collections.unmodifiableList(extras);
                    bitField0_ = (bitField0_ & ~0x00080000);
                }
                result.extras_ = extras;
                // Builder bit 0x100000 (cellid) becomes message bit 0x80000; the same one-position
                // shift applies to each of the five fields that follow.
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.cellid_ = cellid;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.state_ = state;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.bundleInfo_ = bundleInfo;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.ip_ = ip;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.uuid_ = uuid;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.callScene_ = callScene;
                // Freezes mimes the same way, using the builder-only bit 0x4000000, which never
                // reaches the message.
                if (((bitField0_ & 0x04000000) == 0x04000000)) {
                    mimes = Collections.unmodifiableList(mimes);
                    bitField0_ = (bitField0_ & ~0x04000000);
                }
                result.mimes_ = mimes;
                // to_bitField0_ can only contain message bits 0x1 to 0x1000000; both ownership
                // bits stay behind in the builder.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites each string present in other with its decoded value and appends other's
             * lists; the default instance is skipped by reference.
             */
            public CommonRequestBuilder mergeFrom(CommonRequest other) {
                if (other == CommonRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasAppKey()) {
                    setAppKey(other.getAppKey());
                }
                if (other.hasPkgName()) {
                    setPkgName(other.getPkgName());
                }
                if (other.hasTraceId()) {
                    setTraceId(other.getTraceId());
                }
                if (other.hasUid()) {
                    setUid(other.getUid());
                }
                if (other.hasImsi()) {
                    setImsi(other.getImsi());
                }
                if (other.hasImei()) {
                    setImei(other.getImei());
                }
                if (other.hasMac()) {
                    setMac(other.getMac());
                }
                if (other.hasCpu()) {
                    setCpu(other.getCpu());
                }
                if (other.hasAndroidId()) {
                    setAndroidId(other.getAndroidId());
                }
                if (other.hasOsid()) {
                    setOsid(other.getOsid());
                }
                if (other.hasUa()) {
                    setUa(other.getUa());
                }
                if (other.hasAp()) {
                    setAp(other.getAp());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasDf()) {
                    setDf(other.getDf());
                }
                if (other.hasCaller()) {
                    setCaller(other.getCaller());
                }
                if (other.hasUserId()) {
                    setUserId(other.getUserId());
                }
                if (other.hasSid()) {
                    setSid(other.getSid());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (!other.extras_.isEmpty()) {
                    // When this builder has no extras, it adopts other's list by reference and
                    // clears 0x80000 to mark it shared; the first later add copies it.
                    if (extras.isEmpty()) {
                        extras = other.extras_;
                        bitField0_ = (bitField0_ & ~0x00080000);
                    } else {
                        // A builder that already has extras must own its list before addAll
                        // appends other's entries after its own.
                        ensureExtrasMutable();
                        extras.addAll(other.extras_);
                    }
                }
                if (other.hasCellid()) {
                    setCellid(other.getCellid());
                }
                if (other.hasState()) {
                    setState(other.getState());
                }
                if (other.hasBundleInfo()) {
                    setBundleInfo(other.getBundleInfo());
                }
                if (other.hasIp()) {
                    setIp(other.getIp());
                }
                if (other.hasUuid()) {
                    setUuid(other.getUuid());
                }
                if (other.hasCallScene()) {
                    setCallScene(other.getCallScene());
                }
                if (!other.mimes_.isEmpty()) {
                    // Same adoption rule for mimes, using ownership bit 0x4000000.
                    if (mimes.isEmpty()) {
                        mimes = other.mimes_;
                        bitField0_ = (bitField0_ & ~0x04000000);
                    } else {
                        ensureMimesMutable();
                        mimes.addAll(other.mimes_);
                    }
                }
                return this;
            }

            /**
             * Each case value is the field number times 8 plus wire type 2: fields 1 to 15 give 10
             * to 122, fields 16 to 26 give 130 to 210, and field 100 gives 802. readTag returns
             * the decoded int, so the two-byte tags on the wire need no special handling here.
             */
            public CommonRequestBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            appId = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            appKey = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            pkgName = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            traceId = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            uid = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            imsi = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            imei = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            mac = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000100;
                            cpu = input.readBytes();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x00000200;
                            androidId = input.readBytes();
                            break;
                        }
                        case 90: {
                            bitField0_ |= 0x00000400;
                            osid = input.readBytes();
                            break;
                        }
                        case 98: {
                            bitField0_ |= 0x00000800;
                            ua = input.readBytes();
                            break;
                        }
                        case 106: {
                            bitField0_ |= 0x00001000;
                            ap = input.readBytes();
                            break;
                        }
                        case 114: {
                            bitField0_ |= 0x00002000;
                            version = input.readBytes();
                            break;
                        }
                        case 122: {
                            bitField0_ |= 0x00004000;
                            df = input.readBytes();
                            break;
                        }
                        case 130: {
                            bitField0_ |= 0x00008000;
                            caller = input.readBytes();
                            break;
                        }
                        case 138: {
                            bitField0_ |= 0x00010000;
                            userId = input.readBytes();
                            break;
                        }
                        case 146: {
                            bitField0_ |= 0x00020000;
                            sid = input.readBytes();
                            break;
                        }
                        case 154: {
                            bitField0_ |= 0x00040000;
                            time = input.readBytes();
                            break;
                        }
                        // Tag 162 is field 20. Each Entry is read up to its length limit and added
                        // without the required check, which isInitialized applies later.
                        case 162: {
                            Entry.EntryBuilder subBuilder = Entry.newBuilder();
                            input.readMessage(subBuilder,
                                    extensionRegistry
                            );
                            addExtras(subBuilder.buildPartial());
                            break;
                        }
                        // cellid sets builder bit 0x100000, one above its message bit, because
                        // 0x80000 here means extras ownership.
                        case 170: {
                            bitField0_ |= 0x00100000;
                            cellid = input.readBytes();
                            break;
                        }
                        case 178: {
                            bitField0_ |= 0x00200000;
                            state = input.readBytes();
                            break;
                        }
                        case 186: {
                            bitField0_ |= 0x00400000;
                            bundleInfo = input.readBytes();
                            break;
                        }
                        case 194: {
                            bitField0_ |= 0x00800000;
                            ip = input.readBytes();
                            break;
                        }
                        case 202: {
                            bitField0_ |= 0x01000000;
                            uuid = input.readBytes();
                            break;
                        }
                        // callScene takes builder bit 0x2000000, the highest presence bit;
                        // 0x4000000 above it marks mimes ownership.
                        case 210: {
                            bitField0_ |= 0x02000000;
                            callScene = input.readBytes();
                            break;
                        }
                        // Tag 802 is field 100; each MimePart is read up to its length limit and
                        // appended.
                        case 802: {
                            MimePart.MimePartBuilder subBuilder = MimePart.newBuilder();
                            input.readMessage(subBuilder,
                                    extensionRegistry
                            );
                            addMimes(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Set by the setters and the parser. Only the two ownership bits are ever cleared, by
             * buildPartial and mergeFrom; the presence bits stay set once set.
             */
            private int bitField0_;

            // required string appId = 1;
            private Object appId = "";

            /**
             * Null throws NullPointerException before state changes; otherwise bit 0x1 is set,
             * which is all the required check on appId looks at.
             */
            public CommonRequestBuilder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appId = value;

                return this;
            }

            // optional string appKey = 2;
            private Object appKey = "";

            public CommonRequestBuilder setAppKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                appKey = value;

                return this;
            }

            // optional string pkgName = 3;
            private Object pkgName = "";

            public CommonRequestBuilder setPkgName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                pkgName = value;

                return this;
            }

            // optional string traceId = 4;
            private Object traceId = "";

            public CommonRequestBuilder setTraceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                traceId = value;

                return this;
            }

            // optional string uid = 5;
            private Object uid = "";

            public CommonRequestBuilder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                uid = value;

                return this;
            }

            // optional string imsi = 6;
            private Object imsi = "";

            public CommonRequestBuilder setImsi(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                imsi = value;

                return this;
            }

            // optional string imei = 7;
            private Object imei = "";

            public CommonRequestBuilder setImei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                imei = value;

                return this;
            }

            // optional string mac = 8;
            private Object mac = "";

            public CommonRequestBuilder setMac(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                mac = value;

                return this;
            }

            // optional string cpu = 9;
            private Object cpu = "";

            public CommonRequestBuilder setCpu(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                cpu = value;

                return this;
            }

            // optional string androidId = 10;
            private Object androidId = "";

            public CommonRequestBuilder setAndroidId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                androidId = value;

                return this;
            }

            // optional string osid = 11;
            private Object osid = "";

            public CommonRequestBuilder setOsid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                osid = value;

                return this;
            }

            // optional string ua = 12;
            private Object ua = "";

            public CommonRequestBuilder setUa(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                ua = value;

                return this;
            }

            // optional string ap = 13;
            private Object ap = "";

            public CommonRequestBuilder setAp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                ap = value;

                return this;
            }

            // optional string version = 14;
            private Object version = "";

            public CommonRequestBuilder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                version = value;

                return this;
            }

            // optional string df = 15;
            private Object df = "";

            public CommonRequestBuilder setDf(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                df = value;

                return this;
            }

            // optional string caller = 16;
            private Object caller = "";

            public CommonRequestBuilder setCaller(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                caller = value;

                return this;
            }

            // optional string userId = 17;
            private Object userId = "";

            public CommonRequestBuilder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00010000;
                userId = value;

                return this;
            }

            // optional string sid = 18;
            private Object sid = "";

            public CommonRequestBuilder setSid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00020000;
                sid = value;

                return this;
            }

            // optional string time = 19;
            private Object time = "";

            /**
             * Sets bit 0x40000, the last bit whose position is the same in builder and message.
             */
            public CommonRequestBuilder setTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00040000;
                time = value;

                return this;
            }

            // repeated .Entry extras = 20;
            private List<Entry> extras = Collections.emptyList();

            /**
             * Copy-on-write guard using bit 0x80000: a shared, frozen or empty list is copied into
             * a new ArrayList once and then reused. Example: after a merge adopted a list of 2
             * entries, the first call copies those 2, so the source message's list is untouched.
             */
            private void ensureExtrasMutable() {
                if (!((bitField0_ & 0x00080000) == 0x00080000)) {
                    extras = new ArrayList<Entry>(extras);
                    bitField0_ |= 0x00080000;
                }
            }

            /**
             * Entries are accepted without checking key or value; an incomplete one makes build or
             * isInitialized fail later.
             */
            public CommonRequestBuilder addExtras(Entry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExtrasMutable();
                extras.add(value);

                return this;
            }

            // optional string cellid = 21;
            private Object cellid = "";

            /**
             * Sets builder bit 0x100000, which buildPartial turns into message bit 0x80000.
             */
            public CommonRequestBuilder setCellid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00100000;
                cellid = value;

                return this;
            }

            // optional string state = 22;
            private Object state = "";

            /**
             * Builder bit 0x200000, which becomes message bit 0x100000 after buildPartial.
             */
            public CommonRequestBuilder setState(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00200000;
                state = value;

                return this;
            }

            // optional string bundleInfo = 23;
            private Object bundleInfo = "";

            public CommonRequestBuilder setBundleInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                bundleInfo = value;

                return this;
            }

            // optional string ip = 24;
            private Object ip = "";

            public CommonRequestBuilder setIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00800000;
                ip = value;

                return this;
            }

            // optional string uuid = 25;
            private Object uuid = "";

            public CommonRequestBuilder setUuid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01000000;
                uuid = value;

                return this;
            }

            // optional string callScene = 26;
            private Object callScene = "";

            /**
             * Builder bit 0x2000000 becomes message bit 0x1000000 in buildPartial.
             */
            public CommonRequestBuilder setCallScene(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02000000;
                callScene = value;

                return this;
            }

            // repeated .MimePart mimes = 100;
            private List<MimePart> mimes = Collections.emptyList();

            /**
             * Same guard for mimes, with ownership bit 0x4000000.
             */
            private void ensureMimesMutable() {
                if (!((bitField0_ & 0x04000000) == 0x04000000)) {
                    mimes = new ArrayList<MimePart>(mimes);
                    bitField0_ |= 0x04000000;
                }
            }

            /**
             * Parts are written under field 100 in the order they are added here.
             */
            public CommonRequestBuilder addMimes(MimePart value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMimesMutable();
                mimes.add(value);

                return this;
            }
        }

        static {
            // Builds the default instance at class initialization. The noInit constructor leaves
            // the fields null, so initFields has to follow.
            defaultInstance = new CommonRequest(true);
            defaultInstance.initFields();
        }
    }
}
