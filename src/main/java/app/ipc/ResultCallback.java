/*
 * Declares a Binder callback interface, via IInterface, with one deliver method per result type,
 * so a caller hands a result back by invoking the method that matches its parcel type.
 */
package app.ipc;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface ResultCallback extends IInterface {

    void deliverProfileResult(FdHolder fdHolder);

    void deliverListResult(IndexedRecord fdHolder);

    void deliverItemResult(ItemResult fdHolder);

    void deliverCountResult(CountResult fdHolder);

    void deliverFileResult(FileResult fdHolder);

    void deliverSessionResult(SessionResult fdHolder);

    void deliverTokenResult(IndexedParcelable fdHolder);

    void deliverDeviceResult(IndexedName fdHolder);

    void deliverLocationResult(LocationResult2 fdHolder);

    void deliverPaymentResult(PaymentResult fdHolder);

    void deliverUserResult(UserResult fdHolder);

    /**
     * Receives the PayloadParcel defined alongside, whose fields are code, flags and a byte array.
     */
    void deliverPayload(PayloadParcel fdHolder);

    /**
     * Takes a plain Google Play services Status rather than a result parcel, so no result object
     * accompanies it.
     */
    void deliverStatus(Status status);

    void deliverConfigResult(ConfigResult fdHolder);

    void deliverEvent(EventHolder fdHolder);

    void deliverSnapshotResult(SnapshotResult fdHolder);

    void deliverBundleResult(BundleResult fdHolder);

    void deliverReportResult(ReportResult fdHolder);

    void deliverRecordResult(RecordResult fdHolder);

    /**
     * Shares its parameter type with deliverBufferUpdate, so the two are told apart only by which
     * method is called.
     */
    void deliverBufferResult(IntParcelable2 fdHolder);

    void deliverBufferUpdate(IntParcelable2 fdHolder);

    /**
     * Takes a Play services DataHolder rather than one of this package's parcels.
     */
    void deliverDataHolder(DataHolder holder);

    /**
     * Receives the IntPairParcel defined alongside, which holds two ints.
     */
    void deliverIntPairParcel(IntPairParcel holder);

    void deliverScoreResult(ScoreResult fdHolder);

    void deliverSettingsResult(SettingsResult fdHolder);

    void deliverAccountResult(AccountResult fdHolder);

    void deliverStatsResult(IntParcelable fdHolder);

    void deliverChunkResult(ChunkResult fdHolder);

    void deliverMessageResult(MessageResult fdHolder);

    void deliverSyncResult(SyncResult fdHolder);

    void deliverThumbnailResult(TripleFlagsParcelable fdHolder);

    void deliverPreviewResult(DualFlagsParcelable fdHolder);

    void deliverActionResult(IdNameParcelable fdHolder);

    void deliverRangeResult(RangeResult fdHolder);

    void deliverQueryResult(QueryResult fdHolder);

    void deliverReceiptResult(ReceiptResult fdHolder);

    void deliverTransferResult(TransferResult fdHolder);

    void deliverResponseResult(ResponseResult fdHolder);

    void deliverBlobResult(BlobResult fdHolder);
}
