/*
 * Builds an IconData from an Icon element as VastParser delivers events. The start tag reads size,
 * position, timing and framework attributes. Child tags are passed to StaticResourceParser and
 * IconClicksParser or read as strings into lists. The closing Icon tag stores the XML span between
 * the start and end columns. There is no validity check here, so the getter returns the data
 * object in every case.
 */
package vast.parsers

import com.ad.core.utils.common.extension.parseToDurationInDouble
import vast.ParserEvent
import vast.VastParser
import vast.VastXmlHandler
import vast.models.IconData

class IconParser : VastXmlHandler {

    private val encapsulatedValue: IconData = IconData()
    /**
     * Set at the start tag and used when the closing Icon tag builds the XML span.
     */
    private var columnNumber: Int? = null

    companion object {
        const val TAG_ICON = "Icon"
        const val TAG_IFRAME_RESOURCE = "IFrameResource"
        const val TAG_HTML_RESOURCE = "HTMLResource"
        const val TAG_ICON_VIEW_TRACKING = "IconViewTracking"
        const val ATTRIBUTE_PROGRAM = "program"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_XPOSITION = "xPosition"
        const val ATTRIBUTE_YPOSITION = "yPosition"
        const val ATTRIBUTE_DURATION = "duration"
        const val ATTRIBUTE_OFFSET = "offset"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_PX_RATIO = "pxratio"
    }

    override fun getEncapsulatedValue(): IconData = encapsulatedValue

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = requireNotNull(vastParser.parser)
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                columnNumber = parser.getColumnNumber()
                encapsulatedValue.program = parser.getAttributeValue(null, ATTRIBUTE_PROGRAM)
                // width and height become null when missing or not an integer; xPosition,
                // yPosition and offset stay as raw strings.
                encapsulatedValue.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                encapsulatedValue.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                encapsulatedValue.xPosition = parser.getAttributeValue(null, ATTRIBUTE_XPOSITION)
                encapsulatedValue.yPosition = parser.getAttributeValue(null, ATTRIBUTE_YPOSITION)
                // duration is converted by the parseToDurationInDouble extension; a missing
                // attribute leaves it null.
                encapsulatedValue.duration = parser.getAttributeValue(null, ATTRIBUTE_DURATION)?.parseToDurationInDouble()
                encapsulatedValue.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
                encapsulatedValue.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // pxratio is parsed as a BigDecimal, so a value like "1.5" keeps its exact decimal
                // and an unparsable one gives null.
                encapsulatedValue.pxRatio = parser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
            }

            ParserEvent.NEXT_TAG_EVENT -> {
                // Nested parsers receive the route with Icon appended.
                val iconRoute = VastParser.addTagToRoute(route, TAG_ICON)

                when (parser.getName()) {
                    "StaticResource" -> {
                        val resourceEntry = vastParser.parseElement(StaticResourceParser::class.java, iconRoute).value
                        // The StaticResource list is created only when a resource parses, so it
                        // stays null if every entry is null.
                        if (resourceEntry != null) {
                            if (encapsulatedValue.staticResources == null) {
                                encapsulatedValue.staticResources = arrayListOf()
                            }
                            encapsulatedValue.staticResources?.add(resourceEntry)
                        }
                    }

                    TAG_IFRAME_RESOURCE -> {
                        // Unlike StaticResource, this list is created before the string is read,
                        // so an IFrameResource tag that yields null still leaves an empty list.
                        // The HTMLResource and IconViewTracking branches behave the same way.
                        if (encapsulatedValue.iFrameResources == null) {
                            encapsulatedValue.iFrameResources = arrayListOf()
                        }
                        val iframeResource = vastParser.parseStringElement()
                        if (iframeResource != null) {
                            encapsulatedValue.iFrameResources?.add(iframeResource)
                        }
                    }

                    TAG_HTML_RESOURCE -> {
                        if (encapsulatedValue.htmlResources == null) {
                            encapsulatedValue.htmlResources = arrayListOf()
                        }
                        val htmlResource = vastParser.parseStringElement()
                        if (htmlResource != null) {
                            encapsulatedValue.htmlResources?.add(htmlResource)
                        }
                    }

                    "IconClicks" -> {
                        // A later IconClicks child replaces an earlier one.
                        encapsulatedValue.iconClicks = vastParser.parseElement(IconClicksParser::class.java, iconRoute).value
                    }

                    TAG_ICON_VIEW_TRACKING -> {
                        if (encapsulatedValue.iconViewTrackings == null) {
                            encapsulatedValue.iconViewTrackings = arrayListOf()
                        }
                        val iconViewTracking =  vastParser.parseStringElement()
                        if (iconViewTracking != null) {
                            encapsulatedValue.iconViewTrackings?.add(iconViewTracking)
                        }
                    }

                    else -> { /* nothing to do */
                    }
                }
            }

            ParserEvent.END_TAG_EVENT -> {
                // Only the Icon end tag triggers capture; any other end tag name is ignored.
                if (parser.getName() == TAG_ICON) {
                    encapsulatedValue.xml = obtainXmlString(
                        vastParser.getXml(),
                        columnNumber,
                        parser.getColumnNumber()
                    )
                }
            }

            else -> {}
        }
    }
}
