/*
 * Maps each protobuf wire type to its numeric tag value and to the ProtoAdapter that reads or
 * writes that encoding.
 */
package com.heytap.nearx.wire;

/**
 * Protobuf wire encodings with their numeric type values.
 */
public enum WireType {
    VARINT(0),

    FIXED64(1),

    LENGTH_DELIMITED(2),

    FIXED32(5);

    public final int value;

    WireType(int value) {
        this.value = value;
    }

    public ProtoAdapter<?> getAdapter() {
        switch (this) {
            case VARINT:
                return ProtoAdapter.VARINT_ADAPTER;
            case FIXED32:
                return ProtoAdapter.FIXED32_ADAPTER;
            case FIXED64:
                return ProtoAdapter.FIXED64_ADAPTER;
            case LENGTH_DELIMITED:
                return ProtoAdapter.LENGTH_DELIMITED_ADAPTER;
            default:
                // Unreachable while every constant has a case; a constant added without one fails
                // here.
                throw new AssertionError();
        }
    }
}
