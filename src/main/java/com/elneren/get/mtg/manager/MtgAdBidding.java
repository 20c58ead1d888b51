/*
 * Runs one bidding request through the SDK's BidManager and reports the outcome. On success, the
 * returned price is multiplied by a rate from the download-polling singleton and handed to the
 * caller's listener. On failure, only completion is reported for the ad.
 */
package com.elneren.get.mtg.manager;

import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.download.optimize.WaAdDownloadPolling;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;

public class MtgAdBidding {

	private Parameters parameters;
	private Aggregation aggregation;
	private AdData adData;
	private BidManager bidManager;
	private OnBiddingListener biddingListener;
	
	/**
	 * Receives a successful bid's response, its token and the price after rate conversion; there
	 * is no failure callback.
	 */
	public interface OnBiddingListener {
		public void onSuccess(BidResponsed Response, String Token, float price);
	}
	
	public MtgAdBidding(Parameters parameters, Aggregation aggregation, AdData adData, BidManager bidManager, OnBiddingListener listener) {
		this.parameters = parameters;
		this.aggregation = aggregation;
		this.adData = adData;
		this.bidManager = bidManager;
		this.biddingListener = listener;
	}
	
	private void reportComplete() {
		AvsBaseAdEventHelper.onComplete(parameters, adData);
	}
	
	public void bid() {
		// The listener is set first so that it is in place when bid() runs the request.
		bidManager.setBidListener(new BidListennning() {
			@Override
			public void onFailed(String errorMsg) {
				String msg = "bidding Failed" + errorMsg;
				// The caller's listener is not notified here; only the completion event is
				// reported.
				reportComplete();
			}

			@Override
			public void onSuccessed(BidResponsed response) {
				String Token = response.getBidToken();
                float price = Float.valueOf(response.getPrice());
                float usd_roe = WaAdDownloadPolling.getInstance().getDownloadRate().usd_roe;
				// For example, a price of 2.0 with usd_roe 0.5 gives 1.0, and that is the value
				// the listener receives.
				float usdPrice = price * usd_roe;
				String msg = "onSuccess,token:" + Token + ",sid:" + adData.sid + ",usd:" + price + ",usd_roe:" + usd_roe + ",price:" + usdPrice;
				biddingListener.onSuccess(response, Token, usdPrice);
			}
		});
		bidManager.bid();
	}

}
