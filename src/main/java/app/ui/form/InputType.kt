package app.ui.form

/**
 * The kind of a FormInput, in the order of the input_type enum in res/values/attrs.xml (FormInput
 * reads the attribute's value as the ordinal).
 */
enum class InputType {
    TEXT,
    PERSON_NAME,
    EMAIL,
    PASSWORD,
    PHONE,
    PUBLIC_NUMBER,
    POSTCODE,
    ADDRESS,
    COUNTRY,
    DATE
}
