/*
 * Defines the purchase contract: a service takes a ProductId and reports through the callback's
 * onSuccess, onFailure with a code and message, or onCancel. A static slot holds the active
 * service, and the mock reports success immediately for any product.
 */
package com.galtara.bubbles.services;

import com.badlogic.gdx.Gdx;

public final class PurchaseServices {

	public static interface PurchaseCallback {

		void onSuccess();

		void onFailure(final PurchaseResult result);

		void onCancel();

	}

	public static final class PurchaseResult {

		/**
		 * The response code passed in at construction; the mock uses 0 alongside its success
		 * message.
		 */
		public int code;
		private String message;

		public PurchaseResult(int responseCode, String message) {
			this.message = message;
			this.code = responseCode;
		}

	}

	public static interface PurchaseService {

		void purchase(final ProductId productId, final PurchaseCallback callback);

	}

	public static PurchaseService service;

	public static enum ProductId {

		FREE_ADS("free_ads");

		/**
		 * Product identifier string; the mock includes it in its log line.
		 */
		public String sku;

		private ProductId(String sku) {
			this.sku = sku;
		}

	}

	public static final class MockPurchaseService implements PurchaseService {

		@Override
		public void purchase(ProductId productId, PurchaseCallback callback) {
			Gdx.app.c("PurchaseService", "buying" + productId.sku);
			PurchaseResult result = new PurchaseResult(0, "Mockup success");
			// Success is reported synchronously, before purchase returns, so callers must already
			// be prepared for the callback during the call.
			callback.onSuccess();
		}

	}

}
