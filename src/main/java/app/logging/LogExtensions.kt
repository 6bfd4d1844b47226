/*
 * Provides extension functions on any object that forward log calls to Logger. The tag defaults to
 * a fixed prefix followed by the receiver's class simple name. The plain-message overloads of
 * logi, logd and loge go through the chush, speak and yell extensions. logv, logw and grootd call
 * Logger.v, Logger.w and Logger.d directly. The exception overloads pass the exception on together
 * with an optional or required message.
 */
package app.logging

/**
 * For a receiver of class Foo, the default tag is "GROOT - Foo". For an anonymous object,
 * simpleName is null, so the tag ends in "null".
 */
fun Any.logi(tag: String = "GROOT - ${this::class.simpleName}", message: String) = chush(tag, message)
fun Any.logd(tag:String = "GROOT - ${this::class.simpleName}", message: String) = speak(tag, message)
fun Any.logv(tag:String = "GROOT - ${this::class.simpleName}", message: String) = Logger.v(tag, message)
fun Any.logw(tag:String = "GROOT - ${this::class.simpleName}", message: String) = Logger.w(tag, message)
fun Any.loge(tag:String = "GROOT - ${this::class.simpleName}", message: String) = yell(tag, message)
fun Any.grootd(tag:String = "GROOT - ${this::class.simpleName}", message: String) = Logger.d(tag, message)
fun Any.chush(tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.chush(tag, message)
fun Any.speak(tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.speak(tag, message)
fun Any.yell(tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.yell(tag, message)

/**
 * exception is required and message defaults to null, so a call that names only exception resolves
 * here and not to the two-argument yell above.
 */
fun Any.yell(tag: String = "GROOT - ${this::class.simpleName}", message: String? = null, exception: Exception) = Logger.yell(tag, message, exception)
fun Any.logd(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}") = Logger.speak(tag = tag, exception = exception)
fun Any.logd(exception: Exception, tag:String = "GROOT - ${this::class.simpleName}",
                                 message: String) = Logger.speak(tag = tag, exception = exception, message = message)
/**
 * message is passed positionally as null, so the entry carries only the tag and the exception.
 */
fun Any.loge(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}") = yell(tag, null, exception)
fun Any.loge(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}", message: String? = null) = yell(tag = tag, exception = exception, message = message)
fun Any.logi(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}") = Logger.chush(tag = tag, exception = exception)
fun Any.logi(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.chush(tag = tag, exception = exception, message = message)
fun Any.logv(exception: Exception, tag:String = "GROOT - ${this::class.simpleName}") = Logger.v(tag = tag, message = null, exception = exception)
fun Any.logv(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.v(tag = tag, exception = exception, message = message)
fun Any.logw(exception: Exception, tag:String = "GROOT - ${this::class.simpleName}") = Logger.w(tag = tag, exception = exception)
fun Any.logw(exception: Exception, tag: String = "GROOT - ${this::class.simpleName}", message: String) = Logger.w(tag = tag, exception = exception, message = message)
