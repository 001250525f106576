package com.sun.j2ee.blueprints.customer.account.exceptions;

/**
 * A user name holding a character that is neither a letter nor a digit.
 */
public class AccountAppInvalidCharException extends AccountAppException {

    /**
     * AccountTest shows that "bad-name" is refused because of its hyphen.
     */
    public AccountAppInvalidCharException(String message) {
        super(message);
    }
}
