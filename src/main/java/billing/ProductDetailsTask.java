/*
 * Queries product details from the billing service in batches and delivers the combined list to
 * the listener. call walks the request's products in slices of up to 20. For each slice it builds
 * a query bundle of product ids and an extras bundle of client options, calls the service, and
 * parses each returned JSON string into a SkuDetails. The first failure at any step ends the loop
 * with an error result from productDetailsFailure; otherwise it builds a success result with code
 * 0 holding every parsed item. In both cases the listener is called exactly once at the end.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ProductDetailsTask implements Callable {
   public final BillingClientImpl billingClient;
   public final ProductDetailsRequest request;
   public final ProductDetailsResponseListener listener;

   public ProductDetailsTask(BillingClientImpl billingClient, ProductDetailsRequest request, ProductDetailsResponseListener listener) {
      this.billingClient = billingClient;
      this.request = request;
      this.listener = listener;
   }

   @Override
   public final Object call() {
      BillingClientImpl client = this.billingClient;
      ProductDetailsRequest productRequest = this.request;
      // Collects details across all batches; this list goes into the success result only.
      ArrayList productDetailsList = new ArrayList();
      String productType = productRequest.productType();
      List products = productRequest.products;
      int productCount = products.size();
      // Index of the first product in the current batch; it moves to end after each batch
      // succeeds.
      int start = 0;

      app.results.ProductDetailsResult result;
      batches:
      while (true) {
         // An empty product list never reaches the service: the loop exits at once with a success
         // result and an empty list.
         if (start >= productCount) {
            result = new app.results.ProductDetailsResult(0, "", productDetailsList);
            break;
         }

         // products are queried in batches of at most 20
         int end = start + 20;
         // Example: 45 products give three batches covering indexes 0–19, 20–39 and 40–44, the
         // last one clipped to 5 items.
         if (end > productCount) {
            end = productCount;
         }

         // The subList view is copied so the batch no longer depends on the request's list.
         ArrayList batch = new ArrayList(products.subList(start, end));
         ArrayList<String> productIds = new ArrayList<>();
         int batchSize = batch.size();
         for (int i = 0; i < batchSize; ++i) {
            productIds.add(((ProductDetailsItem) batch.get(i)).productId);
         }

         Bundle querySkus = new Bundle();
         querySkus.putStringArrayList("ITEM_ID_LIST", productIds);
         querySkus.putString("playBillingLibraryVersion", client.libraryVersion);

         Bundle skuDetails;
         try {
            // lets the compiler accept the DeadObjectException handler below
            if (false) {
               throw (DeadObjectException) null;
            }
            o_2 service;
            // The service is read again for every batch, so a disconnect between batches ends the
            // query with log code 119.
            synchronized (client.lock) {
               service = client.service;
            }

            if (service == null) {
               result = client.productDetailsFailure(BillingErrors.serviceDisconnected, 119, null);
               break;
            }

            int apiVersion;
            // The service call uses API version 20 when the client supports it and falls back to
            // 17 otherwise.
            if (client.supportsApi20) {
               apiVersion = 20;
            } else {
               apiVersion = 17;
            }
            String packageName = client.context.getPackageName();
            boolean pendingForSubscriptions = false;
            // Pending purchases for subscriptions are requested only when the client supports them
            // and the client's pending-purchase settings enable subscriptions.
            if (client.supportsPendingSubscriptions) {
               if (client.pendingPurchasesParams.subscriptionsEnabled) {
                  pendingForSubscriptions = true;
               }
            }
            String version = client.libraryVersion;
            client.checkFeatureSupport();
            client.checkFeatureSupport();
            client.checkFeatureSupport();
            client.checkFeatureSupport();
            long sessionId = client.clientSessionId;
            Bundle extraParams = new Bundle();
            b1_2.zzc(extraParams, version, sessionId);
            extraParams.putBoolean("enablePendingPurchases", true);
            extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
            if (pendingForSubscriptions) {
               extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
            }
            ArrayList<String> offerIdTokens = new ArrayList<>();
            ArrayList<String> serializedDocIds = new ArrayList<>();
            int size = batch.size();
            boolean hasOfferId = false;
            boolean hasFirstPartyProduct = false;

            // Builds one offer-token entry for every product, plus one serialized doc id for each
            // product whose type is "first_party".
            for (int i = 0; i < size; ++i) {
               ProductDetailsItem productDetailsParams = (ProductDetailsItem) batch.get(i);
               String offerIdToken = null;
               offerIdTokens.add(offerIdToken);
               hasOfferId |= !TextUtils.isEmpty(offerIdToken);
               if (productDetailsParams.productType.equals("first_party")) {
                  String serializedDocid = null;
                  D_2.zzc(serializedDocid, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                  serializedDocIds.add(serializedDocid);
                  hasFirstPartyProduct = true;
               }
            }
            // The token list is attached only if at least one token is non-empty.
            if (hasOfferId) {
               extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
            }
            if (!serializedDocIds.isEmpty()) {
               extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
            }
            if (hasFirstPartyProduct) {
               String accountId = null;
               if (!TextUtils.isEmpty(accountId)) {
                  extraParams.putString("accountName", accountId);
               }
            }

            // Product ids travel in querySkus and client options in extraParams; the product type
            // of the whole request applies to every batch.
            skuDetails = ((m_2) service).zzl(apiVersion, packageName, productType, querySkus, extraParams);
         } catch (DeadObjectException e) {
            // Both catch blocks use log code 43 and differ only in the result: disconnected for a
            // dead service process, unexpected error for anything else.
            result = client.productDetailsFailure(BillingErrors.serviceDisconnected, 43, e);
            break;
         } catch (Exception e) {
            result = client.productDetailsFailure(BillingErrors.unexpectedError, 43, e);
            break;
         }

         // A null reply counts as an invalid response under log code 44.
         if (skuDetails == null) {
            result = client.productDetailsFailure(BillingErrors.invalidResponse, 44, null);
            break;
         }

         // Without DETAILS_LIST, the reply's own code decides. A nonzero code is passed on with
         // its message under log code 23. A zero code, which claims success but carries no list,
         // becomes code 6 under log code 45.
         if (!skuDetails.containsKey("DETAILS_LIST")) {
            int responseCode = b1_2.zzb(skuDetails, "BillingClient");
            String debugMessage = b1_2.zzh(skuDetails, "BillingClient");
            if (responseCode != 0) {
               result = client.productDetailsFailure(BillingErrors.resultOf(responseCode, debugMessage), 23, null);
            } else {
               result = client.productDetailsFailure(BillingErrors.resultOf(6, debugMessage), 45, null);
            }
            break;
         }

         ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
         // A DETAILS_LIST key whose value is null is also an invalid response, under log code 46.
         if (responseList == null) {
            result = client.productDetailsFailure(BillingErrors.invalidResponse, 46, null);
            break;
         }

         for (int i = 0; i < responseList.size(); ++i) {
            String details = responseList.get(i);

            SkuDetails product;
            try {
               product = new SkuDetails(details);
            } catch (JSONException e) {
               result = client.productDetailsFailure(BillingErrors.resultOf(6, "Error trying to decode SkuDetails."), 47, e);
               break batches;
            }

            b1_2.zzk("BillingClient", "Got product details: ".concat(product.toString()));
            productDetailsList.add(product);
         }
         // Moves to the next slice; for the final, clipped batch, end equals productCount, so the
         // next check exits.
         start = end;
      }

      // The listener gets a new BillingResult rebuilt from the result's code and message, together
      // with the result's list.
      BillingResult billingResult = BillingErrors.resultOf(result.responseCode, (String) result.debugMessage);
      ArrayList details = (ArrayList) result.productDetailsList;
      ((billing.ProductDetailsResponseListener) this.listener).onProductDetailsResponse(billingResult, details);
      return null;
   }
}
