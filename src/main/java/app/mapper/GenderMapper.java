/*
 * Turns integer codes into booleans and Gender values. Code 1 means true or MALE, code 2 means
 * FEMALE, and any other code or null gives false or UNDEFINED.
 */
package app.mapper;

import com.ldf.gulli.view.domain.enums.Gender;

public abstract class GenderMapper {

    public GenderMapper() {}

    public GenderMapper(int i) {}

    public final boolean toBoolean(Integer value) {
        return value != null && value == 1;
    }

    public final Gender getGender(String value) {
        // Parses the text as a decimal int first, so "2" gives FEMALE and null gives UNDEFINED.
        // Non-numeric text throws NumberFormatException.
        return getGender(value != null ? Integer.valueOf(Integer.parseInt(value)) : null);
    }

    public final Gender getGender(Integer value) {
        if (value != null && value == 1) {
            return Gender.MALE;
        }
        if (value != null && value == 2) {
            return Gender.FEMALE;
        }
        return Gender.UNDEFINED;
    }

}
