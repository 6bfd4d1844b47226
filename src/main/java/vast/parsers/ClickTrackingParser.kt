/*
 * Collects one click-tracking element into a ClickTrackingData as VastParser feeds it events. The
 * start tag records the column and the id attribute, and text events set the trimmed text. The
 * closing tag of ClickTracking, NonLinearClickTracking or CompanionClickTracking stores the XML
 * span from the recorded start column to the end column.
 */
package vast.parsers

import vast.ParserEvent
import vast.VastParser
import vast.VastXmlHandler
import vast.models.ClickTrackingData

class ClickTrackingParser : VastXmlHandler {

    private val encapsulatedValue: ClickTrackingData = ClickTrackingData()
    /**
     * Set at the start tag and read at the end tag; if no start event came first it is still null,
     * and that null is what goes to obtainXmlString.
     */
    private var columnNumber: Int? = null

    companion object {
        const val TAG_CLICK_TRACKING: String = "ClickTracking"
        const val TAG_NON_LINEAR_CLICK_TRACKING: String = "NonLinearClickTracking"
        const val TAG_COMPANION_CLICK_TRACKING: String = "CompanionClickTracking"
        const val ATTRIBUTE_ID: String = "id"
    }

    override fun getEncapsulatedValue(): ClickTrackingData = encapsulatedValue

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = requireNotNull(vastParser.parser)
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                columnNumber = parser.getColumnNumber()
                encapsulatedValue.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }

            ParserEvent.TEXT_TAG_EVENT -> {
                // Each text event replaces the previous text rather than appending to it.
                encapsulatedValue.text = parser.getText().trim().toString()
            }

            ParserEvent.END_TAG_EVENT -> {
                if (parser.getName() == TAG_CLICK_TRACKING || parser.getName() == TAG_NON_LINEAR_CLICK_TRACKING || parser.getName() == TAG_COMPANION_CLICK_TRACKING) {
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
