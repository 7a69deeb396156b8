/*
 * Three lite protocol buffer message types, each with its own builder, carry an anonymous login
 * exchange: AnonLoginRequest holds a CommonProtos.CommonRequest and one string, AnonLoginResponse
 * holds a CommonProtos.CommonResponse and a nested UserInfo, and UserInfo holds five strings.
 * Values enter through builder setters or through each builder's stream mergeFrom loop, both of
 * which set a presence bit in bitField0_, and buildPartial copies the values and bits into a new
 * message. Each static parseFrom goes through a fresh builder and ends in buildChecked, so a
 * request or response without an initialized base field fails as InvalidProtocolBufferException.
 * Output visits only fields whose bit is set, and each message caches its size and initialized
 * result in fields that start at -1.
 */
package com.iflytek.flow.biz.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

/**
 * Outer holder only: it has no fields or methods of its own, and every message type is a static
 * nested class reached as AnonLoginParamProtos.Name.
 */
public final class AnonLoginParamProtos {
	/**
	 * Immutable once buildPartial fills it: no method here changes a field's content afterwards,
	 * which is what keeps the memoized size and initialized result valid.
	 */
	public static final class AnonLoginRequest extends GeneratedMessageLite {
		public static final int INSTALLDF_FIELD_NUMBER = 2;
		/**
		 * Presence bits: 0x1 marks base_ (field 1) and 0x2 marks installdf_ (field 2); has*,
		 * writeTo and getSerializedSize all test these bits rather than the field values.
		 */
		private int bitField0_;
		/**
		 * Holds either a String or a ByteString, which is why it is typed Object. The getters
		 * switch it between the two forms lazily.
		 */
		private Object installdf_;
		/**
		 * Called only from AnonLoginRequestBuilder.buildPartial, which assigns the fields and bits
		 * directly after construction.
		 */
		private AnonLoginRequest(AnonLoginRequestBuilder builder) {
			super(builder);
		}

		/**
		 * Used only to create defaultInstance, whose fields are then set by initFields in the
		 * static block.
		 */
		private AnonLoginRequest(boolean noInit) {
		}

		/**
		 * Holds the CommonProtos.CommonRequest default instance until a builder supplies a value;
		 * isInitialized requires this field to be present and itself initialized.
		 */
		private CommonProtos.CommonRequest base_;

		private static final long serialVersionUID = 0;
		/**
		 * Shared empty message with no presence bits set; mergeFrom compares against it by
		 * identity to skip work.
		 */
		private static final AnonLoginRequest defaultInstance;

		static {

			defaultInstance = new AnonLoginRequest(true);
			// initFields must run here because the noInit constructor leaves base_ and installdf_
			// null, and the getters and the default-instance comparisons in the builders rely on
			// non-null defaults.
			defaultInstance.initFields();
		}

		/**
		 * Mutable counterpart of AnonLoginRequest; setters and mergeFrom change it in place and
		 * return this for chaining, and build or buildPartial snapshot its state into a new
		 * message.
		 */
		public static final class AnonLoginRequestBuilder extends GeneratedMessageLite.Builder<AnonLoginRequest, AnonLoginRequestBuilder> {

			/**
			 * Starts as the CommonRequest default instance; mergeBase treats that instance as
			 * empty and replaces it rather than merging.
			 */
			private CommonProtos.CommonRequest base_;

			/**
			 * Same bit layout as the message: 0x1 for base_, 0x2 for installdf_.
			 */
			private int bitField0_;

			private Object installdf_;
			/**
			 * Returns a new builder holding the same set fields as this one, by the same steps as
			 * cloneBuilder.
			 */
			public AnonLoginRequestBuilder a() {
				return create().mergeFrom(buildPartial());
			}

			/**
			 * Delegates to the stream mergeFrom, so parsing ends under the same rules as that
			 * loop.
			 */
			public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			public MessageLite.Builder b() {
				return cloneBuilder();
			}

			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public AnonLoginRequestBuilder clone() {
				return cloneBuilder();
			}

			public AnonLoginRequest getDefaultInstanceForType() {
				return AnonLoginRequest.getDefaultInstance();
			}

			/**
			 * Builds a fresh partial message on each call, so no result is cached on the builder;
			 * the answer is false whenever base is unset or not initialized.
			 */
			public final boolean isInitialized() {
				return buildPartial().isInitialized();
			}

			/**
			 * Private: outside code obtains builders only through AnonLoginRequest.newBuilder or
			 * toBuilder.
			 */
			private AnonLoginRequestBuilder() {
				initFields();
			}

			private void initFields() {
				base_ = CommonProtos.CommonRequest.getDefaultInstance();
				installdf_ = "";
			}

			private static AnonLoginRequestBuilder create() {
				return new AnonLoginRequestBuilder();
			}

