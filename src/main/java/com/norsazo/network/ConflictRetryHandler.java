// Counts the retries of a cart request answered with HTTP 409 (CartFlowableHandler, CallbackDispatcher kind 4).
package com.norsazo.network;

public final class ConflictRetryHandler {
    /**
     * Starts at zero and is raised by CartFlowableHandler on each HTTP 409.
     */
    public int retryCount;
}
