/*
 * Holds enabled and archived flags plus an ApiError, built through Builder: callers set values on
 * the builder, then build copies enabled, archived and status into a new instance.
 */
package jobmanager.evelynsoftware.com.evelyn.model2;

import jobmanager.evelynsoftware.com.evelyn.network.ApiError;

public class StatusFlags {
    boolean enabled = false;
    boolean archived = false;

    ApiError status;

    /**
     * The constructor is package-private, so outside code must go through Builder; the builder's
     * values replace the false initializers here.
     */
    StatusFlags(Builder builder) {
        this.enabled = builder.enabled;
        this.archived = builder.archived;
        this.status = builder.status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ApiError getStatus() {
        return status;
    }

    /**
     * Each setter returns the builder for chaining; each call to build gives a new instance.
     */
    public static class Builder {
        boolean enabled;
        boolean archived;
        ApiError status;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setStatus(ApiError status) {
            this.status = status;
            return this;
        }

        public StatusFlags build() {
            return new StatusFlags(this);
        }

    }
}
