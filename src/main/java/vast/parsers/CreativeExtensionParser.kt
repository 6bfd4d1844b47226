/*
 * Pulls the inner text of each CreativeExtensionValues.pattern match in an XML string into the
 * shared CreativeExtensionValues list. Each parse first clears that list and resets its read index
 * to 0.
 */
package vast.parsers

class CreativeExtensionParser {

    // Just reading the content of tags and removing the tags(with prefix) itself
    fun parseCreativeExtensionValues(xml: String) {
        CreativeExtensionValues.valuesList.clear()
        CreativeExtensionValues.valuesIndex = 0
        var match: MatchResult? = CreativeExtensionValues.pattern.find(xml, 0)
        while (match != null) {
            val ceXmlTag: String = match.value
            // Inner text runs from just after the first '>' to the last '<'. For
            // "<ce:a>xyz</ce:a>" that is indexes 6 to 9, giving "xyz".
            val charStart: Int = ceXmlTag.indexOf('>') + 1
            val charEnd: Int = maxOf(ceXmlTag.lastIndexOf('<'), 0)

            CreativeExtensionValues.valuesList.add(ceXmlTag.substring(charStart, charEnd))
            match = match.next()
        }
    }

    fun getValuesIndex(): Int {
        return CreativeExtensionValues.valuesIndex
    }

    fun setValuesIndex(index: Int) {
        CreativeExtensionValues.valuesIndex = index
    }

    fun getValuesList(): List<String> {
        return CreativeExtensionValues.valuesList
    }
}
