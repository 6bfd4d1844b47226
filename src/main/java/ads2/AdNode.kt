package ads2

/**
 * One node of the VAST wrapper tree that an ad request builds: the root stands for the request
 * itself, each child for an ad of its parent's VAST document. A wrapper ad gets the ads of the
 * document it points to as children; an inline ad stays a leaf.
 */
class AdNode {
    var parent: AdNode? = null
    var children: List<AdNode>? = null
    var response: AdResponse? = null
    var error: Error? = null

    /**
     * The VAST body of this node's fetch and its response headers.
     */
    var responseData: Pair<String?, Map<String, List<String>>?>? = null

    /**
     * This node and all below it, depth first with each parent before its children, so an ad's
     * wrappers come before the ad.
     */
    fun nodes(): List<AdNode> {
        val all = ArrayList<AdNode>()
        all.add(this)
        children?.forEach { all.addAll(it.nodes()) }
        return all
    }

    /**
     * The nodes without children, in the same order as [nodes].
     */
    fun leaves(): List<AdNode> = nodes().filter { it.children.isNullOrEmpty() }
}
