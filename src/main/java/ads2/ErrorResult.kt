/*
 * Response that carries only error strings, with no ad.
 */
package ads2

class ErrorResult(errors: List<String>) : AdResponse(null, errors)
