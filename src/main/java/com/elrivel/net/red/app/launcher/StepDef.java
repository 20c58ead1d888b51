/*
 * Builds fixed ad aggregations and registers them with LuBanAdSDK as defaults under keys 1, 2, 4,
 * 7 and 9; lubanTask calls loadDef during start-up.
 */
package com.elrivel.net.red.app.launcher;

import com.elneren.get.LuBanAdSDK;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;

import java.util.ArrayList;

public class StepDef {



    /**
     * Copies type and style_type onto every AdData passed in, which changes those objects, so each
     * entry matches its aggregation; passing no data gives an empty list.
     */
    private static Aggregation createAggregation(int styleType, int type, AdData... data) {
        Aggregation aggregation = new Aggregation();
        aggregation.type = type;
        aggregation.style_type = styleType;
        aggregation.data = new ArrayList<>();
        for (int i=0; i<data.length; i++){
            AdData lbData = data[i];
            lbData.type = type;
            lbData.style_type = styleType;
            aggregation.data.add(lbData);
        }
        return aggregation;
    }

    /**
     * Default aggregations always use style_type 0.
     */
    private static Aggregation createDefaultAggregation(int type, AdData... data) {
        return createAggregation(0, type, data);
    }

    public static void loadDef(String channel) {
        // Each call registers three AdData under one key. The type arguments 3, 4, 2, 1 and 7 go
        // with keys 1, 2, 4, 7 and 9 in that order.
        LuBanAdSDK.putSid(1, StepDef.createDefaultAggregation(3,
                new AdData(1, "YOUR_AD_SLOT_ID_01",1),
                new AdData(2, "YOUR_AD_SLOT_ID_02",1),
                new AdData(3, "YOUR_AD_SLOT_ID_03",1)
        ));

        LuBanAdSDK.putSid(2, createDefaultAggregation(4,
                new AdData(1, "YOUR_AD_SLOT_ID_04",1),
                new AdData(2, "YOUR_AD_SLOT_ID_05",1),
                new AdData(3, "YOUR_AD_SLOT_ID_06",1)
        ));


        LuBanAdSDK.putSid(4, createDefaultAggregation(2,
                new AdData(2, "YOUR_AD_SLOT_ID_07",2),
                new AdData(3, "YOUR_AD_SLOT_ID_08",2),
                new AdData(1, "YOUR_AD_SLOT_ID_09",1)
        ));


        LuBanAdSDK.putSid(7, createDefaultAggregation(1,
                new AdData(1, "YOUR_AD_SLOT_ID_10",1),
                new AdData(2, "YOUR_AD_SLOT_ID_11",1),
                new AdData(3, "YOUR_AD_SLOT_ID_12",1)
        ));

        LuBanAdSDK.putSid(9, createDefaultAggregation(7,
                new AdData(1, "YOUR_AD_SLOT_ID_13",1),
                new AdData(2, "YOUR_AD_SLOT_ID_14",1),
                new AdData(3, "YOUR_AD_SLOT_ID_15",1)
        ));

    }

}