			/**
			 * Copies through a partial message, so only fields whose bit is set are carried over;
			 * unset fields in the copy stay at their defaults even if this builder holds other
			 * values.
			 */
			public AnonLoginRequestBuilder cloneBuilder() {
				return create().mergeFrom(buildPartial());
			}

			/**
			 * Throws the exception produced by newUninitializedMessageException(result) when base is missing or not initialized.
			 * buildChecked makes the same check but converts the failure to
			 * InvalidProtocolBufferException for parse callers.
			 */
			public AnonLoginRequest build() {
				AnonLoginRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied whether or not their bit is set, and only the bits decide
			 * presence. Example: builder bitField0_ = 0x2 yields a message with bitField0_ = 0x2,
			 * hasBase() false, and base_ still the default instance.
			 */
			public AnonLoginRequest buildPartial() {
				AnonLoginRequest result = new AnonLoginRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) == 0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				// The CommonRequest reference is shared with the builder, not copied.
				result.base_ = base_;
				if ((from_bitField0_ & 0x00000002) == 0x00000002) {
					to_bitField0_ |= 0x00000002;
				}
				result.installdf_ = installdf_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Private and used only by the static parse methods, so a missing or uninitialized
			 * base surfaces to parse callers as InvalidProtocolBufferException rather than an
			 * unchecked exception.
			 */
			private AnonLoginRequest buildChecked() throws InvalidProtocolBufferException {
				AnonLoginRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return result;
			}

			/**
			 * Copies only fields present in other; base is merged field by field into any existing
			 * base, while installdf simply overwrites.
			 */
			public AnonLoginRequestBuilder mergeFrom(AnonLoginRequest other) {
				// Identity test: the default instance has no bits set, so merging it would change
				// nothing anyway.
				if (other == AnonLoginRequest.getDefaultInstance()) {
					return this;
				}
				if (other.hasBase()) {
					mergeBase(other.getBase());
				}
				if (other.hasInstalldf()) {
					// getInstalldf returns the String form, so setInstalldf always stores a String
					// here even if other held bytes.
					setInstalldf(other.getInstalldf());
				}
				return this;
			}

			public AnonLoginRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// Reading stops at a tag of 0, or when parseUnknownField(input, extensionRegistry, tag) returns
				// false for a tag not listed below. The default branch comes first, but Java
				// matches cases by value, so tags 10 and 18 still reach their own branches.
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						return this;
					default: {
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							return this;
						}
						break;
					}
					// Tag 10 is (1 << 3) | 2, field 1 length-delimited. An existing base is loaded
					// into the sub-builder first, so a field 1 that appears twice on the wire
					// merges into one message instead of the later one replacing the earlier.
					case 10: {
						CommonProtos.CommonRequest.CommonRequestBuilder subBuilder = CommonProtos.CommonRequest.newBuilder();
						if (hasBase()) {
							subBuilder.mergeFrom(getBase());
						}
						input.readMessage(subBuilder, extensionRegistry);
						// buildPartial skips the initialized check for the nested message; that
						// check happens later through the outer isInitialized when build or
						// buildChecked runs.
						setBase(subBuilder.buildPartial());
						break;
					}
					// Tag 18 is (2 << 3) | 2, which is field 2, length-delimited. The value from
					// input.readBytes() is stored as returned, and getInstalldf turns it into a String on
					// first use.
					case 18: {
						bitField0_ |= 0x00000002;
						installdf_ = input.readBytes();
						break;
					}
					}
				}
			}

			public boolean hasBase() {
				return (bitField0_ & 0x00000001) == 0x00000001;
			}

			public CommonProtos.CommonRequest getBase() {
				return base_;
			}

			/**
			 * Replaces base outright, unlike mergeBase, and rejects null before touching the bit.
			 */
			public AnonLoginRequestBuilder setBase(CommonProtos.CommonRequest value) {
				if (value == null) {
					throw new NullPointerException();
				}
				base_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * Merges only when a base is already marked present and is not the shared default
			 * instance; otherwise value is stored as is. Either way the bit 0x1 is set afterwards.
			 */
			public AnonLoginRequestBuilder mergeBase(CommonProtos.CommonRequest value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && !(base_ == CommonProtos.CommonRequest.getDefaultInstance())) {
					// newBuilder(base_).mergeFrom(value) keeps the fields of base_ and overlays
					// the fields present in value.
					base_ = CommonProtos.CommonRequest.newBuilder(base_).mergeFrom(value).buildPartial();
				} else {
					base_ = value;
				}
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * Stores a String; stream parsing stores a ByteString in the same field, and the
			 * message getters switch between the two.
			 */
			public AnonLoginRequestBuilder setInstalldf(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				installdf_ = value;
				return this;
			}
		}

		/**
		 * Fields are written in field-number order, and only those whose bit is set; an unset
		 * field writes nothing, not even an empty value.
		 */
		public final void writeTo(CodedOutputStream output) throws IOException {
			// Called for its side effect: it fills the memoized size and, through
			// getInstalldfBytes, leaves installdf_ in ByteString form so the write below reuses
			// those bytes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, base_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getInstalldfBytes());
			}
		}

		/**
		 * Result is cached in memoizedSerializedSize, with -1 meaning not yet computed; this is
		 * sound because the message content never changes after construction.
		 */
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// computeMessageSize adds the tag and length prefix to the nested message's own
				// serialized size.
				size += CodedOutputStream.computeMessageSize(1, base_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// computeBytesSize counts the tag, the length varint and the bytes. Example:
				// installdf "abc" gives 1 + 1 + 3 = 5 bytes.
				size += CodedOutputStream.computeBytesSize(2, getInstalldfBytes());
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates to the superclass for Java serialization, so serialVersionUID 0 applies to
		 * this class.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Called only on defaultInstance in the static block; buildPartial fills the fields of
		 * other instances.
		 */
		private void initFields() {
			base_ = CommonProtos.CommonRequest.getDefaultInstance();
			installdf_ = "";
		}

		/**
		 * memoizedIsInitialized holds -1 for unknown, 0 for false and 1 for true; a false result
		 * is cached as well as a true one.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}

			// Field 1 is the only field required here: installdf may be absent and the message
			// still counts as initialized.
			if (!hasBase()) {
				memoizedIsInitialized = 0;
				return false;
			}
			// Delegates to CommonRequest's own check, so a base that is present but lacks its own
			// required fields also makes this message uninitialized.
			if (!getBase().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public static AnonLoginRequest getDefaultInstance() {
			return defaultInstance;
		}

		public static final int BASE_FIELD_NUMBER = 1;

		public final AnonLoginRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Returns a new empty builder each call, not one seeded from this instance; toBuilder does
		 * the seeding.
		 */
		public final AnonLoginRequest.AnonLoginRequestBuilder newBuilderForType() {
			return newBuilder();
		}

		public static AnonLoginRequest.AnonLoginRequestBuilder newBuilder() {
			return AnonLoginRequestBuilder.create();
		}

		/**
		 * Seeds a new builder from prototype through mergeFrom, so only fields present in
		 * prototype are copied.
		 */
		public static AnonLoginRequest.AnonLoginRequestBuilder newBuilder(AnonLoginRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Every parseFrom overload has the same shape: fresh builder, merge the input, then
		 * buildChecked, so each one throws when base is missing.
		 */
		public static AnonLoginRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildChecked();
		}

		public static AnonLoginRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
		}

		public static AnonLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildChecked();
		}

		public static AnonLoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
		}

		public static AnonLoginRequest parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildChecked();
		}

		public static AnonLoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
		}

		/**
		 * Returns null when mergeDelimitedFrom reports false, and otherwise the checked message.
		 */
		public static AnonLoginRequest parseDelimitedFrom(InputStream input) throws IOException {
			AnonLoginRequest.AnonLoginRequestBuilder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildChecked();
			} else {
				return null;
			}
		}

		public static AnonLoginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			AnonLoginRequest.AnonLoginRequestBuilder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildChecked();
			} else {
				return null;
			}
		}

		public static AnonLoginRequest parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildChecked();
		}

		public static AnonLoginRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
		}

		/**
		 * Returns a builder seeded with this message's present fields; changing it leaves this
		 * message untouched.
		 */
		public final AnonLoginRequestBuilder toBuilder() {
			return newBuilder(this);
		}

		public final boolean hasBase() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public final boolean hasInstalldf() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * When the stored form is bytes, the decoded String replaces it only if Internal.isValidUtf8(bs) returns
		 * true. Otherwise the bytes are kept and every call decodes them again.
		 */
		public final String getInstalldf() {
			Object ref = installdf_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				// toStringUtf8 decodes even invalid bytes, so a String is returned in either case;
				// only the cached form depends on the validity test.
				String s = bs.toStringUtf8();
				if (Internal.isValidUtf8(bs)) {
					installdf_ = s;
				}
				return s;
			}
		}

		/**
		 * Inverse of getInstalldf: a String is encoded once and cached as a ByteString, so
		 * repeated size and write passes do not encode again. Only writeTo and getSerializedSize
		 * call it.
		 */
		private ByteString getInstalldfBytes() {
			Object ref = installdf_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				installdf_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public final CommonProtos.CommonRequest getBase() {
			return base_;
		}

		/**
		 * Cache for isInitialized: -1 unknown, 0 false, 1 true.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * Cache for getSerializedSize; -1 means not yet computed, while 0 is a real size, for
		 * example the default instance with no fields set.
		 */
		private int memoizedSerializedSize = -1;
	}

	/**
	 * Response message; it follows the same builder, parse and write flow as AnonLoginRequest, but
	 * its field 2 is a nested UserInfo instead of a string.
	 */
	public static final class AnonLoginResponse extends GeneratedMessageLite {
      /**
       * Presence bits: 0x1 marks base_ (field 1) and 0x2 marks userInfo_ (field 2).
       */
      private int bitField0_;
		public static final int USERINFO_FIELD_NUMBER = 2;
		/**
		 * Called only from AnonLoginResponseBuilder.buildPartial.
		 */
		private AnonLoginResponse(AnonLoginResponseBuilder builder) {
			super(builder);
		}

		public static final int BASE_FIELD_NUMBER = 1;
		/**
		 * Used only to create defaultInstance before initFields sets its fields.
		 */
		private AnonLoginResponse(boolean noInit) {
		}

		public static AnonLoginResponse getDefaultInstance() {
			return defaultInstance;
		}

		private static final long serialVersionUID = 0;

		/**
		 * Required by isInitialized; holds the CommonResponse default instance until a builder
		 * supplies a value.
		 */
		private CommonProtos.CommonResponse base_;

		/**
		 * Optional; isInitialized does not consult it.
		 */
		private UserInfo userInfo_;

		private static final AnonLoginResponse defaultInstance;

		public final AnonLoginResponse getDefaultInstanceForType() {
			return defaultInstance;
		}

		static {

			defaultInstance = new AnonLoginResponse(true);
			// Without initFields, base_ and userInfo_ on the default instance would stay null.
			defaultInstance.initFields();
		}

		public final AnonLoginResponseBuilder newBuilderForType() {
			return newBuilder();
		}

		public static AnonLoginResponseBuilder newBuilder() {
			return AnonLoginResponseBuilder.create();
		}

		/**
		 * Mutable counterpart of AnonLoginResponse; its setters and mergers set the same bits that
		 * buildPartial carries into the message.
		 */
		public static final class AnonLoginResponseBuilder extends GeneratedMessageLite.Builder<AnonLoginResponse, AnonLoginResponseBuilder> {
         private int bitField0_;
         private UserInfo userInfo_;
         private CommonProtos.CommonResponse base_;
			/**
			 * Returns a new builder holding this builder's present fields, as cloneBuilder does.
			 */
			public AnonLoginResponseBuilder a() {
				return create().mergeFrom(buildPartial());
			}

			public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			public MessageLite.Builder b() {
				return cloneBuilder();
			}

			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public AnonLoginResponseBuilder clone() {
				return cloneBuilder();
			}

			public AnonLoginResponse getDefaultInstanceForType() {
				return AnonLoginResponse.getDefaultInstance();
			}

			/**
			 * Builds a fresh partial message per call; the result is not cached on the builder.
			 */
			public final boolean isInitialized() {
				return buildPartial().isInitialized();
			}

			/**
			 * Throws the exception from newUninitializedMessageException when base is absent or
			 * not initialized; userInfo plays no part in this check.
			 */
			public AnonLoginResponse build() {
				AnonLoginResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			private AnonLoginResponseBuilder() {
				initFields();
			}

			private void initFields() {
				base_ = CommonProtos.CommonResponse.getDefaultInstance();
				userInfo_ = UserInfo.getDefaultInstance();
			}

			private static AnonLoginResponseBuilder create() {
				return new AnonLoginResponseBuilder();
			}

			public AnonLoginResponseBuilder cloneBuilder() {
				return create().mergeFrom(buildPartial());
			}

			/**
			 * Values are copied regardless of their bits and the bits alone decide presence,
			 * exactly as in the request builder.
			 */
			public AnonLoginResponse buildPartial() {
				AnonLoginResponse result = new AnonLoginResponse(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) == 0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				result.base_ = base_;
				if ((from_bitField0_ & 0x00000002) == 0x00000002) {
					to_bitField0_ |= 0x00000002;
				}
				result.userInfo_ = userInfo_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Private and used only by the static parse methods, turning a missing base into
			 * InvalidProtocolBufferException.
			 */
			private AnonLoginResponse buildChecked() throws InvalidProtocolBufferException {
				AnonLoginResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return result;
			}

			/**
			 * Both nested fields are merged rather than replaced, so present fields of other
			 * overlay the fields already held here.
			 */
			public AnonLoginResponseBuilder mergeFrom(AnonLoginResponse other) {
				if (other == AnonLoginResponse.getDefaultInstance()) {
					return this;
				}
				if (other.hasBase()) {
					mergeBase(other.getBase());
				}
				if (other.hasUserInfo()) {
               mergeUserInfo(other.getUserInfo());
				}
				return this;
			}

			public AnonLoginResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Same loop as the request: a tag of 0, or a false result from parseUnknownField(input,
            // extensionRegistry, tag), ends it.
            while (true) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  return this;
               default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
                  break;
               }
               // Tag 10 is field 1, length-delimited; an existing base is loaded first so repeated
               // occurrences merge.
               case 10: {
                  CommonProtos.CommonResponse.CommonResponseBuilder subBuilder = CommonProtos.CommonResponse.newBuilder();
                  if (hasBase()) {
                     subBuilder.mergeFrom(getBase());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setBase(subBuilder.buildPartial());
                  break;
               }
               // Tag 18 is (2 << 3) | 2, field 2 length-delimited, read as a nested UserInfo and
               // merged into any UserInfo already present.
               case 18: {
                  UserInfo.UserInfoBuilder subBuilder = UserInfo.newBuilder();
                  if (hasUserInfo()) {
                     subBuilder.mergeFrom(getUserInfo());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  // buildPartial is enough here because UserInfo.isInitialized never returns
                  // false.
                  setUserInfo(subBuilder.buildPartial());
                  break;
               }
            }
         }
			}

         public boolean hasBase() {
            return (bitField0_ & 0x00000001) == 0x00000001;
         }

         public CommonProtos.CommonResponse getBase() {
            return base_;
         }


         /**
          * Replaces base outright and rejects null.
          */
         public AnonLoginResponseBuilder setBase(CommonProtos.CommonResponse value) {
				if (value == null) {
					throw new NullPointerException();
				}
				base_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

         /**
          * Merges only into a present base that is not the shared default instance; otherwise
          * value replaces it.
          */
         public AnonLoginResponseBuilder mergeBase(CommonProtos.CommonResponse value) {
            if (((bitField0_ & 0x00000001) == 0x00000001) && !(base_ == CommonProtos.CommonResponse.getDefaultInstance())) {
               base_ = CommonProtos.CommonResponse.newBuilder(base_).mergeFrom(value).buildPartial();
            } else {
               base_ = value;
            }
            bitField0_ |= 0x00000001;
            return this;
         }


         public boolean hasUserInfo() {
            return (bitField0_ & 0x00000002) == 0x00000002;
         }

         public UserInfo getUserInfo() {
            return userInfo_;
         }
         /**
          * Replaces userInfo outright and rejects null, unlike mergeUserInfo.
          */
         public AnonLoginResponseBuilder setUserInfo(UserInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				userInfo_ = value;
				bitField0_ |= 0x00000002;
				return this;
			}
         /**
          * Field-by-field merge: if the builder holds a UserInfo with uid set and value carries
          * only sid, the result keeps uid and gains sid, because UserInfo.mergeFrom copies only
          * the present fields of value.
          */
         public AnonLoginResponseBuilder mergeUserInfo(UserInfo value) {
            if (((bitField0_ & 0x00000002) == 0x00000002) && !(userInfo_ == UserInfo.getDefaultInstance())) {
               userInfo_ = UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
            } else {
               userInfo_ = value;
            }
            bitField0_ |= 0x00000002;
            return this;
         }
      }

		public final boolean hasBase() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public final CommonProtos.CommonResponse getBase() {
			return base_;
		}


      public boolean hasUserInfo() {
         return (bitField0_ & 0x00000002) == 0x00000002;
      }

      public UserInfo getUserInfo() {
         return userInfo_;
      }

		/**
		 * Called only on defaultInstance in the static block.
		 */
		private void initFields() {
			base_ = CommonProtos.CommonResponse.getDefaultInstance();
         userInfo_ = UserInfo.getDefaultInstance();
		}

      /**
       * Same -1/0/1 cache as the request; only base decides the result.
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
		 * getSerializedSize runs first so the memoized size is filled before writing; fields go
		 * out in number order and only when their bit is set.
		 */
		public final void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, base_);
			}
         if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // writeMessage writes the nested UserInfo with a length prefix, which
            // computeMessageSize below accounts for.
            output.writeMessage(2, userInfo_);
         }
		}

		/**
		 * Cached in memoizedSerializedSize; the sum covers only fields whose bit is set.
		 */
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeMessageSize(1, base_);
			}
         if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeMessageSize(2, userInfo_);
         }
         memoizedSerializedSize = size;
         return size;
      }

		/**
		 * Delegates to the superclass for Java serialization.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * All parse overloads go through a fresh builder and buildChecked, so a response without
		 * an initialized base is rejected.
		 */
		public static AnonLoginResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildChecked();
		}

		public static AnonLoginResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
		}

		public static AnonLoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildChecked();
		}

		public static AnonLoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
		}

		public static AnonLoginResponse parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildChecked();
		}

		public static AnonLoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
		}

		/**
		 * Returns null when mergeDelimitedFrom reports false.
		 */
		public static AnonLoginResponse parseDelimitedFrom(InputStream input) throws IOException {
			AnonLoginResponseBuilder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildChecked();
			} else {
				return null;
			}
		}

		public static AnonLoginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			AnonLoginResponseBuilder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildChecked();
			} else {
				return null;
			}
		}

		public static AnonLoginResponse parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildChecked();
		}

		public static AnonLoginResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
		}

		/**
		 * Copies only the present fields of prototype into a new builder.
		 */
		public static AnonLoginResponseBuilder newBuilder(AnonLoginResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Seeds a new builder from this message; this message itself is not changed.
		 */
		public final AnonLoginResponseBuilder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * isInitialized cache: -1 unknown, 0 false, 1 true.
		 */
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
	}

	/**
	 * Nested string record carried in field 2 of AnonLoginResponse; it has no required fields, so
	 * it always counts as initialized.
	 */
	public static final class UserInfo extends GeneratedMessageLite {
		/**
		 * Field numbers 1 to 5 match the tags in the stream loop: tag = (number << 3) | 2.
		 */
		public static final int CALLER_FIELD_NUMBER = 1;
		public static final int UID_FIELD_NUMBER = 2;
      public static final int SID_FIELD_NUMBER = 3;
      public static final int ISNEW_FIELD_NUMBER = 4;
      private static final long serialVersionUID = 0;
      public static final int EXPIRE_FIELD_NUMBER = 5;
      /**
       * Shared empty UserInfo; mergeFrom compares against it by identity, and mergeUserInfo in the
       * response builder treats it as empty.
       */
      private static final UserInfo defaultInstance;
      static {

         defaultInstance = new UserInfo(true);
         defaultInstance.initFields();
      }

      public static UserInfo.UserInfoBuilder newBuilder() {
         return UserInfoBuilder.create();
      }
      /**
       * Mutable counterpart of UserInfo; each setter sets one presence bit, and buildPartial
       * carries values and bits into the message.
       */
      public static final class UserInfoBuilder extends GeneratedMessageLite.Builder<UserInfo, UserInfoBuilder> {
         /**
          * These initializers and initFields give the same "" values. expire_ gets its "" only
          * from initFields.
          */
         private Object caller_ = "";

         private Object uid_ = "";

         private Object sid_ = "";

         private Object isnew_ = "";

         private Object expire_;
         /**
          * Presence bits: 0x1 caller, 0x2 uid, 0x4 sid, 0x8 isnew, 0x10 expire.
          */
         private int bitField0_;
         /**
          * Returns a new builder holding this builder's present fields, as cloneBuilder does.
          */
         public UserInfo.UserInfoBuilder a() {
            return create().mergeFrom(buildPartial());
         }

         public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
         }

         public MessageLite.Builder b() {
            return cloneBuilder();
         }

         public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
         }

         @Override
         public UserInfoBuilder clone() {
            return cloneBuilder();
         }

         public UserInfo getDefaultInstanceForType() {
             return UserInfo.getDefaultInstance();
         }

         /**
          * Builds a partial message per call; since UserInfo.isInitialized only ever returns true,
          * this does too.
          */
         public final boolean isInitialized() {
             return buildPartial().isInitialized();
         }

         /**
          * The throw branch cannot be reached here, because UserInfo.isInitialized only ever
          * stores and returns 1.
          */
         public UserInfo build() {
             UserInfo result = buildPartial();
             if (!result.isInitialized()) {
                 throw newUninitializedMessageException(result);
             }
             return result;
         }

         private static UserInfo.UserInfoBuilder create() {
            return new UserInfo.UserInfoBuilder();
         }

         public UserInfo.UserInfoBuilder cloneBuilder() {
            return create().mergeFrom(buildPartial());
         }

         private UserInfoBuilder() {
            initFields();
         }

         /**
          * Runs from the private constructor, so every new builder starts with all five fields as
          * empty strings and no bits set.
          */
         private void initFields() {
            caller_ = "";
            uid_ = "";
            sid_ = "";
            isnew_ = "";
            expire_ = "";
         }

         /**
          * Used by the static parse methods; it never throws for this type, because isInitialized
          * never returns false.
          */
         private UserInfo buildChecked() throws InvalidProtocolBufferException {
            UserInfo result = buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
         }

         /**
          * Bit-by-bit copy of five presence flags; values are copied regardless, so an unset field
          * carries its "" default into the message.
          */
         public UserInfo buildPartial() {
            UserInfo result = new UserInfo(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) == 0x00000001) {
               to_bitField0_ |= 0x00000001;
            }
            result.caller_ = caller_;
            if ((from_bitField0_ & 0x00000002) == 0x00000002) {
               to_bitField0_ |= 0x00000002;
            }
            result.uid_ = uid_;
            if ((from_bitField0_ & 0x00000004) == 0x00000004) {
               to_bitField0_ |= 0x00000004;
            }
            result.sid_ = sid_;
            if ((from_bitField0_ & 0x00000008) == 0x00000008) {
               to_bitField0_ |= 0x00000008;
            }
            result.isnew_ = isnew_;
            if ((from_bitField0_ & 0x00000010) == 0x00000010) {
               to_bitField0_ |= 0x00000010;
            }
            result.expire_ = expire_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Each present field of other overwrites the builder's value; strings are not merged, so
          * the last one wins.
          */
         public UserInfo.UserInfoBuilder mergeFrom(UserInfo other) {
            if (other == UserInfo.getDefaultInstance()) {
               return this;
            }
            if (other.hasCaller()) {
               // getCaller yields a String, so after a merge the builder holds String forms even
               // if other held bytes.
               setCaller(other.getCaller());
            }
            if (other.hasUid()) {
               setUid(other.getUid());
            }
            if (other.hasSid()) {
               setSid(other.getSid());
            }
            if (other.hasIsnew()) {
               setIsnew(other.getIsnew());
            }
            if (other.hasExpire()) {
               setExpire(other.getExpire());
            }
            return this;
         }

         public UserInfo.UserInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            // A tag of 0, or a false result from parseUnknownField(input, extensionRegistry, tag) for an unlisted
            // tag, ends the loop.
            while (true) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     return this;
                  default: {
                     if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                     }
                     break;
                  }
                  // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, each length-delimited. Example:
                  // 42 = (5 << 3) | 2 = 40 + 2. Each case stores the raw ByteString, which the
                  // getters decode later.
                  case 10: {
                     bitField0_ |= 0x00000001;
                     caller_ = input.readBytes();
                     break;
                  }
                  case 18: {
                     bitField0_ |= 0x00000002;
                     uid_ = input.readBytes();
                     break;
                  }
                  case 26: {
                     bitField0_ |= 0x00000004;
                     sid_ = input.readBytes();
                     break;
                  }
                  case 34: {
                     bitField0_ |= 0x00000008;
                     isnew_ = input.readBytes();
                     break;
                  }
                  case 42: {
                     bitField0_ |= 0x00000010;
                     expire_ = input.readBytes();
                     break;
                  }
               }
            }
         }


         /**
          * Each of the five setters rejects null before setting its bit, so a NullPointerException
          * leaves the builder unchanged.
          */
         public UserInfo.UserInfoBuilder setCaller(String value) {
            if (value == null) {
               throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            caller_ = value;
            return this;
         }


         public UserInfoBuilder setUid(String value) {
            if (value == null) {
               throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            uid_ = value;
            return this;
         }

         public UserInfoBuilder setSid(String value) {
            if (value == null) {
               throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            sid_ = value;
            return this;
         }

         public UserInfoBuilder setIsnew(String value) {
            if (value == null) {
               throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            isnew_ = value;
            return this;
         }

         public UserInfoBuilder setExpire(String value) {
            if (value == null) {
               throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            expire_ = value;
            return this;
         }
      }
      /**
       * isInitialized cache; it goes from -1 to 1 on the first call and stays there.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * Called only from UserInfoBuilder.buildPartial.
       */
      private UserInfo(UserInfo.UserInfoBuilder builder) {
         super(builder);
      }
      /**
       * Used only for defaultInstance, before initFields runs on it.
       */
      private UserInfo(boolean noInit) {
      }
      public static UserInfo getDefaultInstance() {
         return defaultInstance;
      }

      public final UserInfo getDefaultInstanceForType() {
         return defaultInstance;
      }
      public static UserInfo.UserInfoBuilder newBuilder(UserInfo prototype) {
         return newBuilder().mergeFrom(prototype);
      }
      /**
       * Same bit layout as the builder: 0x1 caller through 0x10 expire.
       */
      private int bitField0_;

      /**
       * Each string field holds either a String or a ByteString, and its getter switches the
       * form lazily.
       */
      private Object caller_;

      private Object uid_;

      private Object sid_;

      private Object isnew_;

      private Object expire_;

      /**
       * Cached result of getSerializedSize; -1 means not yet computed.
       */
      private int memoizedSerializedSize = -1;

      public final UserInfo.UserInfoBuilder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Every parse overload runs a fresh builder, the merge and buildChecked; for UserInfo the
       * check always passes, so only malformed input or I/O failures throw.
       */
      public static UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return newBuilder().mergeFrom(data).buildChecked();
      }

      public static UserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
      }

      public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return newBuilder().mergeFrom(data).buildChecked();
      }

      public static UserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return newBuilder().mergeFrom(data, extensionRegistry).buildChecked();
      }

      public static UserInfo parseFrom(InputStream input) throws IOException {
         return newBuilder().mergeFrom(input).buildChecked();
      }

      public static UserInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
      }

      /**
       * Returns null when mergeDelimitedFrom reports false.
       */
      public static UserInfo parseDelimitedFrom(InputStream input) throws IOException {
         UserInfo.UserInfoBuilder builder = newBuilder();
         if (builder.mergeDelimitedFrom(input)) {
            return builder.buildChecked();
         } else {
            return null;
         }
      }

      public static UserInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         UserInfo.UserInfoBuilder builder = newBuilder();
         if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildChecked();
         } else {
            return null;
         }
      }

      public static UserInfo parseFrom(CodedInputStream input) throws IOException {
         return newBuilder().mergeFrom(input).buildChecked();
      }

      public static UserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildChecked();
      }

      public final boolean hasCaller() {
         return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * Stored bytes are replaced by the decoded String only if Internal.isValidUtf8(bs) returns true. Otherwise
       * they are decoded again on every call; the same holds for the other four getters.
       */
      public final String getCaller() {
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

      /**
       * Encodes a String once and caches the ByteString, so later size and write passes reuse the
       * bytes; getUidBytes, getSidBytes, getIsnewBytes and getExpireBytes follow the same steps
       * for their fields.
       */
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


      public final boolean hasUid() {
         return ((bitField0_ & 0x00000002) == 0x00000002);
      }


      public final String getUid() {
         Object ref = uid_;
         if (ref instanceof String) {
            return (String) ref;
         } else {
            ByteString bs =
                  (ByteString) ref;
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
            ByteString b =
                  ByteString.copyFromUtf8((String) ref);
            uid_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }

      public final boolean hasSid() {
         return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public final String getSid() {
         Object ref = sid_;
         if (ref instanceof String) {
            return (String) ref;
         } else {
            ByteString bs =
                  (ByteString) ref;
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
            ByteString b =
                  ByteString.copyFromUtf8((String) ref);
            sid_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }
      public final boolean hasIsnew() {
         return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public final String getIsnew() {
         Object ref = isnew_;
         if (ref instanceof String) {
            return (String) ref;
         } else {
            ByteString bs =
                  (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               isnew_ = s;
            }
            return s;
         }
      }

      private ByteString getIsnewBytes() {
         Object ref = isnew_;
         if (ref instanceof String) {
            ByteString b =
                  ByteString.copyFromUtf8((String) ref);
            isnew_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }
      public final boolean hasExpire() {
         return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public final String getExpire() {
         Object ref = expire_;
         if (ref instanceof String) {
            return (String) ref;
         } else {
            ByteString bs =
                  (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               expire_ = s;
            }
            return s;
         }
      }

      private ByteString getExpireBytes() {
         Object ref = expire_;
         if (ref instanceof String) {
            ByteString b =
                  ByteString.copyFromUtf8((String) ref);
            expire_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }

      /**
       * Seeds a new builder from this message's present fields.
       */
      public final UserInfo.UserInfoBuilder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Called only on defaultInstance in the static block.
       */
      private void initFields() {
         caller_ = "";
         uid_ = "";
         sid_ = "";
         isnew_ = "";
         expire_ ="";
      }
      /**
       * No field is required, so after the first call the cached value is always 1 and the result
       * is always true.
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
       * getSerializedSize runs first, which also turns every present field into its ByteString
       * form; the writes below then reuse those bytes in field-number order.
       */
      public final void writeTo(CodedOutputStream output) throws java.io.IOException {
         getSerializedSize();
         if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getCallerBytes());
         }
         if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getUidBytes());
         }
         if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getSidBytes());
         }
         if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getIsnewBytes());
         }
         if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getExpireBytes());
         }
      }
      /**
       * Sums only present fields. Example: caller "ab" and uid "xyz" set, others unset: (1 + 1 +
       * 2) + (1 + 1 + 3) = 9, and that value is cached.
       */
      public final int getSerializedSize() {
         int size = memoizedSerializedSize;
         if (size != -1) {
            return size;
         }

         size = 0;
         if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeBytesSize(1, getCallerBytes());
         }
         if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, getUidBytes());
         }
         if (((bitField0_ & 0x00000004)
               == 0x00000004)) {
            size += CodedOutputStream.computeBytesSize(3, getSidBytes());
         }
         if (((bitField0_ & 0x00000008)
               == 0x00000008)) {
            size += CodedOutputStream.computeBytesSize(4, getIsnewBytes());
         }
         if (((bitField0_ & 0x00000010)
               == 0x00000010)) {
            size += CodedOutputStream.computeBytesSize(5, getExpireBytes());
         }
         memoizedSerializedSize = size;
         return size;
      }

      /**
       * Delegates to the superclass for Java serialization.
       */
      protected Object writeReplace() throws java.io.ObjectStreamException {
         return super.writeReplace();
      }
   }

}
