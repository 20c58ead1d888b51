package com.ad.adSource;

import com.kwad.sdk.api.KsContentPage;

/**
 * 内容联盟
 */
public interface IContentAllianceProvider extends IAdProvider, KsContentPage {

}
