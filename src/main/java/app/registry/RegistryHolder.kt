/*
 * One class whose three fields mean different things depending on which constructor built the
 * instance. enqueue and dispatchPending treat lock as a monitor and pendingQueue as a deque of
 * PendingTask, draining it while libraryDownloading marks a drain in progress. equals reads lock
 * and pendingQueue as two CallableDescriptors and passes libraryDownloading as a flag. get reads
 * them as a c_2 and an ArrayList, with libraryDownloading as a reentrancy guard. The casts require
 * callers to use the constructor that matches the methods they call. getInstance lazily builds one
 * shared instance through the Context constructor.
 */
package app.registry

import android.content.Context
import android.os.Build
import android.os.Trace
import app.adapter.PendingTask
import app.connectivity.ConnectivityModelLoader
import app.descriptors.CallableDescriptor
import app.descriptors.TypeParameterOwner
import app.equivalence.DescriptorEquivalence
import app.equivalence.EquivalenceCallback
import app.glide.AppModule
import app.memo.ModelLoaderRegistry
import app.modelloader.ModelLoaderFactory
import app.supplier.GlideSupplier
import app.tracing.TraceNames
import app.typecheck.EquivalenceChecker
import app.types.TypeConstructor
import com.bumptech.glide.c_2
import com.bumptech.glide.l_2
import com.google.android.gms.tasks.Task
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet

class RegistryHolder : GlideSupplier<Any>, EquivalenceChecker {
    /**
     * Serves as the synchronization monitor, a CallableDescriptor, a c_2 or a loader object,
     * depending on the constructor.
     */
    @JvmField
    val lock: Any

    @JvmField
    var libraryDownloading: Boolean = false

    @JvmField
    var pendingQueue: Any? = null

    constructor() {
        lock = Any()
    }

    /**
     * Supplies the two descriptors and the flag that equals compares with.
     */
    constructor(first: CallableDescriptor, second: CallableDescriptor, libraryDownloading: Boolean) {
        this.libraryDownloading = libraryDownloading
        this.lock = first
        this.pendingQueue = second
    }

    /**
     * Starts pendingQueue as a HashSet and chooses lock's object by SDK level:
     * ConnectivityModelLoader on Android N and later, NumberFormatUtils before that.
     */
    constructor(context: Context) {
        pendingQueue = HashSet<Any?>()
        val modelLoaderFactory = ModelLoaderFactory(context, 1)
        val modelLoaderRegistry = ModelLoaderRegistry(modelLoaderFactory)
        val fontProviderHelper = FontProviderHelper(this)
        lock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityModelLoader(modelLoaderRegistry, fontProviderHelper)
        } else {
            NumberFormatUtils(context, modelLoaderRegistry, fontProviderHelper)
        }
    }

    /**
     * Supplies the c_2 and the module list that get passes to l_2.a.
     */
    constructor(glide: c_2, modules: ArrayList<*>, appModule: AppModule?) {
        this.lock = glide
        this.pendingQueue = modules
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(request: PendingTask?) {
        synchronized(lock) {
            // The deque is created lazily on the first enqueue.
            if (pendingQueue as ArrayDeque<PendingTask?>? == null) {
                pendingQueue = ArrayDeque<PendingTask?>()
            }
            (pendingQueue as ArrayDeque<PendingTask?>).add(request)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchPending(task: Task<*>) {
        synchronized(lock) {
            // Returns at once when nothing was ever queued or another caller is already draining,
            // so only one caller runs tasks at a time.
            if (pendingQueue as ArrayDeque<PendingTask?>? == null || libraryDownloading) {
                return
            }
            libraryDownloading = true
        }
        while (true) {
            // Each task is polled under the lock but executed outside it, so other threads can
            // enqueue while a task runs.
            val next: PendingTask = synchronized(lock) {
                val polled = (pendingQueue as ArrayDeque<PendingTask?>).poll()
                // The flag is cleared in the same locked block that finds the queue empty, so a
                // task enqueued afterwards is picked up by the next dispatchPending call.
                if (polled == null) {
                    libraryDownloading = false
                    return
                }
                polled
            }
            next.execute(task)
        }
    }

    override fun equals(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val first = lock as CallableDescriptor
        val second = pendingQueue as CallableDescriptor
        // Identical constructors are equal without further checks.
        if (c1 == c2) {
            return true
        }
        val declarationDescriptor = c1.declarationDescriptor
        val declarationDescriptor2 = c2.declarationDescriptor
        // Only two type-parameter owners are compared in depth; any other pair of distinct
        // constructors is unequal.
        return if (declarationDescriptor is TypeParameterOwner && declarationDescriptor2 is TypeParameterOwner) {
            DescriptorEquivalence.areTypeParametersEquivalent(
                declarationDescriptor,
                declarationDescriptor2,
                libraryDownloading,
                EquivalenceCallback(first, second)
            )
        } else false
    }

    override fun get(): Any {
        // Throws IllegalStateException if get is re-entered while a registry is still being built.
        check(!libraryDownloading) {
            "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, " +
                    "Make sure you're using the provided Registry rather calling glide.getRegistry()!"
        }
        Trace.beginSection(TraceNames.sectionName("Glide registry"))
        libraryDownloading = true
        // finally clears the guard and closes the trace section even if the build throws, so a
        // later call can try again.
        return try {
            l_2.a(lock as c_2, pendingQueue as ArrayList<*>)
        } finally {
            libraryDownloading = false
            Trace.endSection()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var sInstance: RegistryHolder? = null

        @JvmStatic
        fun getInstance(context: Context): RegistryHolder {
            // Double-checked locking on a @Volatile field creates at most one instance, built from
            // the application context rather than the caller's context.
            if (sInstance == null) {
                synchronized(RegistryHolder::class.java) {
                    if (sInstance == null) {
                        sInstance = RegistryHolder(context.applicationContext)
                    }
                }
            }
            return sInstance!!
        }
    }
}
