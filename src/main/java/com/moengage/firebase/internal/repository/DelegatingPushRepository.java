/*
 * PushRepository that adds no logic of its own: each of the four methods passes its arguments to
 * the wrapped repository and returns that repository's result unchanged.
 */
package com.moengage.firebase.internal.repository;

import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * Repository that passes every call on to the given local repository.
 */
public final class DelegatingPushRepository implements PushRepository {

    /**
     * Set once in the constructor; every call, including setToken, goes to this one instance.
     */
    private final PushRepository repository;

    public DelegatingPushRepository(@NotNull PushRepository localRepository) {
        this.repository = localRepository;
    }

    @NotNull
    @Override
    public FeatureStatus getFeatureStatus() {
        return this.repository.getFeatureStatus();
    }

    @Override
    public boolean isPushEnabled() {
        return this.repository.isPushEnabled();
    }

    @Override
    public void setToken(@NotNull String token) {
        this.repository.setToken(token);
    }

    @NotNull
    @Override
    public String getToken() {
        return this.repository.getToken();
    }
}
