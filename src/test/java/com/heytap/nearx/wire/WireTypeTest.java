package com.heytap.nearx.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class WireTypeTest {
    @Test
    public void eachWireTypeGivesItsOwnAdapterAndKeepsItsValue() {
        assertSame(ProtoAdapter.VARINT_ADAPTER, WireType.VARINT.getAdapter());
        assertSame(ProtoAdapter.FIXED64_ADAPTER, WireType.FIXED64.getAdapter());
        assertSame(ProtoAdapter.LENGTH_DELIMITED_ADAPTER, WireType.LENGTH_DELIMITED.getAdapter());
        assertSame(ProtoAdapter.FIXED32_ADAPTER, WireType.FIXED32.getAdapter());
        assertEquals(0, WireType.VARINT.value);
        assertEquals(1, WireType.FIXED64.value);
        assertEquals(2, WireType.LENGTH_DELIMITED.value);
        assertEquals(5, WireType.FIXED32.value);
    }
}
