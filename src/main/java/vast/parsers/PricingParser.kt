/*
 * Fills a PricingData from a Pricing element. The model and currency attributes are read at the
 * start tag, the amount comes from the element text, and the XML span is stored at the closing
 * Pricing tag.
 */
package vast.parsers

import vast.ParserEvent
import vast.VastParser
import vast.VastXmlHandler
import vast.models.PricingData

class PricingParser : VastXmlHandler {

    /**
     * The same instance is filled across events and returned by getEncapsulatedValue.
     */
    private val encapsulatedValue: PricingData = PricingData()
    private var columnNumber: Int? = null

    companion object {
        const val TAG_PRICING: String = "Pricing"
        const val ATTRIBUTE_PRICING_MODEL: String = "model"
        const val ATTRIBUTE_PRICING_CURRENCY: String = "currency"
    }

    override fun getEncapsulatedValue(): PricingData {
        return encapsulatedValue
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        // checkNotNull throws IllegalStateException when the parser is missing.
        val parser = checkNotNull(vastParser.parser)

        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                columnNumber = parser.columnNumber
                encapsulatedValue.model = parser.getAttributeValue(null, ATTRIBUTE_PRICING_MODEL)
                encapsulatedValue.currency =
                    parser.getAttributeValue(null, ATTRIBUTE_PRICING_CURRENCY)
            }

            ParserEvent.TEXT_TAG_EVENT -> {
                // Text is trimmed and parsed with toBigDecimalOrNull: " 2.50 " gives 2.50, while
                // non-numeric text gives null. Each text event replaces the earlier amount.
                encapsulatedValue.amount =
                    parser.getText().trim().toString().toBigDecimalOrNull()
            }

            ParserEvent.END_TAG_EVENT -> {
                if (parser.getName() == TAG_PRICING) {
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
