// An example caller of the library: finds CustomerHome and OrderHome by name, works through a
// Customer session for the two user names given as its arguments, and prints what the server
// answers. The settings store.host and store.port say where the server is.
package example;

import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.customer.ejb.Customer;
import com.sun.j2ee.blueprints.customer.customer.ejb.CustomerHome;
import com.sun.j2ee.blueprints.customer.order.ejb.Order;
import com.sun.j2ee.blueprints.customer.order.ejb.OrderHome;
import com.sun.j2ee.blueprints.customer.order.model.OrderModel;
import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.ejb.DuplicateKeyException;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Prints to standard output only; no results are stored on the client.
 */
public class CustomerExample {

    /**
     * Exits with status 2 unless exactly two user names are given. args[0] gets an account whose
     * contact information is changed and read back. args[1] gets an account, a refused second
     * create and an order. Any other failure from the server leaves main as a thrown exception.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: CustomerExample USER_NAME OTHER_USER_NAME");
            System.exit(2);
        }
        String names = "corbaname:iiop:1.2@" + System.getProperty("store.host", "127.0.0.1") + ":"
            + Integer.getInteger("store.port", 1050) + "#";
        // The client ORB takes no arguments or properties, and it is destroyed only after the
        // session has been removed.
        ORB orb = ORB.init(new String[0], null);
        // narrow turns the untyped CORBA reference that string_to_object returns into the typed
        // home stub.
        CustomerHome customerHome = (CustomerHome) PortableRemoteObject.narrow(
            orb.string_to_object(names + "CustomerHome"), CustomerHome.class);
        OrderHome orderHome = (OrderHome) PortableRemoteObject.narrow(
            orb.string_to_object(names + "OrderHome"), OrderHome.class);

        // One session serves every call below and is removed at the end.
        Customer customer = customerHome.create();
        // Both accounts share this address, and the order uses it for both of its addresses.
        Address home = new Address("1 Main St", "Springfield", "IL", "62701", "US");
        // createAccount's boolean result is ignored here, so a name that already exists ends main
        // with DuplicateKeyException.
        for (String userName : args) {
            customer.createAccount(userName, "First-" + userName, "Last-" + userName,
                new ContactInformation(userName + "@example.com", "555-0100", home));
        }
        // This replaces the whole contact information of args[0]. The printout below therefore
        // shows the .org email, 555-0199 and 9 Elm St, Salem instead of the values given at
        // creation.
        customer.changeContactInformation(new ContactInformation(args[0] + "@example.org",
            "555-0199", new Address("9 Elm St", "Salem", "OR", "97301", "US")), args[0]);
        AccountModel account = customer.getAccountDetails(args[0]);
        ContactInformation ci = account.getContactInformation();
        System.out.println("account " + account.getUserName() + ": " + account.getFirstName() + " "
            + account.getLastName() + ", " + ci.getEmail() + ", " + ci.getTelephone() + ", "
            + ci.getAddress().getStreet() + ", " + ci.getAddress().getCity());
        // args[1] was just created, so this call is expected to throw DuplicateKeyException, which
        // is printed. If it returns instead, the returned boolean is printed.
        try {
            System.out.println("creating " + args[1] + " again answers "
                + customer.createAccount(args[1], "Again", "Again", null));
        } catch (DuplicateKeyException e) {
            System.out.println("creating " + args[1] + " again answers " + e);
        }

        // The arguments follow the parameter order of Customer.createOrder. The returned id is not
        // kept, because the loop below finds the orders again by user name.
        customer.createOrder(args[1], new ArrayList<>(Arrays.asList("item-1 x2", "item-7 x1")),
            home, home, "first", "second", "third", "fourth",
            new CreditCard("4111111111111111", "Visa", "12/29"), "fifth", 42.5, Locale.US);
        // findUserOrders yields untyped references, and each one must be narrowed to Order before
        // its methods can be called.
        for (Object ref : orderHome.findUserOrders(args[1])) {
            Order order = (Order) PortableRemoteObject.narrow(ref, Order.class);
            OrderModel details = order.getDetails();
            // getAccount throws FinderException when the order's user has no account; here args[1]
            // was created above.
            System.out.println("order " + details.getOrderId() + " of " + details.getUserId()
                + ": " + details.getItems() + ", " + details.getAmount() + " "
                + details.getLocale() + ", paid by " + details.getCard().getType()
                + ", account " + order.getAccount().getDetails().getUserName());
        }
        // This ends the session on the server before the ORB it was reached through is destroyed.
        customer.remove();
        orb.destroy();
    }
}
