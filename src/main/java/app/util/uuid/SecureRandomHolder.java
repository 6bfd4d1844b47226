/*
 * Shares one SecureRandom instance, created when the class is initialized.
 */
package app.util.uuid;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
   public static final SecureRandom SECURE_RANDOM = new SecureRandom();
}
