package com.sun.j2ee.blueprints.customer.order.ejb;

import com.sun.j2ee.blueprints.customer.order.exceptions.OrderAppException;
import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * The home of orders; an order's primary key is its Integer id.
 */
public interface OrderHome extends EJBHome {

    /**
     * userId is the order's user name.
     */
    public Order create(Collection items, Address firstAddress, Address secondAddress,
                        String firstText, String secondText, String thirdText, String fourthText,
                        CreditCard card, String fifthText, String userId, double amount,
                        Locale locale)
        throws RemoteException, CreateException, OrderAppException;

    /**
     * FinderException (ObjectNotFoundException) when no order has the id. By contrast,
     * findUserOrders gives an empty collection for an unknown user.
     */
    public Order findByPrimaryKey(Integer key) throws RemoteException, FinderException;

    /**
     * The orders of one user, as references that narrow to Order.
     */
    public Collection findUserOrders(String userId) throws RemoteException, FinderException;
}
