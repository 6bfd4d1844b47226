/*
 * Holds a Context and uses it for three jobs: it passes work requests on to f_2.c, builds a
 * NetworkCache from a fresh builder that copies only the name and callback of the given
 * configuration, and places a fixed subdirectory inside the app cache directory.
 */
package com.batch.android.b

import android.content.Context
import com.batch.android.e.c0_2
import d1.CacheConfiguration
import d1.CacheProvider
import d1.NetworkCache
import e1.CacheFactory
import J4.LifecycleHelper
import java.io.File

class k_2(@JvmField val a: Context) : c0_2.c_2,
    CacheProvider,
    LifecycleHelper {

    override fun a(workRequest: c0_2) {
        f_2.c(
            a,
            workRequest
        )
    }

    override fun create(configuration: CacheConfiguration): NetworkCache? {
        val builder = CacheConfiguration.builder(a)
        builder.name = configuration.name
        builder.callback(configuration.callback)
        // These two flags are forced on whatever the incoming configuration says, so callers
        // cannot turn them off.
        builder.useNoBackupDirectory = true
        builder.allowDataLossOnRecovery = true
        return CacheFactory(0).create(builder.build())
    }

    override fun getCacheDir(): File {
        return File(a.cacheDir, "lottie_network_cache")
    }

}
