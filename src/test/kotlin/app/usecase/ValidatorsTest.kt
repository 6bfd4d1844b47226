/*
 * Checks the password and email validators' French error messages and success flags. Each failing
 * password breaks exactly one rule, so each message is tied to one rule, and "Abcdefg1!" passes
 * all of them.
 */
package app.usecase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    @Test
    fun passwordNeedsEightCharsAnUppercaseASpecialCharAndADigitInThatOrder() {
        val v = ValidatePasswordUseCase()
        assertEquals("Le mot de passe doit contenir 8 caractères", v.execute("Ab1!").errorMessage)
        assertEquals("Le mot de passe doit contenir une majuscule", v.execute("abcdefg1!").errorMessage)
        assertEquals("Le mot de passe doit contenir un caractère special", v.execute("Abcdefg12").errorMessage)
        assertEquals("Le mot de passe doit contenir un chiffre", v.execute("Abcdefgh!").errorMessage)
        assertTrue(v.execute("Abcdefg1!").successful)
    }

    @Test
    fun emailMustBePresentAndWellFormed() {
        val v = ValidateEmailUseCase()
        // A string of spaces counts as a missing email, not a malformed one.
        assertEquals("Email obligatoire", v.execute("  ").errorMessage)
        assertEquals("Email invalide", v.execute("lea@").errorMessage)
        assertTrue(v.execute("lea@example.com").successful)
    }
}
