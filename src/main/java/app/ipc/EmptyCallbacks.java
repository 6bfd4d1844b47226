/*
 * Base callback implementation in which every callback method, including onSecondaryCallback,
 * rejects its call with UnsupportedOperationException, so a subclass handles a result type only by
 * overriding the matching method. Methods declared final here cannot be overridden, so deliveries
 * of those types always throw for any subclass, while the rest stay open. Both constructors do
 * nothing.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * The argument's static type picks which overload runs. A delivery whose method a subclass did not
 * override reaches the throwing default here and fails at once rather than being dropped.
 */
public class EmptyCallbacks extends CallbackBase {

  public EmptyCallbacks() {}

  @Override
  public void onCallback(Status status) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(BundleResult bundleResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(IntParcelable2 callback) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(IndexedName callback) {
    throw new UnsupportedOperationException();
  }

  /**
   * Takes the same IntParcelable2 type as onCallback(IntParcelable2) but is a separate method, so
   * a subclass must override each one on its own to accept both deliveries.
   */
  @Override
  public void onSecondaryCallback(IntParcelable2 callback) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(DataHolder dataHolder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ScoreResult scoreResult) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final, like the others marked so below: no subclass can accept an IntPairParcel, and a call
   * always throws.
   */
  @Override
  public final void onCallback(IntPairParcel intPairParcel) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(IndexedParcelable indexedParcelable) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(IndexedRecord indexedRecord) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(FdHolder fdHolder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(DualFlagsParcelable dualFlagsParcelable) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(TransferResult transferResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(SyncResult syncResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(PayloadParcel payloadParcel) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ReportResult reportResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(RecordResult recordResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(UserResult userResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ResponseResult responseResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(PaymentResult paymentResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(ItemResult itemResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(TripleFlagsParcelable tripleFlagsParcelable) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(LocationResult2 callback) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ChunkResult chunkResult) {
    throw new UnsupportedOperationException();
  }

  /**
   * IntParcelable is a different type from IntParcelable2, so overriding one overload leaves the
   * other still throwing.
   */
  @Override
  public void onCallback(IntParcelable callback) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(MessageResult messageResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(ConfigResult configResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(EventHolder eventHolder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(IdNameParcelable idNameParcelable) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ReceiptResult receiptResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(QueryResult queryResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(StorageResult storageResult) {
    throw new UnsupportedOperationException();
  }

  /**
   * Deprecated as well as final, so no subclass can handle this StateResult delivery and a call
   * always throws.
   */
  @Override
  @Deprecated
  public final void onCallback(StateResult stateResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(ListResult listResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(InfoResult infoResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(StreamResult streamResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ChannelResult channelResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(UpdateResult updateResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onCallback(TokenResult tokenResult) {
    throw new UnsupportedOperationException();
  }

  /**
   * The int argument is ignored, so this constructor behaves exactly like the no-argument one.
   */
  public EmptyCallbacks(int i) {}
}
