/*
 * Holds a card's number, type and expiry date as plain strings, stored unchecked. An order keeps
 * the card it was created with, for example 4111111111111111, Visa, 12/29 in the tests.
 */
package com.sun.j2ee.blueprints.customer.util;

import java.io.Serializable;

/**
 * The card an order is paid with.
 */
public class CreditCard implements Serializable {

    private String number;
    private String type;
    private String expiryDate;

    public CreditCard(String number, String type, String expiryDate) {
        this.number = number;
        this.type = type;
        this.expiryDate = expiryDate;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
