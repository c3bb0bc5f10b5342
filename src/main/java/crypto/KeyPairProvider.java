/*
 * Builds KeyPairHolder objects for one of two key engines, chosen by an integer variant that is
 * fixed at construction. The constructor picks the engine. create wraps the inherited capacity,
 * private key and public key, together with that engine and a 0 or 1 flag.
 */
package crypto;

import engine.KeyEngine;

import java.security.PrivateKey;
import java.security.PublicKey;

import keygen.KeyPairBuilder;

public final class KeyPairProvider extends KeyPairBuilder {

    public final int variant;
    public KeyEngine keyType;

    public KeyPairProvider(int capacity, int variant) {
        super(capacity);
        this.variant = variant;

        // Any variant except 1, including 0, falls to the default branch and gets the EC engine.
        switch (variant) {
            default : {
                keyType = KeyEngine.getInstance("EC");
                break;
            }

            case 1 : {
                keyType = KeyEngine.getInstance("RSA");
                break;
            }
        }

    }

    @Override
    public final Object create() {

        // Only variant 0 passes flag 0; variant 1 and every other value pass 1.
        switch (variant) {
            case 0 : {
                // EC Variant
                return new KeyPairHolder(this.capacity, keyType, (PrivateKey) this.privateKey, (PublicKey) publicKey, 0);
            }
            default : {
                return new KeyPairHolder(this.capacity, keyType, (PrivateKey) this.privateKey, (PublicKey) publicKey, 1);
            }
        }
    }
}
