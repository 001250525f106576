/*
 * Exercises the order entity through OrderHome: sequential ids, finding by id and by user, the
 * round trip of every created value, the link from an order to its user's account, removal three
 * ways, and identity and metadata. order() creates one order with fixed values for a given user,
 * and id() reads its Integer key as an int. Orders persist across tests on the shared server, so
 * each test uses user names of its own.
 */
package ejbserver;

import static org.junit.Assert.*;

import com.sun.j2ee.blueprints.customer.account.ejb.AccountHome;
import com.sun.j2ee.blueprints.customer.order.ejb.Order;
import com.sun.j2ee.blueprints.customer.order.ejb.OrderHome;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;

import java.rmi.NoSuchObjectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

import org.junit.Test;

public class OrderTest extends StandIn {

    static OrderHome orders() throws Exception {
        return home("OrderHome", OrderHome.class);
    }

    static Order order(String userName) throws Exception {
        return orders().create(new ArrayList<>(Arrays.asList("item-1 x2", "item-7 x1")),
                               address("Salem"), address("Reno"), "first", "second", "third",
                               "fourth", CARD, "fifth", userName, 42.5, Locale.JAPAN);
    }

    static int id(Order order) throws Exception {
        // An order's primary key is an Integer, as the metadata check below confirms.
        return (Integer) order.getPrimaryKey();
    }

    @Test
    public void createGivesTheNextId() throws Exception {
        int first = id(order("oona"));
        // Two creates in a row get consecutive ids, for example 5 then 6.
        assertEquals(first + 1, id(order("oona")));
    }

    @Test
    public void findsOrdersByIdAndByUser() throws Exception {
        Order mine = order("pia");
        int theirs = id(order("quin"));
        assertEquals("pia", orders().findByPrimaryKey(id(mine)).getDetails().getUserId());
        try {
            orders().findByPrimaryKey(Integer.MAX_VALUE);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
        // A second order for pia makes her orders number exactly two, and quin's order must not be
        // among them.
        order("pia");
        Collection found = orders().findUserOrders("pia");
        assertEquals(2, found.size());
        for (Object ref : found) {
            Order order = (Order) PortableRemoteObject.narrow(ref, Order.class);
            assertEquals("pia", order.getDetails().getUserId());
            assertNotEquals(theirs, id(order));
        }
        // A user with no orders gives an empty collection rather than an exception.
        assertTrue(orders().findUserOrders("nobody").isEmpty());
    }

    @Test
    public void detailsHoldEveryValueAndTheAccountIsTheUsers() throws Exception {
        Order order = order("rosa");
        OrderModel details = order.getDetails();
        assertEquals(id(order), details.getOrderId());
        // Copying into an ArrayList makes this a List-to-List comparison, so the order of the
        // items counts.
        assertEquals(Arrays.asList("item-1 x2", "item-7 x1"), new ArrayList<>(details.getItems()));
        assertEquals("Salem", details.getFirstAddress().getCity());
        assertEquals("Reno", details.getSecondAddress().getCity());
        assertEquals("first|second|third|fourth|fifth|rosa", String.join("|",
            details.getFirstText(), details.getSecondText(), details.getThirdText(),
            details.getFourthText(), details.getFifthText(), details.getUserId()));
        assertEquals("4111111111111111|Visa|12/29", details.getCard().getNumber() + "|"
                     + details.getCard().getType() + "|" + details.getCard().getExpiryDate());
        assertEquals(42.5, details.getAmount(), 0);
        assertEquals(Locale.JAPAN, details.getLocale());
        // rosa has no account yet, so getAccount throws FinderException. Once the account is
        // created, the same order stub reaches it, so the account is found by user name at each
        // call.
        try {
            order.getAccount();
            fail();
        } catch (FinderException expected) {
        }
        home("AccountHome", AccountHome.class).create("rosa", "Rosa", "Diaz", null);
        assertEquals("Rosa", order.getAccount().getDetails().getFirstName());
    }

    @Test
    public void removeAndIdentity() throws Exception {
        OrderHome home = orders();
        Order byItself = order("sam");
        Order byKey = order("sam");
        Order byHandle = order("sam");
        int key = id(byKey);
        // A found order is identical to the created one with the same key, and orders with
        // different keys are not.
        assertTrue(byKey.isIdentical(home.findByPrimaryKey(key)));
        assertFalse(byKey.isIdentical(byItself));
        assertTrue(byHandle.getHandle().getEJBObject().isIdentical(byHandle));
        // The home reached through an order finds all three of sam's orders.
        assertEquals(3, ((OrderHome) byItself.getEJBHome()).findUserOrders("sam").size());
        EJBMetaData meta = home.getEJBMetaData();
        assertEquals(Integer.class, meta.getPrimaryKeyClass());
        assertEquals(Order.class, meta.getRemoteInterfaceClass());
        assertFalse(meta.isSession());
        assertNotNull(((OrderHome) home.getHomeHandle().getEJBHome()).findByPrimaryKey(key));
        // Removal runs by the order itself, by Integer key and by handle. Afterwards the stubs
        // throw NoSuchObjectException, a second removal by key throws RemoveException, and sam has
        // no orders left.
        byItself.remove();
        home.remove(key);
        home.remove(byHandle.getHandle());
        try {
            byKey.getDetails();
            fail();
        } catch (NoSuchObjectException expected) {
        }
        try {
            home.remove(key);
            fail();
        } catch (RemoveException expected) {
        }
        assertTrue(home.findUserOrders("sam").isEmpty());
    }
}
