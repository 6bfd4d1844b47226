/*
 * Adapts a function reference so that a ListResult2 reaches its receiver. Buckets 0 and 1 invoke
 * the receiver as a one-argument function, and any other bucket casts it to ProgramListFragment
 * and calls handleUIStateChange. The remaining constructor arguments go straight to
 * AdaptedFunctionReference.
 */
package account

import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import app.result.ListResult2

class ProgramListStateFunction : AdaptedFunctionReference, (Any?) -> Any? {
   val arityBucket: Int

   constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, arityBucket: Int) :
          super(arity, receiver, owner, name, signature, flags) {
     this.arityBucket = arityBucket
   }

   override fun invoke(value: Any?): Any? = when (arityBucket) {
     0 -> {
      val result = value as ListResult2<Nothing>
      (receiver as (Any?) -> Any?).invoke(result)
      Unit
    }
     1 -> {
      val result = value as ListResult2<Nothing>
      (receiver as (Any?) -> Any?).invoke(result)
      Unit
    }
     else -> {
      val result = value as ListResult2<Nothing>
      (receiver as ProgramListFragment).handleUIStateChange(result)
      Unit
    }
   }
  }
