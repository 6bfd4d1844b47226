/*
 * Implements two unrelated callbacks over five untyped fields, and whichever callback runs decides
 * how each field is cast. attachCompleter reads the fields as an Executor, a FutureRequest, a
 * String label, a block and an r0_2. It packs them with the completer into a FutureRunnable and
 * submits it. then reads the same fields as an l_2, the installation-ID task, the auth-token task,
 * a Date and a header map, and turns the two finished tasks into the fetch task. An instance built
 * for one callback throws ClassCastException if the other one runs.
 */
package app.installations

import M8.l_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.r0_2
import app.future.FutureRequest
import app.future.FutureRunnable
import context.Continuation
import com.google.android.gms.tasks.Task
import app.adapter.Tasks
import java.util.Date
import java.util.concurrent.Executor

/**
 * Holds the values captured by two callbacks: the continuation that starts a fetch once the
 * installation ID and auth token tasks are done, and the resolver that runs an operation on an executor.
 */
class InstallationFetchContinuation(
    val executorOrHandler: Any?,
    val requestOrIdTask: Any?,
    val labelOrTokenTask: Any?,
    val blockOrDate: Any?,
    val liveDataOrHeaders: Any?
) : Continuation<Any?, Task<*>>, CallbackToFutureAdapter.Resolver<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The completer goes to FutureRunnable on the executor; this method never completes it
        // itself.
        val liveData = liveDataOrHeaders as r0_2<Any?>
        val request = requestOrIdTask as FutureRequest
        val label = labelOrTokenTask as String
        val block = blockOrDate as () -> Any?
        val runnable = FutureRunnable(request, label, block, liveData, completer)
        (executorOrHandler as Executor).execute(runnable)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<*> {
        val date = blockOrDate as Date
        val headers = liveDataOrHeaders as HashMap<String, String>
        val handler = executorOrHandler as l_2
        val idTask = requestOrIdTask as Task<*>
        val task2: Task<*>
        // The ID task is checked first, so when both tasks failed only the ID failure is reported
        // and the token task is never read.
        if (!idTask.isSuccessful) {
            task2 = Tasks.forException<Any>(
                L8.h_2(
                    "Firebase Installations failed to get installation ID for fetch.",
                    idTask.exception,
                    0
                )
            )
        } else {
            val tokenTask = labelOrTokenTask as Task<*>
            if (!tokenTask.isSuccessful) {
                task2 = Tasks.forException<Any>(
                    L8.h_2(
                        "Firebase Installations failed to get installation auth token for fetch.",
                        tokenTask.exception,
                        0
                    )
                )
            } else {
                val installationId = idTask.result as String
                val token = (tokenTask.result as B8.n_2).token
                task2 = try {
                    val response = handler.a(installationId, token, date, headers)
                    // A nonzero response.a yields the response at once; when it is 0 the result is
                    // the task from handler.f.put(response.b, true), continued on handler.c.
                    if (response.a != 0) {
                        Tasks.forResult(response)
                    } else {
                        handler.f.put(response.b, true).onSuccessTask(handler.c, C7.a_2(response, 10))
                    }
                } catch (e: L8.j_2) {
                    Tasks.forException<Any>(e)
                }
            }
        }
        return task2
    }
}
