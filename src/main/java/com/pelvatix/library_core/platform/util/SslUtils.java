/*
 * Builds the socket factory and trust manager pair that an HTTPS client needs. getSslSocketFactory
 * chooses a trust manager from the given certificates and a key manager from an optional BKS key
 * store, then initialises one TLS SSLContext with both. The factory and the trust manager it was
 * built with come back together in SSLParams, so a caller can hand both to the same client. Any
 * failure along the way surfaces as an AssertionError.
 */
package com.pelvatix.library_core.platform.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Https 证书设置
 */
public class SslUtils {

    /**
     * Filled only when getSslSocketFactory succeeds. sSLSocketFactory was built from trustManager,
     * so the two belong together and should be used as a pair.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * certificates: trusted server certificates, or null to trust every server.
     * bksFile / password: client key store (BKS), or null for none.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            X509TrustManager trustManager = certificates == null
                    ? new UnSafeTrustManager() : prepareTrustManager(certificates);
            // A null array comes back when no key store was given, and SSLContext.init then falls
            // back to its default key managers.
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // The "TLS" protocol name lets the platform's provider pick the TLS versions it
            // supports.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A fresh SecureRandom is passed for each context.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            // The returned trust manager is the same object the context was initialised with.
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // Checked failures are wrapped in an unchecked AssertionError that keeps the cause, so
            // callers never receive a half-filled SSLParams. Such failures include unreadable
            // certificate bytes, a wrong key store password or a missing BKS type.
            throw new AssertionError(e);
        }
    }

    /**
     * Each stream is parsed as one X.509 certificate into an in-memory key store, and the default
     * TrustManagerFactory then builds a trust manager over just those certificates. The streams
     * are consumed and closed here.
     */
    private static X509TrustManager prepareTrustManager(InputStream[] certificates) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) initialises an empty key store. setCertificateEntry would throw on a key
        // store that was never loaded.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases are the running index "0", "1", "2"…, so every certificate gets its own
            // entry, even a repeated one.
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            certificate.close();
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The factory may return several trust managers, and the first X509TrustManager among them
        // is the one used.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return new UnSafeTrustManager();
    }

    /**
     * The key store and its password are both required. If either is null, no key managers are
     * built.
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        // The same password opens the BKS store and, just below, the private keys inside it.
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientKeyStore, password.toCharArray());
        return keyManagerFactory.getKeyManagers();
    }

    // 信任所有证书
    private static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }
}
