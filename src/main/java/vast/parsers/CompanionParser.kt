/*
 * Builds a CompanionData from a Companion element as VastParser delivers start, child and end
 * events. The start tag reads sizing and framework attributes. Child tags are either handed to
 * nested parsers (AdParameters, StaticResource, CompanionClickTracking, Tracking) or read as
 * strings, and list fields are created only when needed. The closing Companion tag stores the
 * element's XML span. Inside an InLine route, that tag also marks the companion invalid when it
 * has no usable resource, which makes the getter return null.
 */
package vast.parsers

import vast.ParserEvent
import vast.VastParser
import vast.VastXmlHandler
import vast.models.CompanionData

class CompanionParser : VastXmlHandler {

    /**
     * Starts true and is only ever cleared, at the closing Companion tag; nothing sets it back.
     */
    private var valid = true
    private val companionData: CompanionData = CompanionData()
    /**
     * Counts open TrackingEvents elements. It is raised on each TrackingEvents child tag and
     * lowered on its end tag, so Tracking children are taken only while exactly one is open.
     */
    private var trackingDepth = 0
    /**
     * Column of the start tag, paired with the end tag's column when the Companion XML span is
     * captured.
     */
    private var columnNumber: Int? = null

    companion object {
        const val TAG_COMPANION: String = "Companion"
        const val TAG_TRACKING_EVENTS: String = "TrackingEvents"
        const val TAG_COMPANION_CLICK_THROUGH: String = "CompanionClickThrough"
        const val TAG_COMPANION_CLICK_TRACKING: String = "CompanionClickTracking"
        const val TAG_HTML_RESOURCE: String = "HTMLResource"
        const val TAG_I_FRAME_RESOURCE: String = "IFrameResource"
        const val TAG_ALT_TEXT: String = "AltText"
        const val ATTRIBUTE_ID: String = "id"
        const val ATTRIBUTE_WIDTH: String = "width"
        const val ATTRIBUTE_HEIGHT: String = "height"
        const val ATTRIBUTE_EXPANDED_HEIGHT: String = "expandedHeight"
        const val ATTRIBUTE_EXPANDED_WIDTH: String = "expandedWidth"
        const val ATTRIBUTE_ASSET_HEIGHT: String = "assetHeight"
        const val ATTRIBUTE_ASSET_WIDTH: String = "assetWidth"
        const val ATTRIBUTE_API_FRAMEWORK: String = "apiFramework"
        const val ATTRIBUTE_PX_RATIO = "pxratio"
        const val ATTRIBUTE_AD_SLOT_ID = "adSlotId"
        const val ATTRIBUTE_RENDERING_MODE = "renderingMode"
    }

