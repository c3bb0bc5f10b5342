package com.velvalix.app;

import Hf.a_2;

import javax.crypto.spec.SecretKeySpec;

public final class Secrets {

    private native String getK0(String appId);

    private native String getK1(String appId);

    private native String getK2(String appId);

    public final String mixedKey;

    /**
     * The setting for runs on this machine, where the native library is absent: set, it points the
     * API base URL at a local server (LocalConfig), no library is loaded and no key is held.
     */
    public static final String LOCAL_API_BASE_URL_PROPERTY = "velvalix.api.base_url";

    public Secrets(){
        if (System.getProperty(LOCAL_API_BASE_URL_PROPERTY) != null) {
            this.mixedKey = null;
            return;
        }
        System.loadLibrary("secrets");

        String s0 = new String(java.util.Base64.getDecoder().decode(getK0("com.velvalix.app")), a_2.a);
        String s1 = new String(java.util.Base64.getDecoder().decode(getK1("com.velvalix.app")), a_2.a);
        String s2 = new String(java.util.Base64.getDecoder().decode(getK2("com.velvalix.app")), a_2.a);

        // Interleave the three native key parts character by character
        StringBuilder sb = new StringBuilder();
        for (int i = 0, j = 0; i < s0.length(); ++i, ++j) {
            sb.append(s0.charAt(j));
            sb.append(s1.charAt(j));
            sb.append(s2.charAt(j));
        }

        this.mixedKey = sb.toString();
    }

    public String decrypt(String s){
        try {
            byte[] toDecrypt = java.util.Base64.getDecoder().decode(s);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5PADDING");

            String key = this.mixedKey == null ? "" : this.mixedKey;

            java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes(a_2.a);
            sha.update(keyBytes, 0, keyBytes.length);
            byte[] key16Bytes = sha.digest();
            javax.crypto.spec.SecretKeySpec aesKey = new SecretKeySpec(key16Bytes, "AES");

            byte[] iv = new byte[cipher.getBlockSize()];
            for (int i = 0, j = 0; i < iv.length; ++i, ++j) {
                iv[j] = (byte)i;
            }
            javax.crypto.spec.IvParameterSpec ivSpec = new javax.crypto.spec.IvParameterSpec(iv);

            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, aesKey, ivSpec);

            byte[] decrypted = cipher.doFinal(toDecrypt);
            return new String(decrypted, a_2.a);

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
