// Part of the EJB server stand-in (see EjbServer): the order entity bean, its orders kept in
// memory by their Integer ids, given out in turn from 1.
package ejbserver;

import com.sun.j2ee.blueprints.customer.order.ejb.Order;
import com.sun.j2ee.blueprints.customer.order.ejb.OrderHome;
import com.sun.j2ee.blueprints.customer.order.ejb._OrderHome_Stub;
import com.sun.j2ee.blueprints.customer.order.ejb._Order_Stub;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;
import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ejb.ObjectNotFoundException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

class Orders extends Component {

    private final AtomicInteger lastId = new AtomicInteger();
    private final Accounts accounts;

    Orders(POA root, Accounts accounts) throws Exception {
        super(root, _OrderHome_Stub._interfaces, _Order_Stub._interfaces, OrderHome.class,
              Order.class, Integer.class);
        this.accounts = accounts;
    }

    Object key(String id) {
        return Integer.valueOf(id);
    }

    /**
     * Reads an order's values in the order that the stubs write them and stores the order under
     * the next id, which it returns. userName is the userId, or null where it comes from the
     * stream after fifthText, as OrderHome.create writes it.
     */
    int create(InputStream in, String userName) {
        int id = lastId.incrementAndGet();
        store.put(id, new OrderModel(id, (Collection) read(in), (Address) read(in),
                                     (Address) read(in), (String) read(in), (String) read(in),
                                     (String) read(in), (String) read(in), (CreditCard) read(in),
                                     (String) read(in),
                                     userName == null ? (String) read(in) : userName,
                                     in.read_double(), (Locale) read(in)));
        return id;
    }

    OrderModel find(Integer id) throws ObjectNotFoundException {
        OrderModel order = (OrderModel) store.get(id);
        if (order == null) {
            throw new ObjectNotFoundException("no order: " + id);
        }
        return order;
    }

    OutputStream home(String op, InputStream in, ResponseHandler rh) throws Exception {
        switch (op) {
        case "create":
            return object(rh, ref(create(in, null)));
        case "findByPrimaryKey":
            return object(rh, ref(find((Integer) read(in)).getOrderId()));
        case "findUserOrders":
            Object userName = read(in);
            ArrayList refs = new ArrayList();
            for (Object order : store.values()) {
                if (userName.equals(((OrderModel) order).getUserId())) {
                    refs.add(ref(((OrderModel) order).getOrderId()));
                }
            }
            return value(rh, refs);
        default:
            return null;
        }
    }

    OutputStream remote(Object key, String op, InputStream in, ResponseHandler rh)
        throws Exception {
        switch (op) {
        case "getDetails":
            return value(rh, find((Integer) key));
        case "getAccount":
            String userName = find((Integer) key).getUserId();
            return object(rh, accounts.ref(accounts.find(userName).getUserName()));
        default:
            return null;
        }
    }
}
