package com.sun.j2ee.blueprints.customer.customer.exceptions;

/**
 * A customer request that the customer component refuses.
 */
public class CustomerAppException extends Exception {

    /**
     * Customer.createAccount throws it for a bad user name and puts that name in the message.
     */
    public CustomerAppException(String message) {
        super(message);
    }
}
