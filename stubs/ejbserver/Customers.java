// Part of the EJB server stand-in (see EjbServer): the customer session bean, a facade over the
// accounts and orders; each session is an object of its own until it is removed.
package ejbserver;

import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException;
import com.sun.j2ee.blueprints.customer.customer.ejb.Customer;
import com.sun.j2ee.blueprints.customer.customer.ejb.CustomerHome;
import com.sun.j2ee.blueprints.customer.customer.ejb._CustomerHome_Stub;
import com.sun.j2ee.blueprints.customer.customer.ejb._Customer_Stub;
import com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import java.util.concurrent.atomic.AtomicLong;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

/**
 * Each home create takes the next session id from the counter ("1", then "2") and stores it under
 * itself. A session's calls hand on to Accounts and Orders, and createAccount turns an
 * AccountAppException into a CustomerAppException with the same message.
 */
class Customers extends Component {

    private final AtomicLong lastSession = new AtomicLong();
    private final Accounts accounts;
    private final Orders orders;

    Customers(POA root, Accounts accounts, Orders orders) throws Exception {
        super(root, _CustomerHome_Stub._interfaces, _Customer_Stub._interfaces, CustomerHome.class,
              Customer.class, null);
        this.accounts = accounts;
        this.orders = orders;
    }

    OutputStream home(String op, InputStream in, ResponseHandler rh) {
        if (!op.equals("create")) {
            return null;
        }
        String session = String.valueOf(lastSession.incrementAndGet());
        store.put(session, session);
        return object(rh, ref(session));
    }

    OutputStream remote(Object key, String op, InputStream in, ResponseHandler rh)
        throws Exception {
        OutputStream out;
        switch (op) {
        case "createAccount":
            try {
                accounts.create((String) read(in), (String) read(in), (String) read(in),
                                (ContactInformation) read(in));
            } catch (AccountAppException e) {
                throw new CustomerAppException(e.getMessage());
            }
            out = rh.createReply();
            out.write_boolean(true);
            return out;
        case "getAccountDetails":
            return value(rh, accounts.find((String) read(in)));
        case "changeContactInformation":
            ContactInformation ci = (ContactInformation) read(in);
            accounts.changeContactInformation((String) read(in), ci);
            return rh.createReply();
        case "createOrder":
            int id = orders.create(in, (String) read(in));
            out = rh.createReply();
            out.write_long(id);
            return out;
        case "getOrderDetails":
            return value(rh, orders.find(in.read_long()));
        default:
            return null;
        }
    }
}
