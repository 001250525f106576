package com.sun.j2ee.blueprints.customer.order.exceptions;

/**
 * An order request that the order component refuses.
 */
public class OrderAppException extends Exception {

    /**
     * Declared by OrderHome.create. Customer.createOrder declares CustomerAppException instead.
     */
    public OrderAppException(String message) {
        super(message);
    }
}
