/*
 * Checks the generated protobuf classes in two ways: a config request with a nested base and one
 * extras entry reads back field for field after serialising, and a response whose base lacks
 * retCode is refused when parsed.
 */
package com.iflytek.flow.biz.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class ProtoRoundTripTest {

    @Test
    public void configRequestSurvivesTheWire() throws Exception {
        CommonProtos.CommonRequest base = CommonProtos.CommonRequest.newBuilder()
                .setAppId("app-1").setUid("u-9")
                .addExtras(CommonProtos.Entry.newBuilder().setKey("k").setValue(ByteString.copyFromUtf8("v")).build())
                .build();
        GetConfigParamProtos.GetConfigRequest request = GetConfigParamProtos.GetConfigRequest.newBuilder()
                .setBase(base)
                .setParam(GetConfigParamProtos.Param.newBuilder().setType("0").setChildType("").build())
                .build();

        // Serialises and then parses, so every assertion below reads what came off the wire rather
        // than what was set on the builder.
        GetConfigParamProtos.GetConfigRequest read = GetConfigParamProtos.GetConfigRequest.parseFrom(request.toByteArray());

        assertEquals("app-1", read.getBase().getAppId());
        assertEquals("u-9", read.getBase().getUid());
        assertEquals("0", read.getParam().getType());
        assertEquals(1, read.getBase().getExtrasCount());
        assertEquals("k", read.getBase().getExtras(0).getKey());
        assertEquals("v", read.getBase().getExtras(0).getValue().toStringUtf8());
    }

    @Test
    public void responseWithoutRetCodeIsRefused() {
        // buildPartial skips the required-field check that build would fail on, which makes a
        // message that lacks retCode.
        CommonProtos.CommonResponse noRetCode = CommonProtos.CommonResponse.newBuilder().setDesc("ok").buildPartial();
        byte[] bytes = GetConfigParamProtos.GetConfigResponse.newBuilder().setBase(noRetCode).buildPartial().toByteArray();
        try {
            // parseFrom checks required fields, so a missing retCode throws
            // InvalidProtocolBufferException; reaching fail means the message was accepted.
            GetConfigParamProtos.GetConfigResponse.parseFrom(bytes);
            fail("a response without retCode was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
