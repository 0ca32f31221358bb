package com.telrotro.core.base.retroft;

/**
 * A failure the server reported; ExceptionHelper shows its message.
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
