/*
 * Contract for turning a ciphertext string back into plain text; each implementation decides the
 * scheme.
 */
package app.registry;

public interface StringDecryptor {

    String decrypt(String ciphertext);
}
