package ejbserver;

import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;
import com.sun.j2ee.blueprints.customer.util.CreditCard;

import java.net.ServerSocket;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Starts the EJB server stand-in once for the test JVM, on a free port, and finds its homes by
 * name through a client ORB of the tests' own, as a caller does.
 */
public abstract class StandIn {

    static final CreditCard CARD = new CreditCard("4111111111111111", "Visa", "12/29");

    private static ORB client;
    private static int port;

    /**
     * synchronized so that concurrent first calls start the server only once.
     */
    static synchronized <T> T home(String name, Class<T> type) throws Exception {
        if (client == null) {
            // Port 0 asks the system for a free port. The socket is closed at once so that the
            // server can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            EjbServer.start("127.0.0.1", port);
            // The client ORB is separate from the server's, so calls travel over IIOP as a
            // caller's do.
            client = ORB.init(new String[0], new Properties());
        }
        return type.cast(PortableRemoteObject.narrow(
            client.string_to_object("corbaname:iiop:1.2@127.0.0.1:" + port + "#" + name), type));
    }

    static ContactInformation contact(String email, String city) {
        return new ContactInformation(email, "555-0100",
                                      new Address("1 Main St", city, "IL", "62701", "US"));
    }

    static Address address(String city) {
        // The email is null here because only the Address is used.
        return contact(null, city).getAddress();
    }
}
