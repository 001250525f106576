package com.sun.j2ee.blueprints.customer.account.exceptions;

/**
 * An account request that the account component refuses.
 */
public class AccountAppException extends Exception {

    /**
     * Catching this type also catches the invalid-character and long-name subclasses.
     */
    public AccountAppException(String message) {
        super(message);
    }
}
