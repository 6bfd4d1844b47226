/*
 * Converts a finished task into a status on a result holder, so that task-based service calls can
 * complete the older result-style operations.
 */
package internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import api.ApiException;
import api.internal.ResultHolder;
import app.adapter.OnCompleteListener;

public final class GeofenceResultListener implements OnCompleteListener {

	public final ResultHolder resultHolder;

	public GeofenceResultListener (ResultHolder resultHolder) {
		this.resultHolder = resultHolder;
	}

	@Override
	public final void onComplete(Task task) {
		ResultHolder holder = resultHolder;
		// Success is checked before cancellation. A failed task keeps the status carried by an
		// ApiException, while any other exception, or a null one, becomes an internal error.
		if (task.isSuccessful())
			holder.setResult(Status.RESULT_SUCCESS);
		else if (task.isCanceled())
			holder.setFailedResult(Status.RESULT_CANCELED);
		else {
			Exception exception = task.getException();
			if (exception instanceof ApiException)
				holder.setFailedResult(((ApiException) exception).status);
			else
				holder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
		}
	}
}
