/*
 * Exposes data item, asset and listener calls as Tasks. Each read, write or asset request either
 * builds a DataItemOperation or DataItemListOperation, prepares it and enqueues it on the API
 * manager, or goes through dataItemApi. Tasks.toTask then pairs the pending result with a
 * converter that shapes the Task's value. Listener calls build a holder on the client's looper and
 * register it with ListenerRegistrar and ListenerUnregistrar. Removal rebuilds the same kind of
 * holder to find its key.
 */
package app.ipc;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Asset;

import api.core.ApiInstance;
import api.core.ClientSettings;
import api.internal.Builder;
import api.internal.ClientHolder;
import api.internal.ListenerHolder;
import api.internal.ListenerHolders;
import api.internal.ListenerKey;
import api.internal.RegistrationBuilder;
import api2.AssetReference;
import api2.DataClient;
import api2.DataItemParcel;
import api2.DataListener;
import app.adapter.DataTask;
import util.Checks;
import util.Tasks;
import util.UriChecks;

public final class DataClientImpl extends DataClient {

	/**
	 * Filter type passed to dataItemApi by the overloads that take none.
	 */
	public static final int defaultFlags = 0;
	
	/**
	 * One helper per client; the delete calls and the URI-based reads go through it with this
	 * client's clientHolder.
	 */
	public final DataItemApi dataItemApi;

   public DataClientImpl( Activity activity, ClientSettings settings) {
      super(activity, settings);
      this.dataItemApi = new DataItemApi(0);
   }

   public DataClientImpl( Context context, ClientSettings settings) {
      super(context, settings);
      this.dataItemApi = new DataItemApi(0);
   }

   /**
    * With no URI the filter matches only the DATA_CHANGED action, so the listener hears about
    * every data item change.
    */
   public final Task addListener( DataListener listener) {
      IntentFilter[] filters = new IntentFilter[]{IntentFilters.createFilter("com.google.android.gms.wearable.DATA_CHANGED")};
      return this.registerListener(listener, filters);
   }

   /**
    * filterType must be 0 or 1; any other value leaves validType false and makes checkArgument
    * fail with "invalid filter type". The URI and type then narrow the DATA_CHANGED filter.
    */
   public final Task addListener( DataListener listener, Uri uri, int filterType) {
      UriChecks.checkNotNull(uri, "uri must not be null");
      boolean validType = true;
      switch(filterType) {
      case 0:
         break;
      case 1:
         filterType = 1;
         break;
      default:
         validType = false;
      }

      Checks.checkArgument(validType, "invalid filter type");
      IntentFilter[] filters = new IntentFilter[]{IntentFilters.createUriFilter("com.google.android.gms.wearable.DATA_CHANGED", uri, filterType)};
      return this.registerListener(listener, filters);
   }

   /**
    * Uses defaultFlags as the filter type, so this is the same as deleteDataItems(uri, 0).
    */
   public final Task deleteDataItems( Uri uri) {
      return Tasks.toTask(this.dataItemApi.deleteDataItems(this.clientHolder, uri, defaultFlags), ClickOnAddCoroutine.instance);
   }

   public final Task deleteDataItems( Uri uri, int filterType) {
      return Tasks.toTask(this.dataItemApi.deleteDataItems(this.clientHolder, uri, filterType), ClickOnAddCoroutine.instance);
   }

   /**
    * In this class the last DataItemOperation argument picks the request: 1 put, 2 read one item,
    * 3 asset, 4 asset reference.
    */
   public final Task getDataItem( Uri uri) {
      final ClientHolder holder = this.clientHolder;
      final DataItemOperation operation = new DataItemOperation(holder, uri, 2);
      final ApiInstance api = holder.api;
      // Queue the operation directly on the API's manager
      operation.prepare();
      // Every direct request here calls prepare before this enqueue; keep that order when adding
      // one. DataItemResultConverter then shapes the Task's value.
      api.manager.enqueue(api, 0, operation);
      return Tasks.toTask(operation, DataItemResultConverter.instance);
   }

