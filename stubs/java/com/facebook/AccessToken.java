// Stand-in for the Facebook SDK: the signed-in account's token, cached for the whole process.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    /**
     * Fixed at 60 days (5,184,000,000 ms) from construction, where the SDK takes the token's given
     * expiration time.
     */
    private static final long LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private static AccessToken current;

    private final String token;
    private final String userId;
    // The account's name, which Profile.fetchProfileForCurrentAccessToken reads.
    final String userName;
    private final Set<String> permissions;
    private final long expires;

    public AccessToken(String token, String userId, String userName, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.expires = System.currentTimeMillis() + LIFETIME_MILLIS;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
