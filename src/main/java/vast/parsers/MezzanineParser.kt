/*
 * Fills a MezzanineData from a Mezzanine element. Attributes are read at the start tag, the
 * trimmed text becomes content, and the XML span between the start and end columns is stored at
 * the closing tag.
 */
package vast.parsers

import vast.ParserEvent
import vast.VastParser
import vast.VastXmlHandler
import vast.models.MezzanineData

class MezzanineParser : VastXmlHandler {

    private val encapsulatedValue: MezzanineData = MezzanineData()
    /**
     * Stays null until a start tag is seen.
     */
    private var columnNumber: Int? = null

    companion object {
        const val TAG_MEZZANINE: String = "Mezzanine"
        const val ATTRIBUTE_MEZZANINE_ID: String = "id"
        const val ATTRIBUTE_MEZZANINE_DELIVERY: String = "delivery"
        const val ATTRIBUTE_MEZZANINE_TYPE: String = "type"
        const val ATTRIBUTE_MEZZANINE_CODEC: String = "codec"
        const val ATTRIBUTE_MEZZANINE_WIDTH: String = "width"
        const val ATTRIBUTE_MEZZANINE_HEIGHT: String = "height"
        const val ATTRIBUTE_MEZZANINE_FILE_SIZE: String = "fileSize"
        const val ATTRIBUTE_MEZZANINE_MEDIA_TYPE: String = "mediaType"
    }

    override fun getEncapsulatedValue(): MezzanineData = encapsulatedValue

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = requireNotNull(vastParser.parser)
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                columnNumber = parser.getColumnNumber()
                // delivery, type, width, height and fileSize are assigned only when the attribute
                // is present, so an absent one leaves whatever MezzanineData already holds. codec,
                // id and mediaType are assigned every time and become null when absent.
                val deliveryStr = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_DELIVERY)
                if (deliveryStr != null) encapsulatedValue.delivery = deliveryStr
                val typeStr = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_TYPE)
                if (typeStr != null) encapsulatedValue.type = typeStr
                val widthStr = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_WIDTH)
                // A present but non-numeric value, for example width="1920px", still overwrites
                // the field with null from toIntOrNull.
                if (widthStr != null) encapsulatedValue.width = widthStr.toIntOrNull()
                val heightStr = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_HEIGHT)
                if (heightStr != null) encapsulatedValue.height = heightStr.toIntOrNull()
                encapsulatedValue.codec = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_CODEC)
                encapsulatedValue.id = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_ID)
                val fileSizeStr = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_FILE_SIZE)
                if (fileSizeStr != null) encapsulatedValue.fileSize = fileSizeStr.toIntOrNull()
                encapsulatedValue.mediaType =
                    parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_MEDIA_TYPE)
            }

            ParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites content, so with several text events only the last
                // trimmed piece remains.
                encapsulatedValue.content = parser.getText().trim().toString()
            }

            ParserEvent.END_TAG_EVENT -> {
                // The columnNumber from the start tag is paired here with the end tag's column.
                if (parser.getName() == TAG_MEZZANINE) {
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
