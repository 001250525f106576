package ejbserver;

import java.net.ServerSocket;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Starts the EJB server stand-in once for the test JVM, on a free port, and finds its homes by
 * name through a client ORB of the tests' own, as a caller does.
 */
public abstract class StandIn {

    private static ORB client;
    private static int port;

    static synchronized <T> T home(String name, Class<T> type) throws Exception {
        if (client == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            EjbServer.start("127.0.0.1", port);
            client = ORB.init(new String[0], new Properties());
        }
        return type.cast(PortableRemoteObject.narrow(
            client.string_to_object("corbaname:iiop:1.2@127.0.0.1:" + port + "#" + name), type));
    }
}
