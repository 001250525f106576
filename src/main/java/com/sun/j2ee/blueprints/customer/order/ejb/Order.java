package com.sun.j2ee.blueprints.customer.order.ejb;

import com.sun.j2ee.blueprints.customer.account.ejb.Account;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/**
 * The remote interface of an order.
 */
public interface Order extends EJBObject {

    /**
     * The account of the order's user; FinderException when that account does not exist.
     */
    public Account getAccount() throws RemoteException, FinderException;

    /**
     * NoSuchObjectException once the order has been removed.
     */
    public OrderModel getDetails() throws RemoteException;
}
