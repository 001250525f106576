/*
 * Carries every value of one order back to the caller by value, so a single remote call returns
 * all of it. The constructor stores each argument as given, and each getter returns its field
 * unchanged. As OrderTest checks, the items keep their order, and the texts, card, amount and
 * locale come back exactly as created.
 */
package com.sun.j2ee.blueprints.customer.order.model;

import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

/**
 * The data of one order, as Order.getDetails returns it: its id and every value that
 * OrderHome.create received, under the names of create's parameters. userId is the order's
 * user name.
 */
public class OrderModel implements Serializable {

    /**
     * This is the id OrderHome gave the order, and also its Integer primary key. Two creates in a
     * row get consecutive ids, for example 5 then 6.
     */
    private int orderId;
    /**
     * A raw Collection of whatever the caller passed; the tests and the example pass strings such
     * as "item-1 x2", and an empty list is accepted.
     */
    private Collection items;
    private Address firstAddress;
    private Address secondAddress;
    private String firstText;
    private String secondText;
    private String thirdText;
    private String fourthText;
    private CreditCard card;
    private String fifthText;
    /**
     * Holds only the user name. Order.getAccount looks up the account by it and throws
     * FinderException while no such account exists.
     */
    private String userId;
    /**
     * The tests compare this with zero tolerance, so 42.5 and 9.75 must come back exact.
     */
    private double amount;
    private Locale locale;

    public OrderModel(int orderId, Collection items, Address firstAddress, Address secondAddress,
                      String firstText, String secondText, String thirdText, String fourthText,
                      CreditCard card, String fifthText, String userId, double amount,
                      Locale locale) {
        this.orderId = orderId;
        this.items = items;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.card = card;
        this.fifthText = fifthText;
        this.userId = userId;
        this.amount = amount;
        this.locale = locale;
    }

    public int getOrderId() {
        return orderId;
    }

    public Collection getItems() {
        return items;
    }

    public Address getFirstAddress() {
        return firstAddress;
    }

    public Address getSecondAddress() {
        return secondAddress;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public String getFourthText() {
        return fourthText;
    }

    public CreditCard getCard() {
        return card;
    }

    public String getFifthText() {
        return fifthText;
    }

    public String getUserId() {
        return userId;
    }

    public double getAmount() {
        return amount;
    }

    public Locale getLocale() {
        return locale;
    }
}
