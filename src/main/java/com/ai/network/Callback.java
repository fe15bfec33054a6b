package com.ai.network;

/**
 * A callback that a request carries for its response of type T; HttpRequest keeps them on a stack.
 */
public interface Callback<T> {
}