    /**
     * Returns null once the InLine resource check has failed, so callers must handle a missing
     * companion.
     */
    override fun getEncapsulatedValue(): CompanionData? {
        return if (valid) companionData else null
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = requireNotNull(vastParser.parser)

        when (vastParserEvent) {
            vast.ParserEvent.START_TAG_EVENT -> {
                columnNumber = parser.getColumnNumber()
                companionData.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
                // Numeric attributes go through toIntOrNull, so a missing or non-numeric value
                // such as width="300px" becomes null rather than throwing.
                companionData.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                companionData.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                companionData.expandedHeight = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
                companionData.expandedWidth = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()
                companionData.assetHeight = parser.getAttributeValue(null, ATTRIBUTE_ASSET_HEIGHT)?.toIntOrNull()
                companionData.assetWidth = parser.getAttributeValue(null, ATTRIBUTE_ASSET_WIDTH)?.toIntOrNull()
                companionData.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                companionData.adSlotId = parser.getAttributeValue(null, ATTRIBUTE_AD_SLOT_ID)
                companionData.pxRatio = parser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
                // Falls back to "default" only when the attribute is absent; any present value is
                // kept unchanged.
                companionData.renderingMode = parser.getAttributeValue(null, ATTRIBUTE_RENDERING_MODE) ?: "default"
            }

            vast.ParserEvent.NEXT_TAG_EVENT -> {
                // Nested parsers get the current route with NonLinear appended; the Tracking
                // parser gets TrackingEvents added on top of that.
                val nonLinearRoute = VastParser.addTagToRoute(route, "NonLinear")
                when (parser.getName()) {
                    "AdParameters" -> {
                        companionData.adParameters = vastParser.parseElement(AdParametersParser::class.java, nonLinearRoute).value
                    }

                    "StaticResource" -> {
                        val resourceEntry = vastParser.parseElement(StaticResourceParser::class.java, nonLinearRoute).value
                        // A null result from the nested parser is dropped. The list is created
                        // only on the first non-null entry, so staticResources stays null when
                        // none parse.
                        if (resourceEntry != null) {
                            if (companionData.staticResources == null) {
                                companionData.staticResources = arrayListOf()
                            }
                            companionData.staticResources?.add(resourceEntry)
                        }
                    }

                    TAG_I_FRAME_RESOURCE -> {
                        val ifrResource = vastParser.parseStringElement()
                        if (ifrResource != null) {
                            if (companionData.iFrameResources == null) {
                                companionData.iFrameResources = arrayListOf()
                            }
                            companionData.iFrameResources?.add(ifrResource)
                        }
                    }

                    TAG_HTML_RESOURCE -> {
                        val htmlResource = vastParser.parseStringElement()
                        if (htmlResource != null) {
                            if (companionData.htmlResources == null) {
                                companionData.htmlResources = arrayListOf()
                            }
                            companionData.htmlResources?.add(htmlResource)
                        }
                    }

                    TAG_ALT_TEXT -> {
                        companionData.altText = vastParser.parseStringElement()
                    }

                    TAG_COMPANION_CLICK_THROUGH -> {
                        companionData.companionClickThrough = vastParser.parseStringElement()
                    }

                    TAG_COMPANION_CLICK_TRACKING -> {
                        val clickTracking = vastParser.parseElement(ClickTrackingParser::class.java, nonLinearRoute).value
                        if (clickTracking != null) {
                            if (companionData.companionClickTracking == null) {
                                companionData.companionClickTracking = arrayListOf()
                            }
                            companionData.companionClickTracking?.add(clickTracking)
                        }
                    }

                    TAG_TRACKING_EVENTS -> {
                        // The list is created here even if no Tracking child follows, so an empty
                        // TrackingEvents leaves an empty list rather than null.
                        trackingDepth++
                        if (companionData.trackingEvents == null) {
                            companionData.trackingEvents = arrayListOf()
                        }
                    }

                    "Tracking" -> {
                        // Depth 1 means the Tracking tag sits under exactly one open
                        // TrackingEvents; at depth 0 or 2 it is skipped. trackingEvents is
                        // non-null here because the TrackingEvents branch created it.
                        if (trackingDepth == 1) {
                            val tracking =  vastParser.parseElement(TrackingEventsParser::class.java, VastParser.addTagToRoute(nonLinearRoute, TAG_TRACKING_EVENTS)).value
                            if (tracking != null) {
                                companionData.trackingEvents?.add(tracking)
                            }
                        }
                    }

                    else -> { /* nothing to do */
                    }
                }
            }

            vast.ParserEvent.END_TAG_EVENT -> {
                when (parser.getName()) {
                    TAG_TRACKING_EVENTS -> {
                        trackingDepth--
                    }

                    TAG_COMPANION -> {
                        // The resource check applies only when the route contains InLine;
                        // elsewhere a companion with no resources stays valid.
                        if (route.contains("InLine")) {
                            // A static resource counts only if both resourceUri and resourceData
                            // are set. A null list yields null, which fails the != true test just
                            // as false does. Example: an InLine Companion with only AltText gives
                            // null for all three, so valid becomes false.
                            val isStaticResourceExists = companionData.staticResources?.any { it.resourceUri != null && it.resourceData != null }
                            val isIframeResourceExists = companionData.iFrameResources?.isNotEmpty()
                            val isHtmlResourceExists = companionData.htmlResources?.isNotEmpty()
                            if (isStaticResourceExists != true && isIframeResourceExists != true && isHtmlResourceExists != true) {
                                valid = false
                            }
                        }
                        // The XML span is stored even when the companion has just been marked
                        // invalid.
                        companionData.companionXml = obtainXmlString(
                            vastParser.getXml(),
                            columnNumber,
                            parser.getColumnNumber()
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
