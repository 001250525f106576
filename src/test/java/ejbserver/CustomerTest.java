/*
 * Exercises the customer session through its remote home. Each create gives a distinct session,
 * and the session's account and order calls give the same results and refusals as the account and
 * order homes. A bad user name is reported as CustomerAppException rather than an account
 * exception. It also checks that a session has no primary key, cannot be removed by key, and ends
 * for its stubs once removed directly or by handle.
 */
package ejbserver;

import static org.junit.Assert.*;

import com.sun.j2ee.blueprints.customer.customer.ejb.Customer;
import com.sun.j2ee.blueprints.customer.customer.ejb.CustomerHome;
import com.sun.j2ee.blueprints.customer.customer.ejb._Customer_Stub;
import com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Locale;

import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.junit.Test;

public class CustomerTest extends StandIn {

    /**
     * Each call creates a new session, so no session state is shared between tests, though the
     * accounts and orders they create stay on the shared server.
     */
    static Customer session() throws Exception {
        return home("CustomerHome", CustomerHome.class).create();
    }

    @Test
    public void createGivesANewSession() throws Exception {
        Customer customer = session();
        assertEquals(_Customer_Stub.class, customer.getClass());
        // Two creates give sessions that are not identical.
        assertFalse(customer.isIdentical(session()));
    }

    @Test
    public void createAccountRefusesDuplicatesAndBadUserNames() throws Exception {
        Customer customer = session();
        assertTrue(customer.createAccount("tess", "Tess", "Ray", contact("t@example.com", "Reno")));
        try {
            customer.createAccount("tess", "Other", "One", null);
            fail();
        } catch (DuplicateKeyException expected) {
        }
        try {
            // The '!' fails the user-name check. The session reports this as CustomerAppException,
            // and its message contains the rejected name.
            customer.createAccount("tess!", "Bad", "Char", null);
            fail();
        } catch (CustomerAppException expected) {
            assertTrue(expected.getMessage().contains("tess!"));
        }
        assertEquals("Tess", customer.getAccountDetails("tess").getFirstName());
    }

    @Test
    public void readsAndChangesAnAccount() throws Exception {
        Customer customer = session();
        customer.createAccount("uma", "Uma", "Vos", contact("u@example.com", "Reno"));
        customer.changeContactInformation(contact("uma@example.com", "Erie"), "uma");
        assertEquals("Erie", customer.getAccountDetails("uma").getContactInformation().getAddress().getCity());
        try {
            // An unknown user name surfaces as FinderException from both the read and the change.
            customer.getAccountDetails("nobody");
            fail();
        } catch (FinderException expected) {
        }
        try {
            customer.changeContactInformation(contact("x@example.com", "Erie"), "nobody");
            fail();
        } catch (FinderException expected) {
        }
    }

    @Test
    public void createsAndReadsAnOrder() throws Exception {
        Customer customer = session();
        // No account for vic exists, yet the order is created and its id returned; an empty item
        // list is accepted as well.
        int id = customer.createOrder("vic", new ArrayList<>(), address("Salem"), address("Reno"),
                                      "a", "b", "c", "d", CARD, "e", 9.75, Locale.GERMANY);
        OrderModel details = customer.getOrderDetails(id);
        assertEquals(id, details.getOrderId());
        assertEquals("vic", details.getUserId());
        assertEquals("e", details.getFifthText());
        assertEquals(9.75, details.getAmount(), 0);
        assertEquals(Locale.GERMANY, details.getLocale());
        // The same id finds the order through OrderHome, so the session and the home see the same
        // orders.
        assertEquals("vic", OrderTest.orders().findByPrimaryKey(id).getDetails().getUserId());
        try {
            // Integer.MAX_VALUE serves as an id that no test reaches, and reading it gives
            // FinderException.
            customer.getOrderDetails(Integer.MAX_VALUE);
            fail();
        } catch (FinderException expected) {
        }
    }

    @Test
    public void removeEndsTheSession() throws Exception {
        CustomerHome home = home("CustomerHome", CustomerHome.class);
        Customer customer = home.create();
        Customer other = home.create();
        assertTrue(customer.getHandle().getEJBObject().isIdentical(customer));
        assertTrue(home.getEJBMetaData().isSession());
        try {
            // A session has no primary key, so getPrimaryKey fails and reaches the client as
            // RemoteException.
            customer.getPrimaryKey();
            fail();
        } catch (RemoteException expected) {
        }
        try {
            // Removal by key is refused for a session with RemoveException.
            home.remove("1");
            fail();
        } catch (RemoveException expected) {
        }
        ((CustomerHome) customer.getEJBHome()).remove(other.getHandle());
        // other was removed through the home reached from customer, using its handle, and customer
        // is removed itself. After that, both stubs throw NoSuchObjectException.
        customer.remove();
        for (Customer ended : new Customer[] {customer, other}) {
            try {
                ended.getAccountDetails("uma");
                fail();
            } catch (NoSuchObjectException expected) {
            }
        }
    }
}
