/*
 * Base for calls that deliver their outcome through a TaskSource: status failures become an
 * ApiException on the task, and execute maps each kind of exception from doExecute to a failed
 * task.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiException;
import com.google.android.gms.common.api.Status;
import app.adapter.TaskSource;

public abstract class TaskApiCall extends FeatureApiCall {

    public final TaskSource taskSource;

    public TaskApiCall(int i, TaskSource taskSource2) {
        super(i, 0);
        this.taskSource = taskSource2;
    }

    @Override
    public final void setStatusFailure(Status status) {
        this.taskSource.trySetException(new ApiException(status));
    }

    @Override
    public final void setException(Exception exc) {
        this.taskSource.trySetException(exc);
    }

    @Override
    public final void execute(ApiClientConnection apiClientConnection) throws DeadObjectException {
        try {
            doExecute(apiClientConnection);
        } catch (DeadObjectException e) {
            setStatusFailure(EventClick.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            setStatusFailure(EventClick.toStatus(e2));
        } catch (RuntimeException e3) {
            this.taskSource.trySetException(e3);
        }
    }

    public abstract void doExecute(ApiClientConnection apiClientConnection) throws RemoteException;
}
