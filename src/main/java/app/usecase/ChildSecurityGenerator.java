/*
 * Produces a ChildSecurity that pairs a number from 0 to 999 with its digits written as French
 * words.
 */
package app.usecase;

import com.ldf.solrevex.view.domain.model.ChildSecurity;

import java.util.Random;

public final class ChildSecurityGenerator {
    /**
     * The index equals the digit, so a digit d reads as numberWords[d].
     */
    public final String[] numberWords = {"Zéro", "Un", "Deux", "Trois", "Quatre", "Cinq", "Six", "Sept", "Huit", "Neuf"};

    // Builds a random three-digit code together with its spelled-out digits.
    public final ChildSecurity execute() {
        int hundreds = new Random().nextInt(10);
        int tens = new Random().nextInt(10);
        int units = new Random().nextInt(10);
        // Digits 4, 0, 7 give 407 and "Quatre - Zéro - Sept"; leading zeros drop from the number
        // but stay in the text, so 0, 0, 5 gives 5.
        return new ChildSecurity((hundreds * 100) + (tens * 10) + units, this.numberWords[hundreds] + " - " + this.numberWords[tens] + " - " + this.numberWords[units]);
    }
}
