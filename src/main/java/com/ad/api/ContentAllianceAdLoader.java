/*
 * Starts one AdRequest per call with request type 8 and no params, container or reporter. In the
 * bidding and waterfall switches, type 8 selects preload, the one call that takes neither params
 * nor reporter.
 */
package com.ad.api;

import android.content.Context;

import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.provider.AdManager2;

public class ContentAllianceAdLoader {

    public final AdManager2 adapterProvider;

    public ContentAllianceAdLoader(AdManager2 adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public void load(Context context, String codeId, IContentAllianceAdListener listener) {
        AdRequest request = new AdRequest<>(context, codeId, null, null, 8,
                adapterProvider, listener, null);
        request.start();
    }

}
