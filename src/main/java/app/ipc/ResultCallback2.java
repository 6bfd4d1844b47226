/*
 * Service callback that turns one reply into an API result for a single pending call. The
 * callbackType fixed at construction decides which override produces a result. Each override
 * checks for its own type number, maps the reply's code to a Status and wraps the payload, then
 * hands it to setResult. Any other type falls through to the superclass handler. Because
 * ResultHolder delivers only once, later callbacks for the same call are dropped.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import api.internal.ResultSetter;
import api2.DataItemHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResultCallback2 extends ResultHolder {

   /**
    * Takes the values 0 to 17, each tied to one callback method below. MessageOperation uses 15
    * for sends, and SendMessageExecutor uses 16.
    */
   public final int callbackType;

   public ResultCallback2(ResultSetter resultSetter, int callbackType) {
      super(resultSetter);
      this.callbackType = callbackType;
   }

   @Override
   public void onCallback01(FdHolder fdHolder) {
      switch(this.callbackType) {
         case 10:
            // The index field carries the status code; the descriptor is passed on as is.
            setResult(new GeofencingService(StatusMapper.toStatus(fdHolder.index), fdHolder.descriptor));
            break;
         default:
            super.onCallback01(fdHolder);
      }
   }

   @Override
   public void onCallback02(IndexedRecord indexedRecord) {
      switch(this.callbackType) {
         case 11:
            setResult(new NodeResult(StatusMapper.toStatus(indexedRecord.index), indexedRecord.node));
            break;
         default:
            super.onCallback02(indexedRecord);
      }
   }

   @Override
   public void onCallback07(IndexedParcelable indexedParcelable) {
      switch(this.callbackType) {
         case 12:
            setResult(new ChannelResult(StatusMapper.toStatus(indexedParcelable.index), indexedParcelable.payload));
            break;
         default:
            super.onCallback07(indexedParcelable);
      }
   }

   @Override
   public void onCallback10(PaymentResult paymentResult) {
      switch(this.callbackType) {
         case 14:
            setResult(new PlayingState(StatusMapper.toStatus(paymentResult.code)));
            break;
         default:
            super.onCallback10(paymentResult);
      }
   }

   @Override
   public void onCallback11(UserResult userResult) {
      switch(this.callbackType) {
         case 15:
            // The result keeps the request id reported by the service alongside the mapped status.
            setResult(new RequestResult2(StatusMapper.toStatus(userResult.code), userResult.requestId));
            break;
         default:
            super.onCallback11(userResult);
      }
   }

   @Override
   public void onCallback12(PayloadParcel payloadParcel) {
      switch(this.callbackType) {
         case 16:
            // Flags and payload are kept alongside the mapped status.
            setResult(new PayloadResult(StatusMapper.toStatus(payloadParcel.code), payloadParcel.flags, payloadParcel.payload));
            break;
         default:
            super.onCallback12(payloadParcel);
      }
   }

   @Override
   public void onCallback15(EventHolder eventHolder) {
      switch(this.callbackType) {
         case 0:
            // Type 0 here and type 14 in onCallback10 both produce a PlayingState holding only the
            // mapped status, from different reply types.
            setResult(new PlayingState(StatusMapper.toStatus(eventHolder.code)));
            break;
         default:
            super.onCallback15(eventHolder);
      }
   }

   @Override
   public void onCallback18(ReportResult reportResult) {
      switch(this.callbackType) {
         case 17:
            // Types 17, 13, 1 and 2 build a Status straight from the raw code, bypassing
            // StatusMapper, with the other three arguments null.
            setResult(new Status(reportResult.code, null, null, null));
            break;
         default:
            super.onCallback18(reportResult);
      }
   }

   @Override
   public void onCallback19(RecordResult recordResult) {
      switch(this.callbackType) {
         case 13:
            setResult(new Status(recordResult.code, null, null, null));
            break;
         default:
            super.onCallback19(recordResult);
      }
   }

   @Override
   public void onCallback20(IntParcelable2 intParcelable) {
      switch(this.callbackType) {
         case 1:
            setResult(new Status(intParcelable.value, null, null, null));
            break;
         default:
            super.onCallback20(intParcelable);
      }
   }

   @Override
   public void onCallback21(IntParcelable2 intParcelable) {
      switch(this.callbackType) {
         case 2:
            setResult(new Status(intParcelable.value, null, null, null));
            break;
         default:
            super.onCallback21(intParcelable);
      }
   }

   @Override
   public void onCallback22(DataHolder dataHolder) {
      switch(this.callbackType) {
         case 9:
            setResult(new DataItemHolder(dataHolder));
            break;
         default:
            super.onCallback22(dataHolder);
      }
   }

   @Override
   public void onCallback23(IntPairParcel pairParcel) {
      switch(this.callbackType) {
         case 3:
            setResult(new TutorialImageHolder(StatusMapper.toStatus(pairParcel.first), pairParcel.second));
            break;
         default:
            super.onCallback23(pairParcel);
      }
   }

   @Override
   public void onCallback24(ScoreResult scoreResult) {
      switch(this.callbackType) {
         case 4:
            Status status = StatusMapper.toStatus(scoreResult.code);
            List capabilities = scoreResult.capabilities;
            HashMap map = new HashMap<>();
            if (capabilities != null) {
               // Capabilities are keyed by name, so a later entry with the same name replaces an
               // earlier one. A null list gives an empty map rather than null.
               for (CapabilityInfo info : (List<CapabilityInfo>) capabilities) {
                  map.put(info.name, new AnalyticsLifecycle(info));
               }
            }

            setResult(new CommonContext(status, map));
            break;
         default:
            super.onCallback24(scoreResult);
      }
   }

   @Override
   public void onCallback27(IntParcelable intParcelable) {
      switch(this.callbackType) {
         case 5:
            CapabilityInfo payload;
            setResult(new NotificationChannelHelper(StatusMapper.toStatus(intParcelable.code),
                  (payload = intParcelable.payload) == null ? null : new AnalyticsLifecycle(payload)));
            break;
         default:
            super.onCallback27(intParcelable);
      }
   }

   @Override
   public void onCallback33(IdNameParcelable idNameParcelable) {
      switch(this.callbackType) {
         case 6:
            setResult(new IdNameResult(StatusMapper.toStatus(idNameParcelable.id), idNameParcelable.name));
            break;
         default:
            super.onCallback33(idNameParcelable);
      }
   }

   @Override
   public void onCallback36(ReceiptResult receiptResult) {
      switch(this.callbackType) {
         case 7:
            ArrayList list = new ArrayList<>();
            List items = receiptResult.items;
            if (items != null) {
               // Items are copied into a new list, and a null item list gives an empty list.
               list.addAll(items);
            }

            setResult(new NodeListResult(StatusMapper.toStatus(receiptResult.code), list));
            break;
         default:
            super.onCallback36(receiptResult);
      }
   }

   @Override
   public void onCallback37(TransferResult transferResult) {
      switch(this.callbackType) {
         case 8:
            setResult(new TransferOutcome(StatusMapper.toStatus(transferResult.code), transferResult.transferId));
            break;
         default:
            super.onCallback37(transferResult);
      }
   }
}
