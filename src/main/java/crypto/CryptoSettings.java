/*
 * Declares a class with no members.
 */
package crypto;

public class CryptoSettings {
}
