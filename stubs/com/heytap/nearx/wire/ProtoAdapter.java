package com.heytap.nearx.wire;

/**
 * Stand-in for the ProtoAdapter of the OPPO (heytap) SDK's wire runtime, which is not served:
 * only the four per-encoding adapters that {@link WireType} names.
 */
public class ProtoAdapter<E> {
    public static final ProtoAdapter<Long> VARINT_ADAPTER = new ProtoAdapter<>();
    public static final ProtoAdapter<Long> FIXED64_ADAPTER = new ProtoAdapter<>();
    public static final ProtoAdapter<Object> LENGTH_DELIMITED_ADAPTER = new ProtoAdapter<>();
    public static final ProtoAdapter<Integer> FIXED32_ADAPTER = new ProtoAdapter<>();
}