   /**
    * Reads all items with a DataItemListOperation instead of going through dataItemApi.
    * DataItemConverter passes the result through as a DataItemHolder.
    */
   public final Task getDataItems() {
      final ClientHolder holder = this.clientHolder;
      final DataItemListOperation operation = new DataItemListOperation(holder, 0);
      final ApiInstance api = holder.api;
      operation.prepare();
      api.manager.enqueue(api, 0, operation);
      return Tasks.toTask(operation, DataItemConverter.instance);
   }

   public final Task getDataItems( Uri uri) {
      return Tasks.toTask(this.dataItemApi.getDataItems(this.clientHolder, uri, defaultFlags), DataItemConverter.instance);
   }

   public final Task getDataItems( Uri uri, int filterType) {
      return Tasks.toTask(this.dataItemApi.getDataItems(this.clientHolder, uri, filterType), DataItemConverter.instance);
   }

   /**
    * Only an asset with b set and a null gets through. A null asset or any other combination
    * throws IllegalArgumentException before anything is queued; for example, an asset with both a
    * and b set fails with "invalid asset".
    */
   public final Task getFdForAsset( Asset asset) {
      if(asset == null) {
         throw new IllegalArgumentException("asset is null");
      } else if(asset.b == null) {
         throw new IllegalArgumentException("invalid asset");
      } else if(asset.a != null) {
         throw new IllegalArgumentException("invalid asset");
      } else {
         final ClientHolder holder = this.clientHolder;
         final DataItemOperation operation = new DataItemOperation(holder, asset, 3);
         final ApiInstance api = holder.api;
         operation.prepare();
         api.manager.enqueue(api, 0, operation);
         // AssetConverter wraps the returned AssetSource in an AssetWrapper.
         return Tasks.toTask(operation, AssetConverter.instance);
      }
   }

   /**
    * Unlike the Asset overload, this makes no checks on its argument before queueing request type
    * 4.
    */
   public final Task getFdForAsset( AssetReference reference) {
      final ClientHolder holder = this.clientHolder;
      final DataItemOperation operation = new DataItemOperation(holder, reference, 4);
      final ApiInstance api = holder.api;
      operation.prepare();
      api.manager.enqueue(api, 0, operation);
      return Tasks.toTask(operation, AssetConverter.instance);
   }

   public final Task putDataItem( DataItemParcel request) {
      final ClientHolder holder = this.clientHolder;
      final DataItemOperation operation = new DataItemOperation(holder, request, 1);
      final ApiInstance api = holder.api;
      operation.prepare();
      api.manager.enqueue(api, 0, operation);
      return Tasks.toTask(operation, DataItemResultConverter.instance);
   }

   /**
    * Registers a null DataListener, so only the filters and the registration itself are set up.
    */
   public final DataTask registerListener( IntentFilter[] filters) {
      return this.registerListener(null, filters);
   }

   /**
    * The holder ties the listener to this client's looper under the tag "DataListener".
    * Registration runs ListenerRegistrar with the filters and unregistration runs
    * ListenerUnregistrar. The result of doRegisterEventListener is cast to DataTask.
    */
   private DataTask registerListener( DataListener listener, IntentFilter[] filters) {
		  ListenerHolder holder = ListenerHolders.createListenerHolder(listener, looper, "DataListener");
		  Builder builder = RegistrationBuilder.builder();
		  builder.listenerHolder = holder;
		  builder.registerCall = new ListenerRegistrar(listener, holder, filters);
		  builder.unregisterCall = new ListenerUnregistrar();
		  builder.featureId = 24015;
		  return (DataTask) doRegisterEventListener(builder.build());
   }

   /**
    * Builds a fresh holder with the same listener, looper and tag that registration used, takes
    * its key and unregisters by that key. The holder itself is then dropped.
    */
   public final Task removeListener( DataListener listener) {
      ListenerKey key = ListenerHolders.createListenerHolder(listener, this.looper, "DataListener").key;
      Checks.checkNotNull(key, "Key must not be null");
      return this.doUnregisterEventListener(key, 24005);
   }
}
