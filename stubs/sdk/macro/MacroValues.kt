// Stands in for the ad SDK's (Obleno) macro value types, which no registry serves: a tag, a count,
// an index and a sample rate as the macro formatter prints them.
package macro

class MacroTag(val value: String)

class MacroCount(val value: Int)

class MacroIndex(val value: Int)

class MacroSample(val value: Double)
