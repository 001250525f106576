package com.sun.j2ee.blueprints.customer.account.exceptions;

/**
 * A user name longer than an account allows.
 */
public class AccountAppLongIdException extends AccountAppException {

    /**
     * AccountTest shows that 25 characters are accepted and 26 are refused.
     */
    public AccountAppLongIdException(String message) {
        super(message);
    }
}
