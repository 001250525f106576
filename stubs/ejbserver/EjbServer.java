// The EJB server stand-in. The project's stubs talk to an EJB server that is not part of the
// project; this program plays it: one ORB on a host and port from the settings store.host and
// store.port (127.0.0.1 and 1050 by default), a transient CosNaming service in that ORB, and the
// homes bound in it by name, their beans kept in memory.
package ejbserver;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class EjbServer {

    /**
     * Starts the server's ORB, naming service and homes, and returns the ORB, which answers from
     * its own threads until it is shut down.
     */
    public static ORB start(String host, int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", host);
        props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", String.valueOf(port));
        props.setProperty("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        ORB orb = ORB.init(new String[0], props);
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        NamingContextExt naming = NamingContextExtHelper.narrow(
            new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb).initialNamingContext());
        Accounts accounts = new Accounts(root);
        Orders orders = new Orders(root, accounts);
        naming.rebind(naming.to_name("AccountHome"), accounts.home);
        naming.rebind(naming.to_name("OrderHome"), orders.home);
        naming.rebind(naming.to_name("CustomerHome"), new Customers(root, accounts, orders).home);
        root.the_POAManager().activate();
        return orb;
    }

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("store.host", "127.0.0.1");
        int port = Integer.getInteger("store.port", 1050);
        ORB orb = start(host, port);
        System.out.println("EJB server stand-in at corbaname:iiop:1.2@" + host + ":" + port);
        orb.run();
    }
}
