// Stands in for the ad SDK's (Obleno) VAST document parser (its builder), which no registry
// serves and whose core is absent from the tree: it parses nothing, so a VAST body ends as a
// parsing error and the player goes on with the content.
package vast

class ApiConstants private constructor(val errors: List<String>?, val ads: List<VastAd>?) {

    class Builder(val options: Int) {
        var xmlString: String? = null

        fun build(): ApiConstants? = null
    }
}
