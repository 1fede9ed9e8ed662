/*
 * Hands OkHttp's hostname checks for the platform client to PlatformManager.verifyHostname, which
 * applies the default HTTPS verifier.
 */
package com.pelvatix.library_core.platform;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return PlatformManager.verifyHostname(hostname, session);
    }
}
