/*
 * Base for service callbacks that deliver one result to a ResultSetter. setResult clears the
 * setter after its first call, so repeated calls are ignored.
 */
package app.ipc;

import api.ApiResult;
import api.internal.ResultSetter;

public abstract class ResultHolder extends EmptyCallbacks {

   public ResultSetter callback;

   public ResultHolder(ResultSetter callback) {
      super(0);
      this.callback = callback;
   }

   public final void setResult(ApiResult result) {
      ResultSetter callback = this.callback;
      if (callback != null) {
         callback.setResult(result);
         this.callback = null;
      }
   }
}
